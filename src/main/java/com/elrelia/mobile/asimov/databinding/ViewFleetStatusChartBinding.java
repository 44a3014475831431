/*
 * Binds the view_fleet_status_chart layout: a pie chart with driving, idling and total-time texts.
 * inflate adds the layout's children into the given parent and binds that parent. bind finds the
 * four children by id in order and throws on the first one that is missing.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.elrelia.mobile.asimov.R;

public final class ViewFleetStatusChartBinding {
  /**
   * The view bind searched; after inflate this is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final PieChart fscChart;

  @NonNull
  public final TextView fscDriving;

  @NonNull
  public final TextView fscIdling;

  @NonNull
  public final TextView fscTotalTime;

  private ViewFleetStatusChartBinding(@NonNull View rootView, @NonNull PieChart fscChart,
      @NonNull TextView fscDriving, @NonNull TextView fscIdling, @NonNull TextView fscTotalTime) {
    this.rootView = rootView;
    this.fscChart = fscChart;
    this.fscDriving = fscDriving;
    this.fscIdling = fscIdling;
    this.fscTotalTime = fscTotalTime;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFleetStatusChartBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, so a null parent is rejected here explicitly.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent; the chart and texts are then found under parent.
    inflater.inflate(R.layout.view_fleet_status_chart, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFleetStatusChartBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookups run chart, driving, idling, total time. If fsc_idling and fsc_total_time were both
    // absent, the message would name fsc_idling.
    missingId: {
      id = R.id.fsc_chart;
      PieChart fscChart = ViewBindings.findChildViewById(rootView, id);
      if (fscChart == null) {
        break missingId;
      }

      id = R.id.fsc_driving;
      TextView fscDriving = ViewBindings.findChildViewById(rootView, id);
      if (fscDriving == null) {
        break missingId;
      }

      id = R.id.fsc_idling;
      TextView fscIdling = ViewBindings.findChildViewById(rootView, id);
      if (fscIdling == null) {
        break missingId;
      }

      id = R.id.fsc_total_time;
      TextView fscTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (fscTotalTime == null) {
        break missingId;
      }

      // Only reached when all four views were found.
      return new ViewFleetStatusChartBinding(rootView, fscChart, fscDriving, fscIdling,
          fscTotalTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
