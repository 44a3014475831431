/*
 * Gives typed access to the trip summary widget: a container, distance and time title and value
 * texts, and an AVLoadingIndicatorView. inflate adds the layout's views into a required parent and
 * binds against that parent. bind finds the six children in a fixed order and builds the binding
 * only when all are present. The first missing child stops the search and throws a
 * NullPointerException with its resource name.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;
import com.wang.avi.AVLoadingIndicatorView;

/** A view binding over {@code trip_summary_widget_layout.xml}. */
public final class TripSummaryWidgetLayoutBinding {
  /**
   * Holds the parent from inflate, or whatever view was passed to bind; the layout's own views are
   * found among its children.
   */
  private final View rootView;

  /** {@code @id/allContainer}. */
  public final LinearLayout allContainer;

  /** {@code @id/distanceTitle}. */
  public final TextView distanceTitle;

  /** {@code @id/distanceValue}. */
  public final TextView distanceValue;

  /** {@code @id/loading_indicator}. */
  public final AVLoadingIndicatorView loadingIndicator;

  /** {@code @id/timeTitle}. */
  public final TextView timeTitle;

  /** {@code @id/timeValue}. */
  public final TextView timeValue;

  private TripSummaryWidgetLayoutBinding(View rootView, LinearLayout allContainer,
      TextView distanceTitle, TextView distanceValue, AVLoadingIndicatorView loadingIndicator,
      TextView timeTitle, TextView timeValue) {
    this.rootView = rootView;
    this.allContainer = allContainer;
    this.distanceTitle = distanceTitle;
    this.distanceValue = distanceValue;
    this.loadingIndicator = loadingIndicator;
    this.timeTitle = timeTitle;
    this.timeValue = timeValue;
  }

  public View getRoot() {
    return rootView;
  }

  /** Inflates this layout into {@code parent} and binds it. */
  public static TripSummaryWidgetLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent and returns parent, which is why bind
    // is called on parent to find them.
    inflater.inflate(R.layout.trip_summary_widget_layout, parent);
    return bind(parent);
  }

  public static TripSummaryWidgetLayoutBinding bind(View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves it naming the missing view; with allContainer
    // and distanceTitle found but distanceValue absent, the message names distanceValue and the
    // last three views are not looked up.
    missingId: {
      id = R.id.allContainer;
      LinearLayout allContainer = ViewBindings.findChildViewById(rootView, id);
      if (allContainer == null) {
        break missingId;
      }

      id = R.id.distanceTitle;
      TextView distanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (distanceTitle == null) {
        break missingId;
      }

      id = R.id.distanceValue;
      TextView distanceValue = ViewBindings.findChildViewById(rootView, id);
      if (distanceValue == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      AVLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.timeTitle;
      TextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      id = R.id.timeValue;
      TextView timeValue = ViewBindings.findChildViewById(rootView, id);
      if (timeValue == null) {
        break missingId;
      }

      return new TripSummaryWidgetLayoutBinding((View) rootView, allContainer, distanceTitle,
          distanceValue, loadingIndicator, timeTitle, timeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends the resource name, so the message ends in a form such as package:id/timeValue
    // that identifies the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
