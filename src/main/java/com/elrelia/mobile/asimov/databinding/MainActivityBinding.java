/*
 * Binds the main_activity layout, giving direct references to its toolbars, pickers, notification
 * dialog, screen container and several plain views. inflate creates R.layout.main_activity and
 * hands the root to bind. bind looks up thirteen child ids in a fixed order and stops at the first
 * missing one with a NullPointerException that names it. The root RelativeLayout is kept twice: as
 * the private rootView returned by getRoot, and as the public rootContainer.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.customViews.BottomToolBarB;
import com.elrelia.mobile.asimov.customViews.MainActivityTopNotificationDialog;
import com.elrelia.mobile.asimov.customViews.TopToolBar;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.ScreenContainer;
import com.elrelia.mobile.asimov.views.cutomeVIews.TopToolbarTripManagementAccessoriseView;
import com.elrelia.mobile.asimov.views.cutomeVIews.dutyState.newui.CalendarPickerB;
import com.elrelia.mobile.asimov.views.cutomeVIews.dutyState.newui.DutyStateBottomView;
import com.elrelia.mobile.asimov.views.cutomeVIews.dutyState.newui.TimePickerB;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so only View methods are available without a cast; the same holds for the
   * three ModalObscure fields.
   */
  @NonNull
  public final View bubbleAnchor;

  @NonNull
  public final View calendarModalObscure;

  @NonNull
  public final CalendarPickerB calendarPicker;

  @NonNull
  public final AppCompatTextView criticalBubble;

  @NonNull
  public final BottomToolBarB dashboardBtb;

  @NonNull
  public final TopToolBar dashboardTtb;

  @NonNull
  public final View dutyStateBottomModalObscure;

  @NonNull
  public final DutyStateBottomView dutyStateBottomView;

  @NonNull
  public final ScreenContainer magellanContainer;

  /**
   * Same object as rootView, because bind fills it from the root itself, so setting properties
   * through either field changes one view.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final TimePickerB timePicker;

  @NonNull
  public final View timePickerModalObscure;

  @NonNull
  public final MainActivityTopNotificationDialog topNotifcationDialog;

  @NonNull
  public final TopToolbarTripManagementAccessoriseView tripManagementAccessorise;

  /**
   * Private; bind is the sole caller and passes each child only after its null check.
   */
  private MainActivityBinding(@NonNull RelativeLayout rootView, @NonNull View bubbleAnchor,
      @NonNull View calendarModalObscure, @NonNull CalendarPickerB calendarPicker,
      @NonNull AppCompatTextView criticalBubble, @NonNull BottomToolBarB dashboardBtb,
      @NonNull TopToolBar dashboardTtb, @NonNull View dutyStateBottomModalObscure,
      @NonNull DutyStateBottomView dutyStateBottomView, @NonNull ScreenContainer magellanContainer,
      @NonNull RelativeLayout rootContainer, @NonNull TimePickerB timePicker,
      @NonNull View timePickerModalObscure,
      @NonNull MainActivityTopNotificationDialog topNotifcationDialog,
      @NonNull TopToolbarTripManagementAccessoriseView tripManagementAccessorise) {
    this.rootView = rootView;
    this.bubbleAnchor = bubbleAnchor;
    this.calendarModalObscure = calendarModalObscure;
    this.calendarPicker = calendarPicker;
    this.criticalBubble = criticalBubble;
    this.dashboardBtb = dashboardBtb;
    this.dashboardTtb = dashboardTtb;
    this.dutyStateBottomModalObscure = dutyStateBottomModalObscure;
    this.dutyStateBottomView = dutyStateBottomView;
    this.magellanContainer = magellanContainer;
    this.rootContainer = rootContainer;
    this.timePicker = timePicker;
    this.timePickerModalObscure = timePickerModalObscure;
    this.topNotifcationDialog = topNotifcationDialog;
    this.tripManagementAccessorise = tripManagementAccessorise;
  }

  /**
   * Returns the RelativeLayout root, the same instance as rootContainer.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent whenever attachToParent is true, because the view is added to it
   * with addView.
   */
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the layout root rather than parent, which
    // bind needs for its RelativeLayout casts.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup so that after a break it holds the id that was not found;
    // for example, if only timePicker is missing, every earlier check passes and the message names
    // timePicker.
    missingId: {
      // Each lookup searches below rootView and returns the first match in child order, so a
      // duplicated id resolves to the copy in the earliest child subtree.
      id = R.id.bubbleAnchor;
      View bubbleAnchor = ViewBindings.findChildViewById(rootView, id);
      if (bubbleAnchor == null) {
        break missingId;
      }

      id = R.id.calendarModalObscure;
      View calendarModalObscure = ViewBindings.findChildViewById(rootView, id);
      if (calendarModalObscure == null) {
        break missingId;
      }

      id = R.id.calendarPicker;
      CalendarPickerB calendarPicker = ViewBindings.findChildViewById(rootView, id);
      if (calendarPicker == null) {
        break missingId;
      }

      id = R.id.criticalBubble;
      AppCompatTextView criticalBubble = ViewBindings.findChildViewById(rootView, id);
      if (criticalBubble == null) {
        break missingId;
      }

      // The layout ids dashboard_btb, dashboard_ttb and magellan_container map to the camel-case
      // fields dashboardBtb, dashboardTtb and magellanContainer.
      id = R.id.dashboard_btb;
      BottomToolBarB dashboardBtb = ViewBindings.findChildViewById(rootView, id);
      if (dashboardBtb == null) {
        break missingId;
      }

      id = R.id.dashboard_ttb;
      TopToolBar dashboardTtb = ViewBindings.findChildViewById(rootView, id);
      if (dashboardTtb == null) {
        break missingId;
      }

      id = R.id.dutyStateBottomModalObscure;
      View dutyStateBottomModalObscure = ViewBindings.findChildViewById(rootView, id);
      if (dutyStateBottomModalObscure == null) {
        break missingId;
      }

      id = R.id.dutyStateBottomView;
      DutyStateBottomView dutyStateBottomView = ViewBindings.findChildViewById(rootView, id);
      if (dutyStateBottomView == null) {
        break missingId;
      }

      id = R.id.magellan_container;
      ScreenContainer magellanContainer = ViewBindings.findChildViewById(rootView, id);
      if (magellanContainer == null) {
        break missingId;
      }

      // The root cannot be found by a child lookup, so it is cast directly; a root that is not a
      // RelativeLayout throws ClassCastException here, before the remaining four lookups run.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.timePicker;
      TimePickerB timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.timePickerModalObscure;
      View timePickerModalObscure = ViewBindings.findChildViewById(rootView, id);
      if (timePickerModalObscure == null) {
        break missingId;
      }

      id = R.id.topNotifcationDialog;
      MainActivityTopNotificationDialog topNotifcationDialog = ViewBindings.findChildViewById(rootView, id);
      if (topNotifcationDialog == null) {
        break missingId;
      }

      id = R.id.tripManagementAccessorise;
      TopToolbarTripManagementAccessoriseView tripManagementAccessorise = ViewBindings.findChildViewById(rootView, id);
      if (tripManagementAccessorise == null) {
        break missingId;
      }

      return new MainActivityBinding((RelativeLayout) rootView, bubbleAnchor, calendarModalObscure,
          calendarPicker, criticalBubble, dashboardBtb, dashboardTtb, dutyStateBottomModalObscure,
          dutyStateBottomView, magellanContainer, rootContainer, timePicker, timePickerModalObscure,
          topNotifcationDialog, tripManagementAccessorise);
    }
    // Builds the message from the full resource name of the missing id, in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
