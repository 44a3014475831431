/*
 * Binds R.layout.quick_locator_dashboard_layout_better into a parent and exposes seventeen views
 * found by ID, among them a PieChart, an AVLoadingIndicatorView, many TextViews and several
 * LinearLayout and RelativeLayout containers. Unlike the other bindings here, it has only a
 * two-argument inflate. That inflate always attaches the layout to parent and then binds parent
 * itself, so getRoot returns that parent. bind looks up each view in a fixed order and throws
 * NullPointerException with the resource name of the first one it cannot find.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.elrelia.mobile.asimov.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class QuickLocatorDashboardLayoutBetterBinding {
  /**
   * Holds the View passed to bind, uncast, so it can be any view type; after inflate it is the
   * parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout allContainer;

  @NonNull
  public final TextView drivingLabel;

  @NonNull
  public final TextView drivingValue;

  @NonNull
  public final TextView headerTitleTextView;

  @NonNull
  public final TextView levelDistTextView;

  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  @NonNull
  public final LinearLayout loadingIndicatorContainer;

  @NonNull
  public final TextView locationLabel;

  @NonNull
  public final TextView locationUnknownValue;

  @NonNull
  public final TextView parkedLabel;

  @NonNull
  public final TextView parkedValue;

  @NonNull
  public final RelativeLayout pieContainer;

  @NonNull
  public final PieChart qlcChart;

  @NonNull
  public final TextView quickLocatorDriverCountTxt;

  @NonNull
  public final TextView quickLocatorTotalDriversText;

  @NonNull
  public final LinearLayout valuesContainer;

  @NonNull
  public final LinearLayout vehicleStatesContainer;

  private QuickLocatorDashboardLayoutBetterBinding(@NonNull View rootView,
      @NonNull LinearLayout allContainer, @NonNull TextView drivingLabel,
      @NonNull TextView drivingValue, @NonNull TextView headerTitleTextView,
      @NonNull TextView levelDistTextView, @NonNull AVLoadingIndicatorView loadingIndicator,
      @NonNull LinearLayout loadingIndicatorContainer, @NonNull TextView locationLabel,
      @NonNull TextView locationUnknownValue, @NonNull TextView parkedLabel,
      @NonNull TextView parkedValue, @NonNull RelativeLayout pieContainer,
      @NonNull PieChart qlcChart, @NonNull TextView quickLocatorDriverCountTxt,
      @NonNull TextView quickLocatorTotalDriversText, @NonNull LinearLayout valuesContainer,
      @NonNull LinearLayout vehicleStatesContainer) {
    this.rootView = rootView;
    this.allContainer = allContainer;
    this.drivingLabel = drivingLabel;
    this.drivingValue = drivingValue;
    this.headerTitleTextView = headerTitleTextView;
    this.levelDistTextView = levelDistTextView;
    this.loadingIndicator = loadingIndicator;
    this.loadingIndicatorContainer = loadingIndicatorContainer;
    this.locationLabel = locationLabel;
    this.locationUnknownValue = locationUnknownValue;
    this.parkedLabel = parkedLabel;
    this.parkedValue = parkedValue;
    this.pieContainer = pieContainer;
    this.qlcChart = qlcChart;
    this.quickLocatorDriverCountTxt = quickLocatorDriverCountTxt;
    this.quickLocatorTotalDriversText = quickLocatorTotalDriversText;
    this.valuesContainer = valuesContainer;
    this.vehicleStatesContainer = vehicleStatesContainer;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickLocatorDashboardLayoutBetterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is added to it and it becomes the binding root, so
    // null is rejected with a NullPointerException named parent before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent and
    // returns parent, so the inflated root itself is not kept.
    inflater.inflate(R.layout.quick_locator_dashboard_layout_better, parent);
    // Binding starts at parent, so the lookups search all of parent's children, including any it
    // held before this call, not only the views just added.
    return QuickLocatorDashboardLayoutBetterBinding.bind(parent);
  }

  @NonNull
  public static QuickLocatorDashboardLayoutBetterBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup id is set to the ID searched for; a break leaves the block with id naming
    // the first view missing in this order, so allContainer is reported ahead of
    // vehicleStatesContainer if both are absent.
    missingId: {
      id = R.id.allContainer;
      LinearLayout allContainer = ViewBindings.findChildViewById(rootView, id);
      if (allContainer == null) {
        break missingId;
      }

      id = R.id.driving_label;
      TextView drivingLabel = ViewBindings.findChildViewById(rootView, id);
      if (drivingLabel == null) {
        break missingId;
      }

      id = R.id.driving_value;
      TextView drivingValue = ViewBindings.findChildViewById(rootView, id);
      if (drivingValue == null) {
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

      id = R.id.loadingIndicator;
      // findChildViewById's generic return type lets the lookup assign straight to
      // AVLoadingIndicatorView; a view of another type with this ID fails with ClassCastException
      // at this assignment.
      AVLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.loadingIndicatorContainer;
      LinearLayout loadingIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicatorContainer == null) {
        break missingId;
      }

      id = R.id.location_label;
      TextView locationLabel = ViewBindings.findChildViewById(rootView, id);
      if (locationLabel == null) {
        break missingId;
      }

      id = R.id.location_unknown_value;
      TextView locationUnknownValue = ViewBindings.findChildViewById(rootView, id);
      if (locationUnknownValue == null) {
        break missingId;
      }

      id = R.id.parked_label;
      TextView parkedLabel = ViewBindings.findChildViewById(rootView, id);
      if (parkedLabel == null) {
        break missingId;
      }

      id = R.id.parked_value;
      TextView parkedValue = ViewBindings.findChildViewById(rootView, id);
      if (parkedValue == null) {
        break missingId;
      }

      id = R.id.pieContainer;
      RelativeLayout pieContainer = ViewBindings.findChildViewById(rootView, id);
      if (pieContainer == null) {
        break missingId;
      }

      id = R.id.qlc_chart;
      PieChart qlcChart = ViewBindings.findChildViewById(rootView, id);
      if (qlcChart == null) {
        break missingId;
      }

      id = R.id.quick_locator_driver_count_txt;
      TextView quickLocatorDriverCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (quickLocatorDriverCountTxt == null) {
        break missingId;
      }

      id = R.id.quickLocatorTotalDriversText;
      TextView quickLocatorTotalDriversText = ViewBindings.findChildViewById(rootView, id);
      if (quickLocatorTotalDriversText == null) {
        break missingId;
      }

      id = R.id.valuesContainer;
      LinearLayout valuesContainer = ViewBindings.findChildViewById(rootView, id);
      if (valuesContainer == null) {
        break missingId;
      }

      id = R.id.vehicleStatesContainer;
      LinearLayout vehicleStatesContainer = ViewBindings.findChildViewById(rootView, id);
      if (vehicleStatesContainer == null) {
        break missingId;
      }

      // Every argument is non-null here, since each lookup above either succeeded or broke out;
      // rootView is passed without a cast.
      return new QuickLocatorDashboardLayoutBetterBinding(rootView, allContainer, drivingLabel,
          drivingValue, headerTitleTextView, levelDistTextView, loadingIndicator,
          loadingIndicatorContainer, locationLabel, locationUnknownValue, parkedLabel, parkedValue,
          pieContainer, qlcChart, quickLocatorDriverCountTxt, quickLocatorTotalDriversText,
          valuesContainer, vehicleStatesContainer);
    }
    // Reached only through a break, so id is the first ID whose lookup returned null;
    // getResourceName turns it into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
