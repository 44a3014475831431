/*
 * Binds the view_driver_safety_scoreboard_extended layout and gives typed access to its sixteen
 * child views: score text and circular progress, a loading indicator, rank image and text, and
 * several ranking, title, summary and no-trips containers. A caller either calls inflate, which
 * puts the layout's children straight into a given parent and then binds that parent, or calls
 * bind on a view that already holds those children. bind looks up each child by id in a fixed
 * order and builds the holder only when every one is found. Otherwise it throws, naming the first
 * missing id. The holder keeps no state beyond these references.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.eralp.circleprogressview.CircleProgressView;
import com.elrelia.mobile.asimov.R;
import com.wang.avi.AVLoadingIndicatorView;

import me.grantland.widget.AutofitTextView;

/**
 * Does not implement ViewBinding, so getRoot is an ordinary method declared here and the holder
 * can't be passed where a ViewBinding is expected.
 */
public final class ViewDriverSafetyScoreboardExtendedBinding {
  /**
   * The view that bind searched; after inflate this is the caller's parent, not a view created
   * from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout allContainer;

  @NonNull
  public final TextView allTeamsText;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView driverSafetySummaryBottomTitleMyRank;

  @NonNull
  public final TextView driverSafetySummaryBottomTitleScore;

  /**
   * Bound as AutofitTextView, so the layout must declare that class (or a subclass) under
   * flsc_safety_score; ViewFleetScoreBinding binds the same id as a plain TextView.
   */
  @NonNull
  public final AutofitTextView flscSafetyScore;

  @NonNull
  public final CircleProgressView flscSafetyScoreProgress;

  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  @NonNull
  public final ImageView myRankImg;

  @NonNull
  public final TextView myRankTxt;

  @NonNull
  public final LinearLayout noTripsContainer;

  @NonNull
  public final LinearLayout rankingContainer;

  @NonNull
  public final LinearLayout rankingScoreContainer;

  @NonNull
  public final RelativeLayout rankingTitlesContainer;

  @NonNull
  public final TextView safetySummaryExtended;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * Private so that instances come only from bind, which passes a non-null view for every
   * argument.
   */
  private ViewDriverSafetyScoreboardExtendedBinding(@NonNull View rootView,
      @NonNull LinearLayout allContainer, @NonNull TextView allTeamsText,
      @NonNull View bottomDivider, @NonNull TextView driverSafetySummaryBottomTitleMyRank,
      @NonNull TextView driverSafetySummaryBottomTitleScore,
      @NonNull AutofitTextView flscSafetyScore,
      @NonNull CircleProgressView flscSafetyScoreProgress,
      @NonNull AVLoadingIndicatorView loadingIndicator, @NonNull ImageView myRankImg,
      @NonNull TextView myRankTxt, @NonNull LinearLayout noTripsContainer,
      @NonNull LinearLayout rankingContainer, @NonNull LinearLayout rankingScoreContainer,
      @NonNull RelativeLayout rankingTitlesContainer, @NonNull TextView safetySummaryExtended,
      @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.allContainer = allContainer;
    this.allTeamsText = allTeamsText;
    this.bottomDivider = bottomDivider;
    this.driverSafetySummaryBottomTitleMyRank = driverSafetySummaryBottomTitleMyRank;
    this.driverSafetySummaryBottomTitleScore = driverSafetySummaryBottomTitleScore;
    this.flscSafetyScore = flscSafetyScore;
    this.flscSafetyScoreProgress = flscSafetyScoreProgress;
    this.loadingIndicator = loadingIndicator;
    this.myRankImg = myRankImg;
    this.myRankTxt = myRankTxt;
    this.noTripsContainer = noTripsContainer;
    this.rankingContainer = rankingContainer;
    this.rankingScoreContainer = rankingScoreContainer;
    this.rankingTitlesContainer = rankingTitlesContainer;
    this.safetySummaryExtended = safetySummaryExtended;
    this.titleContainer = titleContainer;
  }

