/*
 * Wraps the calendar_picker_b layout so callers reach its apply and cancel controls, the two arrow
 * buttons, the CalendarPickerViewB, the drag handle, the last-seven-days checkbox and the
 * picked-date label through typed final fields instead of repeated lookups. Both inflate overloads
 * end in bind. bind resolves each view by ID in a fixed order and passes them to the private
 * constructor, so a binding exists only once every view was found. The root must be a
 * ConstraintLayout.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.views.cutomeVIews.rangedatepicker.CalendarPickerViewB;

public final class CalendarPickerBBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton applyButton;

  @NonNull
  public final ImageButton arrowLeft;

  @NonNull
  public final ImageButton arrowRight;

  @NonNull
  public final CalendarPickerViewB calendar;

  @NonNull
  public final AppCompatTextView cancelButton;

  @NonNull
  public final FrameLayout dragHandle;

  @NonNull
  public final CheckBox lastSevenDaysCheckbox;

  @NonNull
  public final AppCompatTextView pickedDateText;

  /**
   * Only bind calls this, after each lookup succeeded, so none of the references stored here is
   * null.
   */
  private CalendarPickerBBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton applyButton, @NonNull ImageButton arrowLeft,
      @NonNull ImageButton arrowRight, @NonNull CalendarPickerViewB calendar,
      @NonNull AppCompatTextView cancelButton, @NonNull FrameLayout dragHandle,
      @NonNull CheckBox lastSevenDaysCheckbox, @NonNull AppCompatTextView pickedDateText) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.calendar = calendar;
    this.cancelButton = cancelButton;
    this.dragHandle = dragHandle;
    this.lastSevenDaysCheckbox = lastSevenDaysCheckbox;
    this.pickedDateText = pickedDateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated view gets no layout params from a parent and is not attached;
   * delegates to the three-argument form.
   */
  @NonNull
  public static CalendarPickerBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent is passed to inflate only so the root's layout attributes are resolved against it.
   * Attaching happens separately through addView, and only when attachToParent is true; in that
   * case parent must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static CalendarPickerBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_picker_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first required view not found. A root that is not a
   * ConstraintLayout fails instead with a ClassCastException at the final cast, after all lookups.
   */
  @NonNull
  public static CalendarPickerBBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block. Because id was set just before the
    // lookup, the code after the block reports exactly the view that was missing; for example, a
    // layout lacking dragHandle yields the resource name of R.id.dragHandle.
    missingId: {
      id = R.id.applyButton;
      AppCompatButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.arrowLeft;
      ImageButton arrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (arrowLeft == null) {
        break missingId;
      }

      id = R.id.arrowRight;
      ImageButton arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.calendar;
      CalendarPickerViewB calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      AppCompatTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dragHandle;
      FrameLayout dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.lastSevenDaysCheckbox;
      CheckBox lastSevenDaysCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (lastSevenDaysCheckbox == null) {
        break missingId;
      }

      id = R.id.pickedDateText;
      AppCompatTextView pickedDateText = ViewBindings.findChildViewById(rootView, id);
      if (pickedDateText == null) {
        break missingId;
      }

      return new CalendarPickerBBinding((ConstraintLayout) rootView, applyButton, arrowLeft,
          arrowRight, calendar, cancelButton, dragHandle, lastSevenDaysCheckbox, pickedDateText);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
