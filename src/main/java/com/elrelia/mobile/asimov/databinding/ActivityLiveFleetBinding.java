/*
 * Binds the live-fleet map layout to typed view references. inflate builds the tree from its
 * layout resource, and bind checks seventeen child ids in a fixed order before passing them, plus
 * the root, to the private constructor. The root is exposed twice, through getRoot and as the
 * liveFleetContainer field. Any absent child raises a NullPointerException naming its resource id,
 * so a returned binding holds only non-null views, and each field keeps pointing at the same view
 * for the binding's lifetime.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.fe.views.GoogleMapComponent;
import com.elrelia.mobile.asimov.views.cutomeVIews.LiveFleetInfoStateBottomDialog;
import com.elrelia.mobile.asimov.views.cutomeVIews.LiveFleetSelectedEntityBottomDialog;
import com.elrelia.mobile.asimov.views.cutomeVIews.liveMapDashboard.LiveMapDashboardView;
import com.wang.avi.AVLoadingIndicatorView;

public final class ActivityLiveFleetBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot returns it, and the public liveFleetContainer field holds the
   * same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LiveFleetInfoStateBottomDialog bottomInfoDialog;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final ImageView centerOnMeIcon;

  @NonNull
  public final LiveMapDashboardView dashboard;

  @NonNull
  public final ImageView dutyStateListToggle;

  @NonNull
  public final ImageView legendBubble;

  @NonNull
  public final RelativeLayout legendContainer;

  @NonNull
  public final ImageView legendIcon;

  /**
   * The root view itself, the same object as rootView, rather than a child found by id.
   */
  @NonNull
  public final ConstraintLayout liveFleetContainer;

  @NonNull
  public final TextView liveUpdateCounter;

  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  @NonNull
  public final GoogleMapComponent mapView;

  @NonNull
  public final ImageView refreshCircle;

  @NonNull
  public final ImageView refreshIcon;

  @NonNull
  public final FrameLayout refreshIconContainer;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final ImageView satelliteIcon;

  @NonNull
  public final LiveFleetSelectedEntityBottomDialog selectedEntity;

  /**
   * Private, so instances come only from bind after all seventeen lookups succeeded; the
   * constructor stores its arguments without checking them.
   */
  private ActivityLiveFleetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LiveFleetInfoStateBottomDialog bottomInfoDialog, @NonNull LinearLayout buttons,
      @NonNull ImageView centerOnMeIcon, @NonNull LiveMapDashboardView dashboard,
      @NonNull ImageView dutyStateListToggle, @NonNull ImageView legendBubble,
      @NonNull RelativeLayout legendContainer, @NonNull ImageView legendIcon,
      @NonNull ConstraintLayout liveFleetContainer, @NonNull TextView liveUpdateCounter,
      @NonNull AVLoadingIndicatorView loadingIndicator, @NonNull GoogleMapComponent mapView,
      @NonNull ImageView refreshCircle, @NonNull ImageView refreshIcon,
      @NonNull FrameLayout refreshIconContainer, @NonNull RelativeLayout relativeLayout3,
      @NonNull ImageView satelliteIcon,
      @NonNull LiveFleetSelectedEntityBottomDialog selectedEntity) {
    this.rootView = rootView;
    this.bottomInfoDialog = bottomInfoDialog;
    this.buttons = buttons;
    this.centerOnMeIcon = centerOnMeIcon;
    this.dashboard = dashboard;
    this.dutyStateListToggle = dutyStateListToggle;
    this.legendBubble = legendBubble;
    this.legendContainer = legendContainer;
    this.legendIcon = legendIcon;
    this.liveFleetContainer = liveFleetContainer;
    this.liveUpdateCounter = liveUpdateCounter;
    this.loadingIndicator = loadingIndicator;
    this.mapView = mapView;
    this.refreshCircle = refreshCircle;
    this.refreshIcon = refreshIcon;
    this.refreshIconContainer = refreshIconContainer;
    this.relativeLayout3 = relativeLayout3;
    this.satelliteIcon = satelliteIcon;
    this.selectedEntity = selectedEntity;
  }

  /**
   * Returns ConstraintLayout rather than View, which holds because bind casts the root to that
   * type before construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveFleetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so parent only supplies layout parameters, then adds the root
   * by hand; attachToParent true needs a non-null parent or addView fails.
   */
  @NonNull
  public static ActivityLiveFleetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_live_fleet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, but the cast comes only after the first eight lookups. A
   * root of another type that has those eight children fails with ClassCastException, while one
   * missing any of them reports the missing id first.
   */
  @NonNull
  public static ActivityLiveFleetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each check stores its id before the search, so breaking out leaves id naming the first
    // required view that was null and skips every later lookup.
    missingId: {
      id = R.id.bottomInfoDialog;
      LiveFleetInfoStateBottomDialog bottomInfoDialog = ViewBindings.findChildViewById(rootView, id);
      if (bottomInfoDialog == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      // Several ids use snake-case names, such as center_on_me_icon, duty_state_list_toggle and
      // refresh_circle, while their fields are camel case, so search the layout by the id name.
      id = R.id.center_on_me_icon;
      ImageView centerOnMeIcon = ViewBindings.findChildViewById(rootView, id);
      if (centerOnMeIcon == null) {
        break missingId;
      }

      id = R.id.dashboard;
      LiveMapDashboardView dashboard = ViewBindings.findChildViewById(rootView, id);
      if (dashboard == null) {
        break missingId;
      }

      id = R.id.duty_state_list_toggle;
      ImageView dutyStateListToggle = ViewBindings.findChildViewById(rootView, id);
      if (dutyStateListToggle == null) {
        break missingId;
      }

      id = R.id.legend_bubble;
      ImageView legendBubble = ViewBindings.findChildViewById(rootView, id);
      if (legendBubble == null) {
        break missingId;
      }

      id = R.id.legendContainer;
      RelativeLayout legendContainer = ViewBindings.findChildViewById(rootView, id);
      if (legendContainer == null) {
        break missingId;
      }

      id = R.id.legend_icon;
      ImageView legendIcon = ViewBindings.findChildViewById(rootView, id);
      if (legendIcon == null) {
        break missingId;
      }

      // The cast sits in field order and does not touch id, so if it throws, the exception is a
      // ClassCastException and not the missing-view message.
      ConstraintLayout liveFleetContainer = (ConstraintLayout) rootView;

      id = R.id.liveUpdateCounter;
      TextView liveUpdateCounter = ViewBindings.findChildViewById(rootView, id);
      if (liveUpdateCounter == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      AVLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.mapView;
      GoogleMapComponent mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.refresh_circle;
      ImageView refreshCircle = ViewBindings.findChildViewById(rootView, id);
      if (refreshCircle == null) {
        break missingId;
      }

      id = R.id.refresh_icon;
      ImageView refreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (refreshIcon == null) {
        break missingId;
      }

      id = R.id.refreshIconContainer;
      FrameLayout refreshIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (refreshIconContainer == null) {
        break missingId;
      }

      id = R.id.relativeLayout3;
      RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.satellite_icon;
      ImageView satelliteIcon = ViewBindings.findChildViewById(rootView, id);
      if (satelliteIcon == null) {
        break missingId;
      }

      id = R.id.selectedEntity;
      LiveFleetSelectedEntityBottomDialog selectedEntity = ViewBindings.findChildViewById(rootView, id);
      if (selectedEntity == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root goes in both as rootView and as
      // liveFleetContainer.
      return new ActivityLiveFleetBinding((ConstraintLayout) rootView, bottomInfoDialog, buttons,
          centerOnMeIcon, dashboard, dutyStateListToggle, legendBubble, legendContainer, legendIcon,
          liveFleetContainer, liveUpdateCounter, loadingIndicator, mapView, refreshCircle,
          refreshIcon, refreshIconContainer, relativeLayout3, satelliteIcon, selectedEntity);
    }
    // Example: if the layout lacks the dashboard view, id still holds its resource id after the
    // break, so the message ends in the dashboard id's full resource name, in package:id/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
