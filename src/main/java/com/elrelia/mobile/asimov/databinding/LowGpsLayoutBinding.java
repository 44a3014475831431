/*
 * Binds the low_gps_layout, whose RelativeLayout root holds a MapView and a
 * TopPopupNotificationView. Callers either inflate it or bind an existing tree; bind finds both
 * children by id and either returns a holder with all three references or throws naming the
 * missing id.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.elrelia.mobile.asimov.OSScreens.DrivingScreen.components.TopPopupNotificationView;
import com.elrelia.mobile.asimov.R;

public final class LowGpsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the reference is held; the binding forwards no lifecycle calls to the map, so those stay
   * with whatever code owns this binding.
   */
  @NonNull
  public final MapView theMap;

  @NonNull
  public final TopPopupNotificationView topPopup;

  private LowGpsLayoutBinding(@NonNull RelativeLayout rootView, @NonNull MapView theMap,
      @NonNull TopPopupNotificationView topPopup) {
    this.rootView = rootView;
    this.theMap = theMap;
    this.topPopup = topPopup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LowGpsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LowGpsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent has to be non-null, as addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.low_gps_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LowGpsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.theMap;
      MapView theMap = ViewBindings.findChildViewById(rootView, id);
      if (theMap == null) {
        break missingId;
      }

      id = R.id.topPopup;
      TopPopupNotificationView topPopup = ViewBindings.findChildViewById(rootView, id);
      if (topPopup == null) {
        break missingId;
      }

      // The cast happens last, so a root that is not a RelativeLayout fails with
      // ClassCastException only when both children exist.
      return new LowGpsLayoutBinding((RelativeLayout) rootView, theMap, topPopup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
