/*
 * Binds the live_map_dashboard_visiblity_popup layout under a ConstraintLayout root. It holds a
 * title and msg1 text, three TextView and SwitchCompat pairs for moving, no-GPS and parking,
 * applyButton and cancelButton text views, and plain views named view, view2 and view3. The
 * inflate overloads build the tree and pass it to bind, which checks thirteen ids in a fixed order
 * and builds the binding only when every one is found. Otherwise bind throws a
 * NullPointerException naming the first absent id.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

public final class LiveMapDashboardVisiblityPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView applyButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView movingVehicle;

  /**
   * Typed as SwitchCompat, so isChecked and setChecked are reachable without a cast;
   * noGpsVehicleSwitch and parkingVehicleSwitch are typed the same way.
   */
  @NonNull
  public final SwitchCompat movingVehicleSwitch;

  @NonNull
  public final TextView msg1;

  @NonNull
  public final TextView noGpsVehicle;

  @NonNull
  public final SwitchCompat noGpsVehicleSwitch;

  @NonNull
  public final TextView parkingVehicle;

  @NonNull
  public final SwitchCompat parkingVehicleSwitch;

  @NonNull
  public final TextView title;

  /**
   * view, view2 and view3 are kept as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Private; the shown code builds instances only through bind, after all thirteen children were
   * found.
   */
  private LiveMapDashboardVisiblityPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView applyButton, @NonNull TextView cancelButton,
      @NonNull TextView movingVehicle, @NonNull SwitchCompat movingVehicleSwitch,
      @NonNull TextView msg1, @NonNull TextView noGpsVehicle,
      @NonNull SwitchCompat noGpsVehicleSwitch, @NonNull TextView parkingVehicle,
      @NonNull SwitchCompat parkingVehicleSwitch, @NonNull TextView title, @NonNull View view,
      @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.cancelButton = cancelButton;
    this.movingVehicle = movingVehicle;
    this.movingVehicleSwitch = movingVehicleSwitch;
    this.msg1 = msg1;
    this.noGpsVehicle = noGpsVehicle;
    this.noGpsVehicleSwitch = noGpsVehicleSwitch;
    this.parkingVehicle = parkingVehicle;
    this.parkingVehicleSwitch = parkingVehicleSwitch;
    this.title = title;
    this.view = view;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveMapDashboardVisiblityPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveMapDashboardVisiblityPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching; a given parent only supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.live_map_dashboard_visiblity_popup, parent, false);
    // addView is called on parent directly, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveMapDashboardVisiblityPopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups stop at the first null: if msg1 is absent, applyButton through movingVehicleSwitch
    // are found, id is set to msg1 and the break fires, so the eight later ids are never looked
    // up.
    missingId: {
      id = R.id.applyButton;
      TextView applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.movingVehicle;
      TextView movingVehicle = ViewBindings.findChildViewById(rootView, id);
      if (movingVehicle == null) {
        break missingId;
      }

      id = R.id.movingVehicleSwitch;
      SwitchCompat movingVehicleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (movingVehicleSwitch == null) {
        break missingId;
      }

      id = R.id.msg1;
      TextView msg1 = ViewBindings.findChildViewById(rootView, id);
      if (msg1 == null) {
        break missingId;
      }

      id = R.id.noGpsVehicle;
      TextView noGpsVehicle = ViewBindings.findChildViewById(rootView, id);
      if (noGpsVehicle == null) {
        break missingId;
      }

      id = R.id.noGpsVehicleSwitch;
      SwitchCompat noGpsVehicleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (noGpsVehicleSwitch == null) {
        break missingId;
      }

      id = R.id.parkingVehicle;
      TextView parkingVehicle = ViewBindings.findChildViewById(rootView, id);
      if (parkingVehicle == null) {
        break missingId;
      }

      id = R.id.parkingVehicleSwitch;
      SwitchCompat parkingVehicleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (parkingVehicleSwitch == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The plain View lookups come last, so a missing title is reported even if view is absent
      // too.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new LiveMapDashboardVisiblityPopupBinding((ConstraintLayout) rootView, applyButton,
          cancelButton, movingVehicle, movingVehicleSwitch, msg1, noGpsVehicle, noGpsVehicleSwitch,
          parkingVehicle, parkingVehicleSwitch, title, view, view2, view3);
    }
    // id still holds the last id tried, which is the absent one, for example
    // com.elrelia.mobile.asimov:id/noGpsVehicleSwitch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
