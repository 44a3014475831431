/*
 * Holds typed references into the live fleet filter panel, whose NestedScrollView root contains
 * search fields with result lists for drivers, landmarks and vehicles. It also has a sub unit
 * field with a switch and text, switches for moving, parking and no-GPS vehicles, a vehicle mode
 * switch and a constraint Group. Both inflate overloads end in bind, which finds the twenty-one
 * children by id one at a time. It builds the binding only when all are present and otherwise
 * throws, naming the first one missing. The instance only stores references, so callers read and
 * wire the public fields directly.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.views.cutomeVIews.RealEditText;

public final class LiveFleetFilterViewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RealEditText driverSearch;

  @NonNull
  public final RecyclerView driverSearchResults;

  @NonNull
  public final RealEditText landmarksSearch;

  @NonNull
  public final RecyclerView landmarksSearchResults;

  /**
   * Same object as rootView: bind casts the root into this field rather than searching for it, so
   * getRoot and this field are interchangeable.
   */
  @NonNull
  public final NestedScrollView liveFleetFilterScrollView;

  @NonNull
  public final TextView movingVehicle;

  @NonNull
  public final SwitchCompat movingVehicleSwitch;

  @NonNull
  public final TextView noGpsVehicle;

  @NonNull
  public final SwitchCompat noGpsVehicleSwitch;

  @NonNull
  public final TextView parkingVehicle;

  @NonNull
  public final SwitchCompat parkingVehicleSwitch;

  @NonNull
  public final RealEditText subUnitResults;

  @NonNull
  public final SwitchCompat subUnitSwitch;

  @NonNull
  public final TextView subUnitText;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final SwitchCompat vehicleModeSwitch;

  /**
   * A constraint Group shows or hides the views it references together; which switches it covers
   * is set in the layout, not here.
   */
  @NonNull
  public final Group vehicleModeSwitches;

  @NonNull
  public final RealEditText vehicleSearch;

  @NonNull
  public final RecyclerView vehicleSearchResults;

  /**
   * view, view2 and view3 are typed only as View, so bind just requires that they exist and checks
   * no subclass.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public static LiveFleetFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFleetFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. When attachToParent is true, bind runs after addView,
    // so a missing child is reported only once the panel is already in the parent.
    View root = inflater.inflate(R.layout.live_fleet_filter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFleetFilterViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in alphabetical id order and stop at the first miss; a layout lacking both
      // vehicleSearch and driverSearch reports driverSearch.
      id = R.id.driverSearch;
      RealEditText driverSearch = ViewBindings.findChildViewById(rootView, id);
      if (driverSearch == null) {
        break missingId;
      }

      id = R.id.driverSearchResults;
      RecyclerView driverSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (driverSearchResults == null) {
        break missingId;
      }

      id = R.id.landmarksSearch;
      RealEditText landmarksSearch = ViewBindings.findChildViewById(rootView, id);
      if (landmarksSearch == null) {
        break missingId;
      }

      id = R.id.landmarksSearchResults;
      RecyclerView landmarksSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (landmarksSearchResults == null) {
        break missingId;
      }

      // No lookup here, because the root is the scroll view itself. A root of any other type fails
      // this cast with ClassCastException rather than the missing-view exception, even though id
      // still holds landmarksSearchResults at this point.
      NestedScrollView liveFleetFilterScrollView = (NestedScrollView) rootView;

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

      // subUnitResults is a RealEditText, an input field, unlike the other results views, which
      // are RecyclerViews. The declared type must match the layout, or the assignment fails with
      // ClassCastException.
      id = R.id.subUnitResults;
      RealEditText subUnitResults = ViewBindings.findChildViewById(rootView, id);
      if (subUnitResults == null) {
        break missingId;
      }

      id = R.id.subUnitSwitch;
      SwitchCompat subUnitSwitch = ViewBindings.findChildViewById(rootView, id);
      if (subUnitSwitch == null) {
        break missingId;
      }

      id = R.id.subUnitText;
      TextView subUnitText = ViewBindings.findChildViewById(rootView, id);
      if (subUnitText == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.vehicleModeSwitch;
      SwitchCompat vehicleModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vehicleModeSwitch == null) {
        break missingId;
      }

      // A Group is a ConstraintLayout helper, yet it is found by id like any child view.
      id = R.id.vehicleModeSwitches;
      Group vehicleModeSwitches = ViewBindings.findChildViewById(rootView, id);
      if (vehicleModeSwitches == null) {
        break missingId;
      }

      id = R.id.vehicleSearch;
      RealEditText vehicleSearch = ViewBindings.findChildViewById(rootView, id);
      if (vehicleSearch == null) {
        break missingId;
      }

      id = R.id.vehicleSearchResults;
      RecyclerView vehicleSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (vehicleSearchResults == null) {
        break missingId;
      }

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

      // Passes the cast root twice, once as rootView and once as liveFleetFilterScrollView. Many
      // neighbouring parameters share a type, so the argument order must track the constructor's
      // parameter list exactly.
      return new LiveFleetFilterViewBinding((NestedScrollView) rootView, driverSearch,
          driverSearchResults, landmarksSearch, landmarksSearchResults, liveFleetFilterScrollView,
          movingVehicle, movingVehicleSwitch, noGpsVehicle, noGpsVehicleSwitch, parkingVehicle,
          parkingVehicleSwitch, subUnitResults, subUnitSwitch, subUnitText, textView3,
          vehicleModeSwitch, vehicleModeSwitches, vehicleSearch, vehicleSearchResults, view, view2,
          view3);
    }
    // Reached only after a break. getResourceName maps the stored id to a name such as
    // package:id/view3, and throws Resources.NotFoundException instead if the id is unknown to the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private, so instances come only from bind, which has already checked each reference.
   */
  private LiveFleetFilterViewBinding(@NonNull NestedScrollView rootView,
      @NonNull RealEditText driverSearch, @NonNull RecyclerView driverSearchResults,
      @NonNull RealEditText landmarksSearch, @NonNull RecyclerView landmarksSearchResults,
      @NonNull NestedScrollView liveFleetFilterScrollView, @NonNull TextView movingVehicle,
      @NonNull SwitchCompat movingVehicleSwitch, @NonNull TextView noGpsVehicle,
      @NonNull SwitchCompat noGpsVehicleSwitch, @NonNull TextView parkingVehicle,
      @NonNull SwitchCompat parkingVehicleSwitch, @NonNull RealEditText subUnitResults,
      @NonNull SwitchCompat subUnitSwitch, @NonNull TextView subUnitText,
      @NonNull TextView textView3, @NonNull SwitchCompat vehicleModeSwitch,
      @NonNull Group vehicleModeSwitches, @NonNull RealEditText vehicleSearch,
      @NonNull RecyclerView vehicleSearchResults, @NonNull View view, @NonNull View view2,
      @NonNull View view3) {
    this.rootView = rootView;
    this.driverSearch = driverSearch;
    this.driverSearchResults = driverSearchResults;
    this.landmarksSearch = landmarksSearch;
    this.landmarksSearchResults = landmarksSearchResults;
    this.liveFleetFilterScrollView = liveFleetFilterScrollView;
    this.movingVehicle = movingVehicle;
    this.movingVehicleSwitch = movingVehicleSwitch;
    this.noGpsVehicle = noGpsVehicle;
    this.noGpsVehicleSwitch = noGpsVehicleSwitch;
    this.parkingVehicle = parkingVehicle;
    this.parkingVehicleSwitch = parkingVehicleSwitch;
    this.subUnitResults = subUnitResults;
    this.subUnitSwitch = subUnitSwitch;
    this.subUnitText = subUnitText;
    this.textView3 = textView3;
    this.vehicleModeSwitch = vehicleModeSwitch;
    this.vehicleModeSwitches = vehicleModeSwitches;
    this.vehicleSearch = vehicleSearch;
    this.vehicleSearchResults = vehicleSearchResults;
    this.view = view;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
