/*
 * Binds the bottom_tool_bar_b layout, a LinearLayout holding a wave image and five navigation
 * buttons of type BottomToolbarButtonsContainer: dashboard, live map, notifications, settings and
 * trip history. inflate builds the tree, and bind resolves the six required ids in order. bind
 * returns one immutable holder or throws with the name of the first missing id. The buttons are
 * exposed as the container views themselves, not as nested bindings.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.customViews.BottomToolbarButtonsContainer;

public final class BottomToolBarBBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btbWave;

  /**
   * Looked up by the resource id dashboard_btn; each of the five button fields is a camel-case
   * form of its snake-case id.
   */
  @NonNull
  public final BottomToolbarButtonsContainer dashboardBtn;

  @NonNull
  public final BottomToolbarButtonsContainer liveMapBtn;

  @NonNull
  public final BottomToolbarButtonsContainer notificationsBtn;

  @NonNull
  public final BottomToolbarButtonsContainer settingsBtn;

  @NonNull
  public final BottomToolbarButtonsContainer tripHistoryBtn;

  private BottomToolBarBBinding(@NonNull LinearLayout rootView, @NonNull ImageView btbWave,
      @NonNull BottomToolbarButtonsContainer dashboardBtn,
      @NonNull BottomToolbarButtonsContainer liveMapBtn,
      @NonNull BottomToolbarButtonsContainer notificationsBtn,
      @NonNull BottomToolbarButtonsContainer settingsBtn,
      @NonNull BottomToolbarButtonsContainer tripHistoryBtn) {
    this.rootView = rootView;
    this.btbWave = btbWave;
    this.dashboardBtn = dashboardBtn;
    this.liveMapBtn = liveMapBtn;
    this.notificationsBtn = notificationsBtn;
    this.settingsBtn = settingsBtn;
    this.tripHistoryBtn = tripHistoryBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomToolBarBBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must place the root and no layout params are
    // generated for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomToolBarBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root, not parent, is handed to bind.
    View root = inflater.inflate(R.layout.bottom_tool_bar_b, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomToolBarBBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btbWave;
      ImageView btbWave = ViewBindings.findChildViewById(rootView, id);
      if (btbWave == null) {
        break missingId;
      }

      id = R.id.dashboard_btn;
      // The implicit cast to BottomToolbarButtonsContainer throws ClassCastException if the view
      // with this id is of another class.
      BottomToolbarButtonsContainer dashboardBtn = ViewBindings.findChildViewById(rootView, id);
      if (dashboardBtn == null) {
        break missingId;
      }

      id = R.id.live_map_btn;
      BottomToolbarButtonsContainer liveMapBtn = ViewBindings.findChildViewById(rootView, id);
      if (liveMapBtn == null) {
        break missingId;
      }

      id = R.id.notifications_btn;
      BottomToolbarButtonsContainer notificationsBtn = ViewBindings.findChildViewById(rootView, id);
      if (notificationsBtn == null) {
        break missingId;
      }

      id = R.id.settings_btn;
      BottomToolbarButtonsContainer settingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsBtn == null) {
        break missingId;
      }

      id = R.id.trip_history_btn;
      BottomToolbarButtonsContainer tripHistoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (tripHistoryBtn == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout; all six child lookups have already succeeded by this
      // point.
      return new BottomToolBarBBinding((LinearLayout) rootView, btbWave, dashboardBtn, liveMapBtn,
          notificationsBtn, settingsBtn, tripHistoryBtn);
    }
    // Example: with live_map_btn absent, id holds R.id.live_map_btn at the break, so its resource
    // name forms the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
