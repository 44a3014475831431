/*
 * Gives typed access to the views of the duty-state selection layout. Both inflate overloads
 * inflate R.layout.mobile_duty_states_selection_view and hand the root to bind. bind looks up each
 * child by id, wraps the four included duty-state views in their own DutyStateViewBinding, and
 * passes everything to the private constructor. Inflating here or binding an existing root both go
 * through the same lookups, so a layout that lacks any listed id fails inside bind rather than
 * later, when a field is used.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.views.cutomeVIews.SquareButtonView;
import com.elrelia.mobile.asimov.views.cutomeVIews.dutyState.PersonalCalendarView;

/**
 * Binding for the layout that holds the different duty states.
 */
public final class MobileDutyStatesSelectionViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the root to RelativeLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View calendarObscura;

  @NonNull
  public final SwitchCompat calendarSwitch;

  @NonNull
  public final LinearLayout calendarSwitchContainer;

  @NonNull
  public final AppCompatTextView calendarTitle;

  /**
   * Same object as rootView: bind fills it by casting the root instead of by an id lookup, so the
   * layout needs no separate container id.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final SquareButtonView d1;

  @NonNull
  public final SquareButtonView d2;

  @NonNull
  public final SquareButtonView d3;

  @NonNull
  public final SquareButtonView d4;

  @NonNull
  public final SquareButtonView d5;

  @NonNull
  public final SquareButtonView d6;

  @NonNull
  public final SquareButtonView d7;

  @NonNull
  public final LinearLayout dutyStatesSection;

  @NonNull
  public final AppCompatTextView endTimeTitle;

  @NonNull
  public final LinearLayout h2;

  /**
   * Nested binding over an included layout; that layout's children are reached through it, and its
   * root through offDutyView.getRoot().
   */
  @NonNull
  public final DutyStateViewBinding offDutyView;

  @NonNull
  public final DutyStateViewBinding onDutyView;

  @NonNull
  public final DutyStateViewBinding passengerDutyView;

  @NonNull
  public final PersonalCalendarView personalCalendarView;

  @NonNull
  public final DutyStateViewBinding personalDutyView;

  @NonNull
  public final LinearLayout scheduleSectionView;

  @NonNull
  public final SwitchCompat scheduleSwitch;

  @NonNull
  public final LinearLayout scheduleSwitchContainer;

  @NonNull
  public final AppCompatTextView scheduleTitle;

  @NonNull
  public final Button schedulerEndTime;

  @NonNull
  public final ImageView schedulerEndTimeBtnImg;

  @NonNull
  public final Button schedulerStartTime;

  @NonNull
  public final ImageView schedulerStartTimeBtnImg;

  @NonNull
  public final View seperator1;

  @NonNull
  public final View seperator2;

  @NonNull
  public final View seperator3;

  @NonNull
  public final AppCompatTextView startTimeTitle;

  @NonNull
  public final LinearLayout switchGroup;

  /**
   * Private, so instances come only from bind, which has already found every argument in the same
   * view tree.
   */
  private MobileDutyStatesSelectionViewBinding(@NonNull RelativeLayout rootView,
      @NonNull View calendarObscura, @NonNull SwitchCompat calendarSwitch,
      @NonNull LinearLayout calendarSwitchContainer, @NonNull AppCompatTextView calendarTitle,
      @NonNull RelativeLayout container, @NonNull SquareButtonView d1, @NonNull SquareButtonView d2,
      @NonNull SquareButtonView d3, @NonNull SquareButtonView d4, @NonNull SquareButtonView d5,
      @NonNull SquareButtonView d6, @NonNull SquareButtonView d7,
      @NonNull LinearLayout dutyStatesSection, @NonNull AppCompatTextView endTimeTitle,
      @NonNull LinearLayout h2, @NonNull DutyStateViewBinding offDutyView,
      @NonNull DutyStateViewBinding onDutyView, @NonNull DutyStateViewBinding passengerDutyView,
      @NonNull PersonalCalendarView personalCalendarView,
      @NonNull DutyStateViewBinding personalDutyView, @NonNull LinearLayout scheduleSectionView,
      @NonNull SwitchCompat scheduleSwitch, @NonNull LinearLayout scheduleSwitchContainer,
      @NonNull AppCompatTextView scheduleTitle, @NonNull Button schedulerEndTime,
      @NonNull ImageView schedulerEndTimeBtnImg, @NonNull Button schedulerStartTime,
      @NonNull ImageView schedulerStartTimeBtnImg, @NonNull View seperator1,
      @NonNull View seperator2, @NonNull View seperator3, @NonNull AppCompatTextView startTimeTitle,
      @NonNull LinearLayout switchGroup) {
    // Every field is final and set once here, so a binding never changes which views it points to;
    // to track a new tree, call bind again.
    this.rootView = rootView;
    this.calendarObscura = calendarObscura;
    this.calendarSwitch = calendarSwitch;
    this.calendarSwitchContainer = calendarSwitchContainer;
    this.calendarTitle = calendarTitle;
    this.container = container;
    this.d1 = d1;
    this.d2 = d2;
    this.d3 = d3;
    this.d4 = d4;
    this.d5 = d5;
    this.d6 = d6;
    this.d7 = d7;
    this.dutyStatesSection = dutyStatesSection;
    this.endTimeTitle = endTimeTitle;
    this.h2 = h2;
    this.offDutyView = offDutyView;
    this.onDutyView = onDutyView;
    this.passengerDutyView = passengerDutyView;
    this.personalCalendarView = personalCalendarView;
    this.personalDutyView = personalDutyView;
    this.scheduleSectionView = scheduleSectionView;
    this.scheduleSwitch = scheduleSwitch;
    this.scheduleSwitchContainer = scheduleSwitchContainer;
    this.scheduleTitle = scheduleTitle;
    this.schedulerEndTime = schedulerEndTime;
    this.schedulerEndTimeBtnImg = schedulerEndTimeBtnImg;
    this.schedulerStartTime = schedulerStartTime;
    this.schedulerStartTimeBtnImg = schedulerStartTimeBtnImg;
    this.seperator1 = seperator1;
    this.seperator2 = seperator2;
    this.seperator3 = seperator3;
    this.startTimeTitle = startTimeTitle;
    this.switchGroup = switchGroup;
  }

  /**
   * Narrows the ViewBinding return type, so callers get the root as a RelativeLayout without
   * casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a parent and stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static MobileDutyStatesSelectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobileDutyStatesSelectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given with attachToRoot false so LayoutInflater can still build layout params
    // suited to parent, while the call returns the inflated root rather than parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.mobile_duty_states_selection_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so both inflate paths get the same
    // id checks.
    return bind(root);
  }

  /**
   * Checks ids in a fixed order and stops at the first one not found. If the first four lookups
   * succeed but the root is not a RelativeLayout, the container cast throws ClassCastException
   * instead.
   */
  @NonNull
  public static MobileDutyStatesSelectionViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.calendarObscura;
      View calendarObscura = ViewBindings.findChildViewById(rootView, id);
      if (calendarObscura == null) {
        break missingId;
      }

      id = R.id.calendarSwitch;
      SwitchCompat calendarSwitch = ViewBindings.findChildViewById(rootView, id);
      if (calendarSwitch == null) {
        break missingId;
      }

      id = R.id.calendarSwitchContainer;
      LinearLayout calendarSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (calendarSwitchContainer == null) {
        break missingId;
      }

      id = R.id.calendarTitle;
      AppCompatTextView calendarTitle = ViewBindings.findChildViewById(rootView, id);
      if (calendarTitle == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as container, and this cast throws
      // ClassCastException if the root is another kind of view.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.d1;
      SquareButtonView d1 = ViewBindings.findChildViewById(rootView, id);
      if (d1 == null) {
        break missingId;
      }

      id = R.id.d2;
      SquareButtonView d2 = ViewBindings.findChildViewById(rootView, id);
      if (d2 == null) {
        break missingId;
      }

      id = R.id.d3;
      SquareButtonView d3 = ViewBindings.findChildViewById(rootView, id);
      if (d3 == null) {
        break missingId;
      }

      id = R.id.d4;
      SquareButtonView d4 = ViewBindings.findChildViewById(rootView, id);
      if (d4 == null) {
        break missingId;
      }

      id = R.id.d5;
      SquareButtonView d5 = ViewBindings.findChildViewById(rootView, id);
      if (d5 == null) {
        break missingId;
      }

      id = R.id.d6;
      SquareButtonView d6 = ViewBindings.findChildViewById(rootView, id);
      if (d6 == null) {
        break missingId;
      }

      id = R.id.d7;
      SquareButtonView d7 = ViewBindings.findChildViewById(rootView, id);
      if (d7 == null) {
        break missingId;
      }

      id = R.id.dutyStatesSection;
      LinearLayout dutyStatesSection = ViewBindings.findChildViewById(rootView, id);
      if (dutyStatesSection == null) {
        break missingId;
      }

      id = R.id.endTimeTitle;
      AppCompatTextView endTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTitle == null) {
        break missingId;
      }

      id = R.id.h2;
      LinearLayout h2 = ViewBindings.findChildViewById(rootView, id);
      if (h2 == null) {
        break missingId;
      }

      // Raw root of an included layout. It is used only to build the nested binding below and is
      // not stored.
      id = R.id.offDutyView;
      View offDutyView = ViewBindings.findChildViewById(rootView, id);
      if (offDutyView == null) {
        break missingId;
      }
      // The included layout is found by its include id and its own children are then bound; the
      // nested binding, not the raw view, goes to the constructor.
      DutyStateViewBinding binding_offDutyView = DutyStateViewBinding.bind(offDutyView);

      id = R.id.onDutyView;
      View onDutyView = ViewBindings.findChildViewById(rootView, id);
      if (onDutyView == null) {
        break missingId;
      }
      DutyStateViewBinding binding_onDutyView = DutyStateViewBinding.bind(onDutyView);

      id = R.id.passengerDutyView;
      View passengerDutyView = ViewBindings.findChildViewById(rootView, id);
      if (passengerDutyView == null) {
        break missingId;
      }
      DutyStateViewBinding binding_passengerDutyView = DutyStateViewBinding.bind(passengerDutyView);

      id = R.id.personalCalendarView;
      // Custom view types are matched only by id. The generic lookup returns the view as the
      // declared type, so a view of another class under this id would throw ClassCastException on
      // assignment.
      PersonalCalendarView personalCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (personalCalendarView == null) {
        break missingId;
      }

      id = R.id.personalDutyView;
      View personalDutyView = ViewBindings.findChildViewById(rootView, id);
      if (personalDutyView == null) {
        break missingId;
      }
      DutyStateViewBinding binding_personalDutyView = DutyStateViewBinding.bind(personalDutyView);

      id = R.id.scheduleSectionView;
      LinearLayout scheduleSectionView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleSectionView == null) {
        break missingId;
      }

      id = R.id.scheduleSwitch;
      SwitchCompat scheduleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (scheduleSwitch == null) {
        break missingId;
      }

      id = R.id.scheduleSwitchContainer;
      LinearLayout scheduleSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (scheduleSwitchContainer == null) {
        break missingId;
      }

      id = R.id.scheduleTitle;
      AppCompatTextView scheduleTitle = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTitle == null) {
        break missingId;
      }

      id = R.id.schedulerEndTime;
      Button schedulerEndTime = ViewBindings.findChildViewById(rootView, id);
      if (schedulerEndTime == null) {
        break missingId;
      }

      id = R.id.schedulerEndTimeBtnImg;
      ImageView schedulerEndTimeBtnImg = ViewBindings.findChildViewById(rootView, id);
      if (schedulerEndTimeBtnImg == null) {
        break missingId;
      }

      id = R.id.schedulerStartTime;
      Button schedulerStartTime = ViewBindings.findChildViewById(rootView, id);
      if (schedulerStartTime == null) {
        break missingId;
      }

      id = R.id.schedulerStartTimeBtnImg;
      ImageView schedulerStartTimeBtnImg = ViewBindings.findChildViewById(rootView, id);
      if (schedulerStartTimeBtnImg == null) {
        break missingId;
      }

      id = R.id.seperator1;
      View seperator1 = ViewBindings.findChildViewById(rootView, id);
      if (seperator1 == null) {
        break missingId;
      }

      id = R.id.seperator2;
      View seperator2 = ViewBindings.findChildViewById(rootView, id);
      if (seperator2 == null) {
        break missingId;
      }

      id = R.id.seperator3;
      View seperator3 = ViewBindings.findChildViewById(rootView, id);
      if (seperator3 == null) {
        break missingId;
      }

      id = R.id.startTimeTitle;
      AppCompatTextView startTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTitle == null) {
        break missingId;
      }

      id = R.id.switchGroup;
      LinearLayout switchGroup = ViewBindings.findChildViewById(rootView, id);
      if (switchGroup == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Arguments follow the constructor's parameter
      // order, so adding a view means editing the fields, the constructor and this call together.
      return new MobileDutyStatesSelectionViewBinding((RelativeLayout) rootView, calendarObscura,
          calendarSwitch, calendarSwitchContainer, calendarTitle, container, d1, d2, d3, d4, d5, d6,
          d7, dutyStatesSection, endTimeTitle, h2, binding_offDutyView, binding_onDutyView,
          binding_passengerDutyView, personalCalendarView, binding_personalDutyView,
          scheduleSectionView, scheduleSwitch, scheduleSwitchContainer, scheduleTitle,
          schedulerEndTime, schedulerEndTimeBtnImg, schedulerStartTime, schedulerStartTimeBtnImg,
          seperator1, seperator2, seperator3, startTimeTitle, switchGroup);
    }
    // id still holds the id of the lookup that failed, and getResourceName turns it into the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example com.elrelia.mobile.asimov:id/d3
    // when d3 is the first view missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
