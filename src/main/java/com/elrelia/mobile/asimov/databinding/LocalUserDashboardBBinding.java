/*
 * Gives typed access to the views of the local_user_dashboard_b layout, whose root is a
 * ConstraintLayout. Callers either inflate the layout or pass an existing tree to bind, and both
 * paths end in bind. bind looks up each of 25 child views by ID, in a fixed order, and hands them
 * to the private constructor. The instance holds only final references into that one view tree and
 * does no other work. A missing child stops binding with an exception that names the first missing
 * ID.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.customViews.newui.DashboardSectionButton;
import com.elrelia.mobile.asimov.customViews.newui.DashboardSectionButtonMyRank;

public final class LocalUserDashboardBBinding implements ViewBinding {
  /**
   * The layout's top view, and the same object that was passed to bind or produced by inflate;
   * getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dutyModeBtn;

  @NonNull
  public final View gradientBG;

  @NonNull
  public final AppCompatTextView lastSevenDaysTv;

  @NonNull
  public final ImageView manualStartTripBtn;

  @NonNull
  public final ImageView myRankEyeLashLeft;

  @NonNull
  public final ImageView myRankEyeLashRight;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references in the
   * layout, not to a view of its own.
   */
  @NonNull
  public final Group myRankEyeLashesGroup;

  /**
   * Unlike myScoreSquare and myTeamSquare, this one is typed DashboardSectionButtonMyRank, so the
   * view with this ID must be of that class.
   */
  @NonNull
  public final DashboardSectionButtonMyRank myRankSquare;

  @NonNull
  public final AppCompatTextView myRankTV;

  @NonNull
  public final ImageView myScoreEyeLashLeft;

  @NonNull
  public final ImageView myScoreEyeLashRight;

  @NonNull
  public final Group myScoreEyeLashesGroup;

  @NonNull
  public final DashboardSectionButton myScoreSquare;

  @NonNull
  public final AppCompatTextView myScoreTV;

  @NonNull
  public final ImageView myTeamEyeLashLeft;

  @NonNull
  public final ImageView myTeamEyeLashRight;

  @NonNull
  public final Group myTeamEyeLashesGroup;

  @NonNull
  public final DashboardSectionButton myTeamSquare;

  @NonNull
  public final AppCompatTextView myTeamTV;

  @NonNull
  public final ImageView selectionMarker;

  @NonNull
  public final ImageView silentModeBg;

  @NonNull
  public final AppCompatTextView silentModeDriveSafe;

  @NonNull
  public final Group silentModeGroup;

  @NonNull
  public final ImageView silentModeLogo;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so bind is the only way to get an instance, and it passes a reference only after that
   * reference's lookup returned non-null.
   */
  private LocalUserDashboardBBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dutyModeBtn,
      @NonNull View gradientBG, @NonNull AppCompatTextView lastSevenDaysTv,
      @NonNull ImageView manualStartTripBtn, @NonNull ImageView myRankEyeLashLeft,
      @NonNull ImageView myRankEyeLashRight, @NonNull Group myRankEyeLashesGroup,
      @NonNull DashboardSectionButtonMyRank myRankSquare, @NonNull AppCompatTextView myRankTV,
      @NonNull ImageView myScoreEyeLashLeft, @NonNull ImageView myScoreEyeLashRight,
      @NonNull Group myScoreEyeLashesGroup, @NonNull DashboardSectionButton myScoreSquare,
      @NonNull AppCompatTextView myScoreTV, @NonNull ImageView myTeamEyeLashLeft,
      @NonNull ImageView myTeamEyeLashRight, @NonNull Group myTeamEyeLashesGroup,
      @NonNull DashboardSectionButton myTeamSquare, @NonNull AppCompatTextView myTeamTV,
      @NonNull ImageView selectionMarker, @NonNull ImageView silentModeBg,
      @NonNull AppCompatTextView silentModeDriveSafe, @NonNull Group silentModeGroup,
      @NonNull ImageView silentModeLogo, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.dutyModeBtn = dutyModeBtn;
    this.gradientBG = gradientBG;
    this.lastSevenDaysTv = lastSevenDaysTv;
    this.manualStartTripBtn = manualStartTripBtn;
    this.myRankEyeLashLeft = myRankEyeLashLeft;
    this.myRankEyeLashRight = myRankEyeLashRight;
    this.myRankEyeLashesGroup = myRankEyeLashesGroup;
    this.myRankSquare = myRankSquare;
    this.myRankTV = myRankTV;
    this.myScoreEyeLashLeft = myScoreEyeLashLeft;
    this.myScoreEyeLashRight = myScoreEyeLashRight;
    this.myScoreEyeLashesGroup = myScoreEyeLashesGroup;
    this.myScoreSquare = myScoreSquare;
    this.myScoreTV = myScoreTV;
    this.myTeamEyeLashLeft = myTeamEyeLashLeft;
    this.myTeamEyeLashRight = myTeamEyeLashRight;
    this.myTeamEyeLashesGroup = myTeamEyeLashesGroup;
    this.myTeamSquare = myTeamSquare;
    this.myTeamTV = myTeamTV;
    this.selectionMarker = selectionMarker;
    this.silentModeBg = silentModeBg;
    this.silentModeDriveSafe = silentModeDriveSafe;
    this.silentModeGroup = silentModeGroup;
    this.silentModeLogo = silentModeLogo;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no parent from which to take layout params for the root.
   */
  @NonNull
  public static LocalUserDashboardBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater even when attachToParent is false, so the root's layout
   * params come from that parent. Attaching is done separately by addView after inflating with
   * false. attachToParent true with a null parent makes the addView call throw a
   * NullPointerException.
   */
  @NonNull
  public static LocalUserDashboardBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.local_user_dashboard_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree of this layout. rootView must be a ConstraintLayout or the
   * final cast fails.
   */
  @NonNull
  public static LocalUserDashboardBBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each step stores its ID in id before searching, so after a break id still names the view
    // that was missing. For example, if dutyModeBtn is found and gradientBG is not, binding stops
    // with id set to R.id.gradientBG, and no later lookup runs.
    missingId: {
      id = R.id.dutyModeBtn;
      ImageView dutyModeBtn = ViewBindings.findChildViewById(rootView, id);
      if (dutyModeBtn == null) {
        break missingId;
      }

      id = R.id.gradientBG;
      View gradientBG = ViewBindings.findChildViewById(rootView, id);
      if (gradientBG == null) {
        break missingId;
      }

      id = R.id.last_seven_days_tv;
      AppCompatTextView lastSevenDaysTv = ViewBindings.findChildViewById(rootView, id);
      if (lastSevenDaysTv == null) {
        break missingId;
      }

      id = R.id.manualStartTripBtn;
      ImageView manualStartTripBtn = ViewBindings.findChildViewById(rootView, id);
      if (manualStartTripBtn == null) {
        break missingId;
      }

      id = R.id.myRankEyeLashLeft;
      ImageView myRankEyeLashLeft = ViewBindings.findChildViewById(rootView, id);
      if (myRankEyeLashLeft == null) {
        break missingId;
      }

      id = R.id.myRankEyeLashRight;
      ImageView myRankEyeLashRight = ViewBindings.findChildViewById(rootView, id);
      if (myRankEyeLashRight == null) {
        break missingId;
      }

      id = R.id.my_rank_eye_lashes_group;
      Group myRankEyeLashesGroup = ViewBindings.findChildViewById(rootView, id);
      if (myRankEyeLashesGroup == null) {
        break missingId;
      }

      id = R.id.myRankSquare;
      // The generic lookup result is cast to this local's type, so a view with this ID but of
      // another class fails here with a ClassCastException instead of taking the missing-ID path.
      DashboardSectionButtonMyRank myRankSquare = ViewBindings.findChildViewById(rootView, id);
      if (myRankSquare == null) {
        break missingId;
      }

      id = R.id.myRankTV;
      AppCompatTextView myRankTV = ViewBindings.findChildViewById(rootView, id);
      if (myRankTV == null) {
        break missingId;
      }

      id = R.id.myScoreEyeLashLeft;
      ImageView myScoreEyeLashLeft = ViewBindings.findChildViewById(rootView, id);
      if (myScoreEyeLashLeft == null) {
        break missingId;
      }

      id = R.id.myScoreEyeLashRight;
      ImageView myScoreEyeLashRight = ViewBindings.findChildViewById(rootView, id);
      if (myScoreEyeLashRight == null) {
        break missingId;
      }

      id = R.id.my_score_eye_lashes_group;
      Group myScoreEyeLashesGroup = ViewBindings.findChildViewById(rootView, id);
      if (myScoreEyeLashesGroup == null) {
        break missingId;
      }

      id = R.id.myScoreSquare;
      DashboardSectionButton myScoreSquare = ViewBindings.findChildViewById(rootView, id);
      if (myScoreSquare == null) {
        break missingId;
      }

      id = R.id.myScoreTV;
      AppCompatTextView myScoreTV = ViewBindings.findChildViewById(rootView, id);
      if (myScoreTV == null) {
        break missingId;
      }

      id = R.id.myTeamEyeLashLeft;
      ImageView myTeamEyeLashLeft = ViewBindings.findChildViewById(rootView, id);
      if (myTeamEyeLashLeft == null) {
        break missingId;
      }

      id = R.id.myTeamEyeLashRight;
      ImageView myTeamEyeLashRight = ViewBindings.findChildViewById(rootView, id);
      if (myTeamEyeLashRight == null) {
        break missingId;
      }

      id = R.id.my_team_eye_lashes_group;
      Group myTeamEyeLashesGroup = ViewBindings.findChildViewById(rootView, id);
      if (myTeamEyeLashesGroup == null) {
        break missingId;
      }

      id = R.id.myTeamSquare;
      DashboardSectionButton myTeamSquare = ViewBindings.findChildViewById(rootView, id);
      if (myTeamSquare == null) {
        break missingId;
      }

      id = R.id.myTeamTV;
      AppCompatTextView myTeamTV = ViewBindings.findChildViewById(rootView, id);
      if (myTeamTV == null) {
        break missingId;
      }

      id = R.id.selectionMarker;
      ImageView selectionMarker = ViewBindings.findChildViewById(rootView, id);
      if (selectionMarker == null) {
        break missingId;
      }

      id = R.id.silentModeBg;
      ImageView silentModeBg = ViewBindings.findChildViewById(rootView, id);
      if (silentModeBg == null) {
        break missingId;
      }

      id = R.id.silentModeDriveSafe;
      AppCompatTextView silentModeDriveSafe = ViewBindings.findChildViewById(rootView, id);
      if (silentModeDriveSafe == null) {
        break missingId;
      }

      id = R.id.silentModeGroup;
      Group silentModeGroup = ViewBindings.findChildViewById(rootView, id);
      if (silentModeGroup == null) {
        break missingId;
      }

      id = R.id.silentModeLogo;
      ImageView silentModeLogo = ViewBindings.findChildViewById(rootView, id);
      if (silentModeLogo == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast of rootView comes after every lookup, so a missing child is reported before a
      // wrong root type.
      return new LocalUserDashboardBBinding((ConstraintLayout) rootView, dutyModeBtn, gradientBG,
          lastSevenDaysTv, manualStartTripBtn, myRankEyeLashLeft, myRankEyeLashRight,
          myRankEyeLashesGroup, myRankSquare, myRankTV, myScoreEyeLashLeft, myScoreEyeLashRight,
          myScoreEyeLashesGroup, myScoreSquare, myScoreTV, myTeamEyeLashLeft, myTeamEyeLashRight,
          myTeamEyeLashesGroup, myTeamSquare, myTeamTV, selectionMarker, silentModeBg,
          silentModeDriveSafe, silentModeGroup, silentModeLogo, viewPager);
    }
    // Turns the numeric ID into its full resource name in package:type/entry form, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so neither bind nor the inflate methods declare it; inflate passes it straight to
    // its caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
