/*
 * Binds the live_map_dashboard layout, which holds a search EditText and its LinearLayout
 * container, a RecyclerView, three TextViews with three indicator views, a button Group, a
 * background view, and a nested DriverVehicleTabsBinding. The inflate overloads build the tree and
 * call bind, which looks up twelve children by id in a fixed order. Partway through, bind wraps
 * the driverVehicleTabs child in its own binding, and it reuses the root itself as
 * liveMapDashboardContainer. The first lookup that returns null ends the search and is reported by
 * resource name in a NullPointerException.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

public final class LiveMapDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies visibility and elevation to the
   * views it references.
   */
  @NonNull
  public final Group buttonGroup;

  @NonNull
  public final View dashboardBg;

  /**
   * Holds a nested binding, not a raw View; bind creates it from the view found under the
   * driverVehicleTabs id.
   */
  @NonNull
  public final DriverVehicleTabsBinding driverVehicleTabs;

  @NonNull
  public final TextView gpsNaVehicles;

  /**
   * Always the same object as rootView, since bind fills it by casting the root rather than
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout liveMapDashboardContainer;

  @NonNull
  public final TextView movingVehicles;

  @NonNull
  public final View movingVehiclesIndicator;

  @NonNull
  public final View noGpsVehiclesIndicator;

  @NonNull
  public final TextView parkingVehicles;

  @NonNull
  public final View parkingVehiclesIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final EditText searchEditText;

  private LiveMapDashboardBinding(@NonNull ConstraintLayout rootView, @NonNull Group buttonGroup,
      @NonNull View dashboardBg, @NonNull DriverVehicleTabsBinding driverVehicleTabs,
      @NonNull TextView gpsNaVehicles, @NonNull ConstraintLayout liveMapDashboardContainer,
      @NonNull TextView movingVehicles, @NonNull View movingVehiclesIndicator,
      @NonNull View noGpsVehiclesIndicator, @NonNull TextView parkingVehicles,
      @NonNull View parkingVehiclesIndicator, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout searchContainer, @NonNull EditText searchEditText) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.dashboardBg = dashboardBg;
    this.driverVehicleTabs = driverVehicleTabs;
    this.gpsNaVehicles = gpsNaVehicles;
    this.liveMapDashboardContainer = liveMapDashboardContainer;
    this.movingVehicles = movingVehicles;
    this.movingVehiclesIndicator = movingVehiclesIndicator;
    this.noGpsVehiclesIndicator = noGpsVehiclesIndicator;
    this.parkingVehicles = parkingVehicles;
    this.parkingVehiclesIndicator = parkingVehiclesIndicator;
    this.recyclerView = recyclerView;
    this.searchContainer = searchContainer;
    this.searchEditText = searchEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveMapDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveMapDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below by hand, so the inflater is told never to attach; parent only feeds
    // layout params.
    View root = inflater.inflate(R.layout.live_map_dashboard, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveMapDashboardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Order matters for the report: with both dashboardBg and recyclerView absent, the break at
    // dashboardBg fires first and the message names dashboardBg.
    missingId: {
      id = R.id.buttonGroup;
      Group buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.dashboardBg;
      View dashboardBg = ViewBindings.findChildViewById(rootView, id);
      if (dashboardBg == null) {
        break missingId;
      }

      id = R.id.driverVehicleTabs;
      // Found as a plain View first; if it is null, the block breaks out before
      // DriverVehicleTabsBinding.bind is reached.
      View driverVehicleTabs = ViewBindings.findChildViewById(rootView, id);
      if (driverVehicleTabs == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception it throws propagates as is, and
      // gpsNaVehicles onward are never checked.
      DriverVehicleTabsBinding binding_driverVehicleTabs = DriverVehicleTabsBinding.bind(driverVehicleTabs);

      id = R.id.gpsNaVehicles;
      TextView gpsNaVehicles = ViewBindings.findChildViewById(rootView, id);
      if (gpsNaVehicles == null) {
        break missingId;
      }

      // This step cannot fail, so there is no break here; id still holds the gpsNaVehicles value
      // until the next lookup assigns it.
      ConstraintLayout liveMapDashboardContainer = (ConstraintLayout) rootView;

      id = R.id.movingVehicles;
      TextView movingVehicles = ViewBindings.findChildViewById(rootView, id);
      if (movingVehicles == null) {
        break missingId;
      }

      id = R.id.movingVehiclesIndicator;
      View movingVehiclesIndicator = ViewBindings.findChildViewById(rootView, id);
      if (movingVehiclesIndicator == null) {
        break missingId;
      }

      id = R.id.noGpsVehiclesIndicator;
      View noGpsVehiclesIndicator = ViewBindings.findChildViewById(rootView, id);
      if (noGpsVehiclesIndicator == null) {
        break missingId;
      }

      id = R.id.parkingVehicles;
      TextView parkingVehicles = ViewBindings.findChildViewById(rootView, id);
      if (parkingVehicles == null) {
        break missingId;
      }

      id = R.id.parkingVehiclesIndicator;
      View parkingVehiclesIndicator = ViewBindings.findChildViewById(rootView, id);
      if (parkingVehiclesIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      // The root is cast a second time here; a root that is not a ConstraintLayout would already
      // have thrown ClassCastException at the cast above.
      return new LiveMapDashboardBinding((ConstraintLayout) rootView, buttonGroup, dashboardBg,
          binding_driverVehicleTabs, gpsNaVehicles, liveMapDashboardContainer, movingVehicles,
          movingVehiclesIndicator, noGpsVehiclesIndicator, parkingVehicles,
          parkingVehiclesIndicator, recyclerView, searchContainer, searchEditText);
    }
    // Reached only through a break, so id holds the view that was absent, for example
    // com.elrelia.mobile.asimov:id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
