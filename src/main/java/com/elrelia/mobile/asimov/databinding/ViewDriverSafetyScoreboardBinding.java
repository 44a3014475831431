/*
 * Holds typed references to the views of the view_driver_safety_scoreboard layout, following the
 * same pattern as the events stats binding. inflate adds the layout's views into a parent and
 * binds that parent, and bind looks up each of the twelve required ids in order. A binding is only
 * constructed when every lookup succeeds, so all public fields are non-null. Otherwise bind
 * throws, naming the first missing id.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.eralp.circleprogressview.CircleProgressView;
import com.elrelia.mobile.asimov.R;
import com.wang.avi.AVLoadingIndicatorView;

import me.grantland.widget.AutofitTextView;

public final class ViewDriverSafetyScoreboardBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout allContainer;

  /**
   * Typed as the autofit text widget from me.grantland and found under the snake-case id
   * flsc_safety_score.
   */
  @NonNull
  public final AutofitTextView flscSafetyScore;

  /**
   * Circular progress widget from com.eralp.circleprogressview, bound from the id
   * flsc_safety_score_progress.
   */
  @NonNull
  public final CircleProgressView flscSafetyScoreProgress;

  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  @NonNull
  public final TextView myRank;

  @NonNull
  public final ImageView myRankImg;

  @NonNull
  public final TextView myRankTxt;

  @NonNull
  public final TextView myScore;

  @NonNull
  public final LinearLayout noTripsContainer;

  @NonNull
  public final LinearLayout rankingContainer;

  @NonNull
  public final TextView safetySummary;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * Private, and only bind calls it, after checking that every argument is non-null.
   */
  private ViewDriverSafetyScoreboardBinding(@NonNull View rootView,
      @NonNull LinearLayout allContainer, @NonNull AutofitTextView flscSafetyScore,
      @NonNull CircleProgressView flscSafetyScoreProgress,
      @NonNull AVLoadingIndicatorView loadingIndicator, @NonNull TextView myRank,
      @NonNull ImageView myRankImg, @NonNull TextView myRankTxt, @NonNull TextView myScore,
      @NonNull LinearLayout noTripsContainer, @NonNull LinearLayout rankingContainer,
      @NonNull TextView safetySummary, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.allContainer = allContainer;
    this.flscSafetyScore = flscSafetyScore;
    this.flscSafetyScoreProgress = flscSafetyScoreProgress;
    this.loadingIndicator = loadingIndicator;
    this.myRank = myRank;
    this.myRankImg = myRankImg;
    this.myRankTxt = myRankTxt;
    this.myScore = myScore;
    this.noTripsContainer = noTripsContainer;
    this.rankingContainer = rankingContainer;
    this.safetySummary = safetySummary;
    this.titleContainer = titleContainer;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDriverSafetyScoreboardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check because @NonNull is not enforced at runtime. A null parent fails here with
    // the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null parent attaches the views to it. bind(parent) on the next line
    // therefore searches the parent, and getRoot later returns that parent.
    inflater.inflate(R.layout.view_driver_safety_scoreboard, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDriverSafetyScoreboardBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on a break it names the view that was not found.
    // For example, if myRankImg is absent, myRankTxt and the later ids are never searched, and the
    // message names myRankImg.
    missingId: {
      id = R.id.allContainer;
      LinearLayout allContainer = ViewBindings.findChildViewById(rootView, id);
      if (allContainer == null) {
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

      // R.id constants are shared across the app, so this is the same id value the events stats
      // binding uses. Each binding searches only under its own rootView.
      id = R.id.loading_indicator;
      AVLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.myRank;
      TextView myRank = ViewBindings.findChildViewById(rootView, id);
      if (myRank == null) {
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

      id = R.id.myScore;
      TextView myScore = ViewBindings.findChildViewById(rootView, id);
      if (myScore == null) {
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

      id = R.id.safetySummary;
      TextView safetySummary = ViewBindings.findChildViewById(rootView, id);
      if (safetySummary == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameters. Several of them are TextView or
      // LinearLayout, so a swap would compile but bind the wrong view.
      return new ViewDriverSafetyScoreboardBinding(rootView, allContainer, flscSafetyScore,
          flscSafetyScoreProgress, loadingIndicator, myRank, myRankImg, myRankTxt, myScore,
          noTripsContainer, rankingContainer, safetySummary, titleContainer);
    }
    // getResourceName converts the failed id to its package:type/entry name, so the
    // NullPointerException message shows which layout view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