  /**
   * Returns the view given to bind, which after inflate is the parent group itself and may hold
   * other children besides this layout's.
   */
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDriverSafetyScoreboardExtendedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this check makes a null parent fail here with the
    // message parent rather than deeper in LayoutInflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater adds the inflated views to parent,
    // so the returned view is not kept; bind then searches parent, including any children it held
    // before.
    inflater.inflate(R.layout.view_driver_safety_scoreboard_extended, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDriverSafetyScoreboardExtendedBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each step stores its id in id before searching, so when a break leaves the block id still
    // names the view that was not found. Example: if myRankImg and myRankTxt were both absent,
    // myRankImg is tried first and the exception names only it. A view found with a different
    // class throws ClassCastException on assignment instead of this message.
    missingId: {
      id = R.id.allContainer;
      LinearLayout allContainer = ViewBindings.findChildViewById(rootView, id);
      if (allContainer == null) {
        break missingId;
      }

      id = R.id.allTeamsText;
      TextView allTeamsText = ViewBindings.findChildViewById(rootView, id);
      if (allTeamsText == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.driverSafetySummaryBottomTitleMyRank;
      TextView driverSafetySummaryBottomTitleMyRank = ViewBindings.findChildViewById(rootView, id);
      if (driverSafetySummaryBottomTitleMyRank == null) {
        break missingId;
      }

      id = R.id.driverSafetySummaryBottomTitleScore;
      TextView driverSafetySummaryBottomTitleScore = ViewBindings.findChildViewById(rootView, id);
      if (driverSafetySummaryBottomTitleScore == null) {
        break missingId;
      }

      id = R.id.flsc_safety_score;
      AutofitTextView flscSafetyScore = ViewBindings.findChildViewById(rootView, id);
      if (flscSafetyScore == null) {
        break missingId;
      }

      id = R.id.flsc_safety_score_progress;
      CircleProgressView flscSafetyScoreProgress = ViewBindings.findChildViewById(rootView, id);
      if (flscSafetyScoreProgress == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      AVLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.myRankImg;
      ImageView myRankImg = ViewBindings.findChildViewById(rootView, id);
      if (myRankImg == null) {
        break missingId;
      }

      id = R.id.myRankTxt;
      TextView myRankTxt = ViewBindings.findChildViewById(rootView, id);
      if (myRankTxt == null) {
        break missingId;
      }

      id = R.id.noTripsContainer;
      LinearLayout noTripsContainer = ViewBindings.findChildViewById(rootView, id);
      if (noTripsContainer == null) {
        break missingId;
      }

      id = R.id.rankingContainer;
      LinearLayout rankingContainer = ViewBindings.findChildViewById(rootView, id);
      if (rankingContainer == null) {
        break missingId;
      }

      id = R.id.rankingScoreContainer;
      LinearLayout rankingScoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (rankingScoreContainer == null) {
        break missingId;
      }

      id = R.id.rankingTitlesContainer;
      RelativeLayout rankingTitlesContainer = ViewBindings.findChildViewById(rootView, id);
      if (rankingTitlesContainer == null) {
        break missingId;
      }

      id = R.id.safetySummaryExtended;
      TextView safetySummaryExtended = ViewBindings.findChildViewById(rootView, id);
      if (safetySummaryExtended == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned a view.
      return new ViewDriverSafetyScoreboardExtendedBinding(rootView, allContainer, allTeamsText,
          bottomDivider, driverSafetySummaryBottomTitleMyRank,
          driverSafetySummaryBottomTitleScore, flscSafetyScore, flscSafetyScoreProgress,
          loadingIndicator, myRankImg, myRankTxt, noTripsContainer, rankingContainer,
          rankingScoreContainer, rankingTitlesContainer, safetySummaryExtended, titleContainer);
    }
    // getResourceName gives the id's full package:type/entry name, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
