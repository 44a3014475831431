/*
 * Binds the duty_state_scheduler_section_view layout, whose root is a ConstraintLayout, to
 * nineteen child views. These are seven SquareButtonView fields d1 through d7, two background
 * views, four plain labels, and six timePicker fields, one Hours, Minutes and AMPM view each for
 * Start and End. Both inflate overloads end in bind, the sole route to an instance because the
 * constructor is private. bind resolves every id in a fixed order, then builds the binding with
 * all of them or throws at the first one it cannot find, so no field of a returned binding is
 * null. The Start fields are typed AppCompatTextView while the End ones are plain TextView, so the
 * layout must use matching classes.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.views.cutomeVIews.SquareButtonView;

public final class DutyStateSchedulerSectionViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to ConstraintLayout when the binding
   * is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
  public final View scheduleBeginTvBg;

  @NonNull
  public final View scheduleEndTvBg;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView timePickerAMPMEnd;

  /**
   * Typed AppCompatTextView, unlike its End counterpart; bind assigns the looked-up view to this
   * type, so a plain TextView under this id fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView timePickerAMPMStart;

  @NonNull
  public final TextView timePickerHoursEnd;

  @NonNull
  public final AppCompatTextView timePickerHoursStart;

  @NonNull
  public final TextView timePickerMinutesEnd;

  @NonNull
  public final AppCompatTextView timePickerMinutesStart;

  /**
   * Stores each reference unchanged; the argument order must line up with the call in bind, and
   * because several positions share a type, a swapped pair would still compile.
   */
  private DutyStateSchedulerSectionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SquareButtonView d1, @NonNull SquareButtonView d2, @NonNull SquareButtonView d3,
      @NonNull SquareButtonView d4, @NonNull SquareButtonView d5, @NonNull SquareButtonView d6,
      @NonNull SquareButtonView d7, @NonNull View scheduleBeginTvBg,
      @NonNull View scheduleEndTvBg, @NonNull TextView textView10, @NonNull TextView textView11,
      @NonNull TextView textView12, @NonNull TextView textView9, @NonNull TextView timePickerAMPMEnd,
      @NonNull AppCompatTextView timePickerAMPMStart, @NonNull TextView timePickerHoursEnd,
      @NonNull AppCompatTextView timePickerHoursStart, @NonNull TextView timePickerMinutesEnd,
      @NonNull AppCompatTextView timePickerMinutesStart) {
    this.rootView = rootView;
    this.d1 = d1;
    this.d2 = d2;
    this.d3 = d3;
    this.d4 = d4;
    this.d5 = d5;
    this.d6 = d6;
    this.d7 = d7;
    this.scheduleBeginTvBg = scheduleBeginTvBg;
    this.scheduleEndTvBg = scheduleEndTvBg;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView9 = textView9;
    this.timePickerAMPMEnd = timePickerAMPMEnd;
    this.timePickerAMPMStart = timePickerAMPMStart;
    this.timePickerHoursEnd = timePickerHoursEnd;
    this.timePickerHoursStart = timePickerHoursStart;
    this.timePickerMinutesEnd = timePickerMinutesEnd;
    this.timePickerMinutesStart = timePickerMinutesStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach; the caller places getRoot in a
   * container itself.
   */
  @NonNull
  public static DutyStateSchedulerSectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so parent only lends layout params; if attachToParent is true the
   * root is then added by addView, which needs a non-null parent.
   */
  @NonNull
  public static DutyStateSchedulerSectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.duty_state_scheduler_section_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView may come from inflate or from a view tree built elsewhere; it must be a
   * ConstraintLayout and contain all nineteen ids.
   */
  @NonNull
  public static DutyStateSchedulerSectionViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup so that after a break it holds the failing id. Lookup order
    // decides what is reported: with d3 and textView9 both absent, the exception names d3.
    missingId: {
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

      id = R.id.scheduleBeginTvBg;
      View scheduleBeginTvBg = ViewBindings.findChildViewById(rootView, id);
      if (scheduleBeginTvBg == null) {
        break missingId;
      }

      id = R.id.scheduleEndTvBg;
      View scheduleEndTvBg = ViewBindings.findChildViewById(rootView, id);
      if (scheduleEndTvBg == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.timePickerAMPMEnd;
      TextView timePickerAMPMEnd = ViewBindings.findChildViewById(rootView, id);
      if (timePickerAMPMEnd == null) {
        break missingId;
      }

      id = R.id.timePickerAMPMStart;
      // The generic lookup result is cast to the declared type on assignment, so a view that is
      // not an AppCompatTextView throws ClassCastException here before the null check, not the
      // missing-view exception.
      AppCompatTextView timePickerAMPMStart = ViewBindings.findChildViewById(rootView, id);
      if (timePickerAMPMStart == null) {
        break missingId;
      }

      id = R.id.timePickerHoursEnd;
      TextView timePickerHoursEnd = ViewBindings.findChildViewById(rootView, id);
      if (timePickerHoursEnd == null) {
        break missingId;
      }

      id = R.id.timePickerHoursStart;
      AppCompatTextView timePickerHoursStart = ViewBindings.findChildViewById(rootView, id);
      if (timePickerHoursStart == null) {
        break missingId;
      }

      id = R.id.timePickerMinutesEnd;
      TextView timePickerMinutesEnd = ViewBindings.findChildViewById(rootView, id);
      if (timePickerMinutesEnd == null) {
        break missingId;
      }

      id = R.id.timePickerMinutesStart;
      AppCompatTextView timePickerMinutesStart = ViewBindings.findChildViewById(rootView, id);
      if (timePickerMinutesStart == null) {
        break missingId;
      }

      // Only reached after every one of the nineteen lookups returned non-null.
      return new DutyStateSchedulerSectionViewBinding((ConstraintLayout) rootView, d1, d2, d3, d4,
          d5, d6, d7, scheduleBeginTvBg, scheduleEndTvBg, textView10, textView11, textView12,
          textView9, timePickerAMPMEnd, timePickerAMPMStart, timePickerHoursEnd,
          timePickerHoursStart, timePickerMinutesEnd, timePickerMinutesStart);
    }
    // Resolves the recorded id to its package:id/entry form, for example one ending in id/d3, and
    // reports it in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
