/*
 * Inflates the personal_calendar layout and wraps its ScrollView root together with a
 * CalendarPickerView, buttons, titles, images and separator views. The inflate overloads build the
 * tree and pass it to bind. bind fills twelve fields by id lookup and one from the root itself,
 * then constructs the binding. A lookup that returns null aborts with an exception naming that id,
 * so callers never receive a partly filled binding.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.views.cutomeVIews.rangedatepicker.CalendarPickerView;

public final class PersonalCalendarBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CalendarPickerView calendarView;

  @NonNull
  public final Button deleteDutyBtn;

  @NonNull
  public final Button endTime;

  @NonNull
  public final AppCompatTextView endTimeTitle;

  @NonNull
  public final ConstraintLayout entireViewContainer;

  @NonNull
  public final ImageView imageView;

  /**
   * The same object as rootView: bind fills it by casting the root rather than by searching for a
   * child.
   */
  @NonNull
  public final ScrollView personalCalendarScroller;

  @NonNull
  public final View seperator1;

  @NonNull
  public final View seperator2;

  @NonNull
  public final Button setCalendarBtn;

  @NonNull
  public final ImageView startBtnImg;

  @NonNull
  public final Button startTimeBtn;

  @NonNull
  public final AppCompatTextView startTimeTitle;

  /**
   * Private; called only from bind once every lookup has succeeded.
   */
  private PersonalCalendarBinding(@NonNull ScrollView rootView,
      @NonNull CalendarPickerView calendarView, @NonNull Button deleteDutyBtn,
      @NonNull Button endTime, @NonNull AppCompatTextView endTimeTitle,
      @NonNull ConstraintLayout entireViewContainer, @NonNull ImageView imageView,
      @NonNull ScrollView personalCalendarScroller, @NonNull View seperator1,
      @NonNull View seperator2, @NonNull Button setCalendarBtn, @NonNull ImageView startBtnImg,
      @NonNull Button startTimeBtn, @NonNull AppCompatTextView startTimeTitle) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.deleteDutyBtn = deleteDutyBtn;
    this.endTime = endTime;
    this.endTimeTitle = endTimeTitle;
    this.entireViewContainer = entireViewContainer;
    this.imageView = imageView;
    this.personalCalendarScroller = personalCalendarScroller;
    this.seperator1 = seperator1;
    this.seperator2 = seperator2;
    this.setCalendarBtn = setCalendarBtn;
    this.startBtnImg = startBtnImg;
    this.startTimeBtn = startTimeBtn;
    this.startTimeTitle = startTimeTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is asked not to attach, so it returns the ScrollView root itself rather than the
    // parent, which bind requires.
    View root = inflater.inflate(R.layout.personal_calendar, parent, false);
    // Calling with true and a null parent fails at parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalCalendarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every id is assigned to id before its lookup, so breaking out of this block leaves the
    // failing id for the message below.
    missingId: {
      id = R.id.calendarView;
      CalendarPickerView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.delete_duty_btn;
      Button deleteDutyBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteDutyBtn == null) {
        break missingId;
      }

      id = R.id.endTime;
      Button endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.endTimeTitle;
      AppCompatTextView endTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTitle == null) {
        break missingId;
      }

      id = R.id.entireViewContainer;
      ConstraintLayout entireViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (entireViewContainer == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is already the view this field refers to, so no lookup or null check is made, and
      // id is not updated at this step. The cast fails with ClassCastException if the root is not
      // a ScrollView.
      ScrollView personalCalendarScroller = (ScrollView) rootView;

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

      id = R.id.setCalendarBtn;
      Button setCalendarBtn = ViewBindings.findChildViewById(rootView, id);
      if (setCalendarBtn == null) {
        break missingId;
      }

      id = R.id.startBtnImg;
      ImageView startBtnImg = ViewBindings.findChildViewById(rootView, id);
      if (startBtnImg == null) {
        break missingId;
      }

      id = R.id.startTimeBtn;
      Button startTimeBtn = ViewBindings.findChildViewById(rootView, id);
      if (startTimeBtn == null) {
        break missingId;
      }

      id = R.id.startTimeTitle;
      AppCompatTextView startTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTitle == null) {
        break missingId;
      }

      // rootView is cast twice, here for the private root and above for personalCalendarScroller,
      // so both fields hold one view.
      return new PersonalCalendarBinding((ScrollView) rootView, calendarView, deleteDutyBtn,
          endTime, endTimeTitle, entireViewContainer, imageView, personalCalendarScroller,
          seperator1, seperator2, setCalendarBtn, startBtnImg, startTimeBtn, startTimeTitle);
    }
    // For example, a layout without setCalendarBtn produces a message whose resource name ends in
    // id/setCalendarBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
