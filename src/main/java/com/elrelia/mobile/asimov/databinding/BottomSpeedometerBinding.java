/*
 * Binds the bottom_speedometer layout: speed, distance and duration text views, a speed unit
 * label, a speed arc, a speeding indicator and two decorative views. Both inflate overloads route
 * the new tree through bind. bind looks up each of the eight required ids in order, casts the root
 * to ConstraintLayout and returns one immutable holder. A missing id stops the lookup at that view
 * and raises an exception naming it, so no partial binding is returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.views.cutomeVIews.CheckYourSpeedViewC;
import com.elrelia.mobile.asimov.views.cutomeVIews.DrivingScreenCSpeedViewArc;

public final class BottomSpeedometerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomBg;

  @NonNull
  public final AppCompatTextView distanceTV;

  @NonNull
  public final AppCompatTextView durationTV;

  /**
   * speedArc and speedingView are typed as app view classes, so the views with these ids must be
   * of those classes or subclasses; otherwise the implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final DrivingScreenCSpeedViewArc speedArc;

  @NonNull
  public final AppCompatTextView speedMeasureTypeTV;

  @NonNull
  public final AppCompatTextView speedTV;

  @NonNull
  public final CheckYourSpeedViewC speedingView;

  @NonNull
  public final ImageView wave;

  private BottomSpeedometerBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomBg,
      @NonNull AppCompatTextView distanceTV, @NonNull AppCompatTextView durationTV,
      @NonNull DrivingScreenCSpeedViewArc speedArc, @NonNull AppCompatTextView speedMeasureTypeTV,
      @NonNull AppCompatTextView speedTV, @NonNull CheckYourSpeedViewC speedingView,
      @NonNull ImageView wave) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.distanceTV = distanceTV;
    this.durationTV = durationTV;
    this.speedArc = speedArc;
    this.speedMeasureTypeTV = speedMeasureTypeTV;
    this.speedTV = speedTV;
    this.speedingView = speedingView;
    this.wave = wave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSpeedometerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout attributes on the root are not turned into layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSpeedometerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root for bind; parent, if given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.bottom_speedometer, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSpeedometerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottomBg;
      View bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.distanceTV;
      AppCompatTextView distanceTV = ViewBindings.findChildViewById(rootView, id);
      if (distanceTV == null) {
        break missingId;
      }

      id = R.id.durationTV;
      AppCompatTextView durationTV = ViewBindings.findChildViewById(rootView, id);
      if (durationTV == null) {
        break missingId;
      }

      id = R.id.speedArc;
      // Example: if speedArc is missing, id already holds R.id.speedArc when the break runs, and
      // the later lookups, from speedMeasureTypeTV through wave, are skipped.
      DrivingScreenCSpeedViewArc speedArc = ViewBindings.findChildViewById(rootView, id);
      if (speedArc == null) {
        break missingId;
      }

      id = R.id.speedMeasureTypeTV;
      AppCompatTextView speedMeasureTypeTV = ViewBindings.findChildViewById(rootView, id);
      if (speedMeasureTypeTV == null) {
        break missingId;
      }

      id = R.id.speedTV;
      AppCompatTextView speedTV = ViewBindings.findChildViewById(rootView, id);
      if (speedTV == null) {
        break missingId;
      }

      id = R.id.speedingView;
      CheckYourSpeedViewC speedingView = ViewBindings.findChildViewById(rootView, id);
      if (speedingView == null) {
        break missingId;
      }

      id = R.id.wave;
      ImageView wave = ViewBindings.findChildViewById(rootView, id);
      if (wave == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new BottomSpeedometerBinding((ConstraintLayout) rootView, bottomBg, distanceTV,
          durationTV, speedArc, speedMeasureTypeTV, speedTV, speedingView, wave);
    }
    // Resolves the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
