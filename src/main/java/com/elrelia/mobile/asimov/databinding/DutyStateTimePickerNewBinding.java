/*
 * Binds the duty_state_time_picker_new layout, whose root is a ConstraintLayout. Its fields are
 * three LoopView fields named hours, minutes and amPm, a cancel text view, a set button, a drag
 * handle and a divider line. Both inflate overloads end in bind, which looks up seven children by
 * id in a fixed order and throws naming the first one not found. timePickerConstraintLayout is not
 * looked up: it is the root itself, so it and getRoot return one object. Every field is final and
 * non-null once bind returns.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.customViews.newui.LoopView;

public final class DutyStateTimePickerNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoopView amPm;

  /**
   * Typed AppCompatTextView rather than a button class; the view under this id must be that class
   * or a subclass for bind's assignment to succeed.
   */
  @NonNull
  public final AppCompatTextView cancelButton;

  @NonNull
  public final View divLine;

  @NonNull
  public final FrameLayout dragHandle;

  @NonNull
  public final LoopView hours;

  @NonNull
  public final LoopView minutes;

  @NonNull
  public final AppCompatButton setButton;

  @NonNull
  public final ConstraintLayout timePickerConstraintLayout;

  /**
   * Private; bind passes the root twice, once as rootView and once as timePickerConstraintLayout.
   */
  private DutyStateTimePickerNewBinding(@NonNull ConstraintLayout rootView, @NonNull LoopView amPm,
      @NonNull AppCompatTextView cancelButton, @NonNull View divLine,
      @NonNull FrameLayout dragHandle, @NonNull LoopView hours, @NonNull LoopView minutes,
      @NonNull AppCompatButton setButton, @NonNull ConstraintLayout timePickerConstraintLayout) {
    this.rootView = rootView;
    this.amPm = amPm;
    this.cancelButton = cancelButton;
    this.divLine = divLine;
    this.dragHandle = dragHandle;
    this.hours = hours;
    this.minutes = minutes;
    this.setButton = setButton;
    this.timePickerConstraintLayout = timePickerConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DutyStateTimePickerNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lends layout params since attachToRoot is false; attachToParent true needs a
   * non-null parent for the later addView.
   */
  @NonNull
  public static DutyStateTimePickerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.duty_state_time_picker_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DutyStateTimePickerNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Because id is set before each lookup, a null result leaves id naming that view; if hours and
    // setButton were both absent, hours is reported since it is checked first.
    missingId: {
      id = R.id.amPm;
      LoopView amPm = ViewBindings.findChildViewById(rootView, id);
      if (amPm == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      AppCompatTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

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

      id = R.id.hours;
      LoopView hours = ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }

      id = R.id.minutes;
      LoopView minutes = ViewBindings.findChildViewById(rootView, id);
      if (minutes == null) {
        break missingId;
      }

      id = R.id.setButton;
      AppCompatButton setButton = ViewBindings.findChildViewById(rootView, id);
      if (setButton == null) {
        break missingId;
      }

      // The root doubles as this field, so it needs no lookup and can never be the reported id;
      // the cast throws ClassCastException if the root is another layout class.
      ConstraintLayout timePickerConstraintLayout = (ConstraintLayout) rootView;

      return new DutyStateTimePickerNewBinding((ConstraintLayout) rootView, amPm, cancelButton,
          divLine, dragHandle, hours, minutes, setButton, timePickerConstraintLayout);
    }
    // Converts the recorded id to its package:id/entry form for the exception message, for example
    // one ending in id/hours.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
