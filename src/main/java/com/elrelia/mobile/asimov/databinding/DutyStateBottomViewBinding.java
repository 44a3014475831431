/*
 * Wraps the inflated duty_state_bottom_view layout, whose root is a ScrollView, and holds a direct
 * reference to each of its thirteen named child views so callers need no id lookups. Both inflate
 * overloads end in bind, and bind is the only way to get an instance because the constructor is
 * private. bind looks up every child by id in a fixed order. It either builds the object with all
 * of them or throws at the first one it cannot find, so a returned binding never holds a null
 * field. The fields are final and set once, so the binding reflects the view tree present when
 * bind ran.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.views.cutomeVIews.dutyState.newui.DutyStateButton;
import com.elrelia.mobile.asimov.views.cutomeVIews.dutyState.newui.DutyStateSchedulerSection;
import com.elrelia.mobile.asimov.views.cutomeVIews.iosSwitchView.MySwitchView;

public final class DutyStateBottomViewBinding implements ViewBinding {
  /**
   * Kept private and typed as ScrollView; getRoot exposes it, and bind produces it by casting the
   * view it was given, so a root of any other class fails with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final View divLine;

  @NonNull
  public final FrameLayout dragHandle;

  @NonNull
  public final DutyStateButton driverDutyBtn;

  @NonNull
  public final ConstraintLayout dutyStateBottomViewContainer;

  @NonNull
  public final DutyStateButton offDutyBtn;

  @NonNull
  public final DutyStateButton onDutyBtn;

  @NonNull
  public final DutyStateButton passengerBtn;

  @NonNull
  public final DutyStateButton personalBtn;

  @NonNull
  public final DutyStateSchedulerSection schedulerSection;

  @NonNull
  public final Group switchGroup;

  @NonNull
  public final MySwitchView switchview;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  /**
   * Private, so bind is the only caller; it stores each argument as given, and bind passes only
   * values it has already checked for null.
   */
  private DutyStateBottomViewBinding(@NonNull ScrollView rootView, @NonNull View divLine,
      @NonNull FrameLayout dragHandle, @NonNull DutyStateButton driverDutyBtn,
      @NonNull ConstraintLayout dutyStateBottomViewContainer, @NonNull DutyStateButton offDutyBtn,
      @NonNull DutyStateButton onDutyBtn, @NonNull DutyStateButton passengerBtn,
      @NonNull DutyStateButton personalBtn, @NonNull DutyStateSchedulerSection schedulerSection,
      @NonNull Group switchGroup, @NonNull MySwitchView switchview, @NonNull TextView textView5,
      @NonNull TextView textView6) {
    this.rootView = rootView;
    this.divLine = divLine;
    this.dragHandle = dragHandle;
    this.driverDutyBtn = driverDutyBtn;
    this.dutyStateBottomViewContainer = dutyStateBottomViewContainer;
    this.offDutyBtn = offDutyBtn;
    this.onDutyBtn = onDutyBtn;
    this.passengerBtn = passengerBtn;
    this.personalBtn = personalBtn;
    this.schedulerSection = schedulerSection;
    this.switchGroup = switchGroup;
    this.switchview = switchview;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  /**
   * Returns the same view that was passed to bind; when inflate was called without attaching, this
   * is what the caller adds to a container.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach, so root-level layout attributes
   * get no parent to apply to and the caller must place getRoot itself.
   */
  @NonNull
  public static DutyStateBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so parent only supplies layout params;
   * when attachToParent is true the root is added afterwards with addView, and a null parent then
   * throws NullPointerException at that call.
   */
  @NonNull
  public static DutyStateBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.duty_state_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so the views are resolved from the same tree that is now
    // attached.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all thirteen required ids; the root itself must be a
   * ScrollView for the final cast to succeed.
   */
  @NonNull
  public static DutyStateBottomViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and breaks out, id still
    // names the view that failed. Lookups run in the listed order, so if dragHandle and switchview
    // are both absent, only dragHandle is reported.
    missingId: {
      id = R.id.divLine;
      View divLine = ViewBindings.findChildViewById(rootView, id);
      if (divLine == null) {
        break missingId;
      }

      id = R.id.dragHandle;
      FrameLayout dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.driverDutyBtn;
      DutyStateButton driverDutyBtn = ViewBindings.findChildViewById(rootView, id);
      if (driverDutyBtn == null) {
        break missingId;
      }

      id = R.id.dutyStateBottomViewContainer;
      ConstraintLayout dutyStateBottomViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (dutyStateBottomViewContainer == null) {
        break missingId;
      }

      id = R.id.offDutyBtn;
      DutyStateButton offDutyBtn = ViewBindings.findChildViewById(rootView, id);
      if (offDutyBtn == null) {
        break missingId;
      }

      id = R.id.onDutyBtn;
      DutyStateButton onDutyBtn = ViewBindings.findChildViewById(rootView, id);
      if (onDutyBtn == null) {
        break missingId;
      }

      id = R.id.passengerBtn;
      DutyStateButton passengerBtn = ViewBindings.findChildViewById(rootView, id);
      if (passengerBtn == null) {
        break missingId;
      }

      id = R.id.personalBtn;
      DutyStateButton personalBtn = ViewBindings.findChildViewById(rootView, id);
      if (personalBtn == null) {
        break missingId;
      }

      id = R.id.schedulerSection;
      DutyStateSchedulerSection schedulerSection = ViewBindings.findChildViewById(rootView, id);
      if (schedulerSection == null) {
        break missingId;
      }

      id = R.id.switchGroup;
      Group switchGroup = ViewBindings.findChildViewById(rootView, id);
      if (switchGroup == null) {
        break missingId;
      }

      id = R.id.switchview;
      MySwitchView switchview = ViewBindings.findChildViewById(rootView, id);
      if (switchview == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root cast happens here, after the
      // children, so a root of the wrong class surfaces as ClassCastException only once every
      // child has been found.
      return new DutyStateBottomViewBinding((ScrollView) rootView, divLine, dragHandle,
          driverDutyBtn, dutyStateBottomViewContainer, offDutyBtn, onDutyBtn, passengerBtn,
          personalBtn, schedulerSection, switchGroup, switchview, textView5, textView6);
    }
    // Turns the numeric id into its resource name of the form package:id/entry; a failed
    // dragHandle lookup gives a message ending in id/dragHandle, which names the absent view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
