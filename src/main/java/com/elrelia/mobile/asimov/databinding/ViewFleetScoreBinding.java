/*
 * Binds the view_fleet_score layout: a pie chart, a score text with a circular progress view,
 * green, yellow and red title/value pairs, header, level-distribution and description texts, a
 * loading indicator and two containers. inflate puts the layout's children directly into the given
 * parent and binds that parent, so the parent becomes the root. bind checks the fifteen children
 * in a fixed order and returns a holder only if all of them exist. The first absent id ends the
 * search with an exception naming it.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.eralp.circleprogressview.CircleProgressView;
import com.github.mikephil.charting.charts.PieChart;
import com.elrelia.mobile.asimov.R;
import com.wang.avi.AVLoadingIndicatorView;

import me.grantland.widget.AutofitTextView;

/**
 * Not a ViewBinding; getRoot is an ordinary method declared here.
 */
public final class ViewFleetScoreBinding {
  /**
   * The view that bind searched; after inflate, the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout allContainer;

  @NonNull
  public final PieChart flscChart;

  /**
   * Each colour pairs a title bound as AutofitTextView with a value bound as a plain TextView, and
   * the classes declared in the layout must match these types.
   */
  @NonNull
  public final AutofitTextView flscSafetyGreenTitle;

  @NonNull
  public final TextView flscSafetyGreenValue;

  @NonNull
  public final AutofitTextView flscSafetyRedTitle;

  @NonNull
  public final TextView flscSafetyRedValue;

  /**
   * Uses the same id as the extended scoreboard's score view but is bound here as a plain
   * TextView, so each layout can declare a different class under that id.
   */
  @NonNull
  public final TextView flscSafetyScore;

  @NonNull
  public final CircleProgressView flscSafetyScoreProgress;

  @NonNull
  public final AutofitTextView flscSafetyYellowTitle;

  @NonNull
  public final TextView flscSafetyYellowValue;

  @NonNull
  public final TextView headerTitleTextView;

  @NonNull
  public final TextView levelDistTextView;

  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  @NonNull
  public final TextView scoreDescTextView;

  @NonNull
  public final LinearLayout titleContainer;

  private ViewFleetScoreBinding(@NonNull View rootView, @NonNull LinearLayout allContainer,
      @NonNull PieChart flscChart, @NonNull AutofitTextView flscSafetyGreenTitle,
      @NonNull TextView flscSafetyGreenValue, @NonNull AutofitTextView flscSafetyRedTitle,
      @NonNull TextView flscSafetyRedValue, @NonNull TextView flscSafetyScore,
      @NonNull CircleProgressView flscSafetyScoreProgress,
      @NonNull AutofitTextView flscSafetyYellowTitle, @NonNull TextView flscSafetyYellowValue,
      @NonNull TextView headerTitleTextView, @NonNull TextView levelDistTextView,
      @NonNull AVLoadingIndicatorView loadingIndicator, @NonNull TextView scoreDescTextView,
      @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.allContainer = allContainer;
    this.flscChart = flscChart;
    this.flscSafetyGreenTitle = flscSafetyGreenTitle;
    this.flscSafetyGreenValue = flscSafetyGreenValue;
    this.flscSafetyRedTitle = flscSafetyRedTitle;
    this.flscSafetyRedValue = flscSafetyRedValue;
    this.flscSafetyScore = flscSafetyScore;
    this.flscSafetyScoreProgress = flscSafetyScoreProgress;
    this.flscSafetyYellowTitle = flscSafetyYellowTitle;
    this.flscSafetyYellowValue = flscSafetyYellowValue;
    this.headerTitleTextView = headerTitleTextView;
    this.levelDistTextView = levelDistTextView;
    this.loadingIndicator = loadingIndicator;
    this.scoreDescTextView = scoreDescTextView;
    this.titleContainer = titleContainer;
  }

  /**
   * Returns the view given to bind, which after inflate is the whole parent group.
   */
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFleetScoreBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Runtime guard, since @NonNull alone does not stop a null argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the layout's views to parent, which
    // bind then searches.
    inflater.inflate(R.layout.view_fleet_score, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFleetScoreBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Ids are tried in the order written. If the layout lacked both flsc_chart and
    // headerTitleTextView, only flsc_chart would be named, because it is tried second and the
    // search stops there.
    missingId: {
      id = R.id.allContainer;
      LinearLayout allContainer = ViewBindings.findChildViewById(rootView, id);
      if (allContainer == null) {
        break missingId;
      }

      id = R.id.flsc_chart;
      PieChart flscChart = ViewBindings.findChildViewById(rootView, id);
      if (flscChart == null) {
        break missingId;
      }

      id = R.id.flsc_safety_green_title;
      AutofitTextView flscSafetyGreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (flscSafetyGreenTitle == null) {
        break missingId;
      }

      id = R.id.flsc_safety_green_value;
      TextView flscSafetyGreenValue = ViewBindings.findChildViewById(rootView, id);
      if (flscSafetyGreenValue == null) {
        break missingId;
      }

      id = R.id.flsc_safety_red_title;
      AutofitTextView flscSafetyRedTitle = ViewBindings.findChildViewById(rootView, id);
      if (flscSafetyRedTitle == null) {
        break missingId;
      }

      id = R.id.flsc_safety_red_value;
      TextView flscSafetyRedValue = ViewBindings.findChildViewById(rootView, id);
      if (flscSafetyRedValue == null) {
        break missingId;
      }

      id = R.id.flsc_safety_score;
      TextView flscSafetyScore = ViewBindings.findChildViewById(rootView, id);
      if (flscSafetyScore == null) {
        break missingId;
      }

      id = R.id.flsc_safety_score_progress;
      CircleProgressView flscSafetyScoreProgress = ViewBindings.findChildViewById(rootView, id);
      if (flscSafetyScoreProgress == null) {
        break missingId;
      }

      id = R.id.flsc_safety_yellow_title;
      AutofitTextView flscSafetyYellowTitle = ViewBindings.findChildViewById(rootView, id);
      if (flscSafetyYellowTitle == null) {
        break missingId;
      }

      id = R.id.flsc_safety_yellow_value;
      TextView flscSafetyYellowValue = ViewBindings.findChildViewById(rootView, id);
      if (flscSafetyYellowValue == null) {
        break missingId;
      }

      id = R.id.headerTitleTextView;
      TextView headerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleTextView == null) {
        break missingId;
      }

      id = R.id.levelDistTextView;
      TextView levelDistTextView = ViewBindings.findChildViewById(rootView, id);
      if (levelDistTextView == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      AVLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.scoreDescTextView;
      TextView scoreDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (scoreDescTextView == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // All fifteen lookups succeeded, so every field gets a non-null view.
      return new ViewFleetScoreBinding(rootView, allContainer, flscChart, flscSafetyGreenTitle,
          flscSafetyGreenValue, flscSafetyRedTitle, flscSafetyRedValue, flscSafetyScore,
          flscSafetyScoreProgress, flscSafetyYellowTitle, flscSafetyYellowValue, headerTitleTextView,
          levelDistTextView, loadingIndicator, scoreDescTextView, titleContainer);
    }
    // Converts the last id tried into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
