/*
 * Gives typed access to the trip overview layout: a center LinearLayout, driving distance and time
 * values with their unit labels, a CircleProgressView, an ImageView and two further text views.
 * inflate attaches the layout into a required parent and binds against that parent. bind resolves
 * all nine children in a fixed order and constructs the binding only after every one is found. The
 * first miss stops the search and throws a NullPointerException carrying that view's resource
 * name.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.eralp.circleprogressview.CircleProgressView;
import com.elrelia.mobile.asimov.R;

/** A view binding over {@code trip_over_view.xml}. */
public final class TripOverViewBinding {
  /**
   * After inflate this is the parent passed in, since the layout's views are added into it rather
   * than returned as a new root.
   */
  private final View rootView;

  /** {@code @id/centerPiece}. */
  public final LinearLayout centerPiece;

  /** {@code @id/dd_drivingDistance}. */
  public final TextView ddDrivingDistance;

  /** {@code @id/dd_drivingDistanceUnits}. */
  public final TextView ddDrivingDistanceUnits;

  /** {@code @id/dd_drivingTime}. */
  public final TextView ddDrivingTime;

  /** {@code @id/dd_drivingTime_units}. */
  public final TextView ddDrivingTimeUnits;

  /** {@code @id/dd_safety_level_progress}. */
  public final CircleProgressView ddSafetyLevelProgress;

  /** {@code @id/dd_safety_score}. */
  public final ImageView ddSafetyScore;

  /** {@code @id/drivingTips}. */
  public final TextView drivingTips;

  /** {@code @id/safetyProblem}. */
  public final TextView safetyProblem;

  private TripOverViewBinding(View rootView, LinearLayout centerPiece, TextView ddDrivingDistance,
      TextView ddDrivingDistanceUnits, TextView ddDrivingTime, TextView ddDrivingTimeUnits,
      CircleProgressView ddSafetyLevelProgress, ImageView ddSafetyScore, TextView drivingTips,
      TextView safetyProblem) {
    this.rootView = rootView;
    this.centerPiece = centerPiece;
    this.ddDrivingDistance = ddDrivingDistance;
    this.ddDrivingDistanceUnits = ddDrivingDistanceUnits;
    this.ddDrivingTime = ddDrivingTime;
    this.ddDrivingTimeUnits = ddDrivingTimeUnits;
    this.ddSafetyLevelProgress = ddSafetyLevelProgress;
    this.ddSafetyScore = ddSafetyScore;
    this.drivingTips = drivingTips;
    this.safetyProblem = safetyProblem;
  }

  public View getRoot() {
    return rootView;
  }

  /** Inflates this layout into {@code parent} and binds it. */
  public static TripOverViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // A null parent is rejected up front, because the views are inflated into it and it then
    // serves as the root for bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.trip_over_view, parent);
    return bind(parent);
  }

  public static TripOverViewBinding bind(View rootView) {
    int id;
    // Each step sets id before its lookup, so when a break exits the block, id names the failed
    // view; for instance, if dd_drivingTime is absent, the five later views are never looked up
    // and the message names dd_drivingTime.
    missingId: {
      id = R.id.centerPiece;
      LinearLayout centerPiece = ViewBindings.findChildViewById(rootView, id);
      if (centerPiece == null) {
        break missingId;
      }

      id = R.id.dd_drivingDistance;
      TextView ddDrivingDistance = ViewBindings.findChildViewById(rootView, id);
      if (ddDrivingDistance == null) {
        break missingId;
      }

      id = R.id.dd_drivingDistanceUnits;
      TextView ddDrivingDistanceUnits = ViewBindings.findChildViewById(rootView, id);
      if (ddDrivingDistanceUnits == null) {
        break missingId;
      }

      id = R.id.dd_drivingTime;
      TextView ddDrivingTime = ViewBindings.findChildViewById(rootView, id);
      if (ddDrivingTime == null) {
        break missingId;
      }

      id = R.id.dd_drivingTime_units;
      TextView ddDrivingTimeUnits = ViewBindings.findChildViewById(rootView, id);
      if (ddDrivingTimeUnits == null) {
        break missingId;
      }

      id = R.id.dd_safety_level_progress;
      // The found view is cast to CircleProgressView on assignment, so a view of another type
      // under this ID fails with a ClassCastException rather than the missing-ID error.
      CircleProgressView ddSafetyLevelProgress = ViewBindings.findChildViewById(rootView, id);
      if (ddSafetyLevelProgress == null) {
        break missingId;
      }

      id = R.id.dd_safety_score;
      ImageView ddSafetyScore = ViewBindings.findChildViewById(rootView, id);
      if (ddSafetyScore == null) {
        break missingId;
      }

      id = R.id.drivingTips;
      TextView drivingTips = ViewBindings.findChildViewById(rootView, id);
      if (drivingTips == null) {
        break missingId;
      }

      id = R.id.safetyProblem;
      TextView safetyProblem = ViewBindings.findChildViewById(rootView, id);
      if (safetyProblem == null) {
        break missingId;
      }

      return new TripOverViewBinding((View) rootView, centerPiece, ddDrivingDistance,
          ddDrivingDistanceUnits, ddDrivingTime, ddDrivingTimeUnits, ddSafetyLevelProgress,
          ddSafetyScore, drivingTips, safetyProblem);
    }
    // getResourceName turns the numeric ID back into its package:type/entry form, so the message
    // names the view, for example ending in id/safetyProblem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
