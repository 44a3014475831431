/*
 * Binds the duty-state popup layout, whose root is a RelativeLayout. The inflate overloads create
 * that root and pass it to bind, which looks up the message text, positive button, title and radio
 * button and builds the holder only if all four exist. Callers then read the final public fields
 * and place getRoot() in their own container.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

public final class NewuiDutystatePopupBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView popupMessage;

  @NonNull
  public final AppCompatButton popupPositiveBtn;

  @NonNull
  public final AppCompatTextView popupTitle;

  @NonNull
  public final RadioButton radioButton;

  private NewuiDutystatePopupBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView popupMessage, @NonNull AppCompatButton popupPositiveBtn,
      @NonNull AppCompatTextView popupTitle, @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.popupMessage = popupMessage;
    this.popupPositiveBtn = popupPositiveBtn;
    this.popupTitle = popupTitle;
    this.radioButton = radioButton;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewuiDutystatePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the popup is inflated detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewuiDutystatePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params; attaching
    // manually afterwards keeps bind working on the popup's own root.
    View root = inflater.inflate(R.layout.newui_dutystate_popup, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewuiDutystatePopupBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup jumps past the block with id still holding that view's id. For example, a
    // layout that has the first three views but no radioButton passes three checks and fails only
    // on the fourth, naming radioButton.
    missingId: {
      id = R.id.popupMessage;
      AppCompatTextView popupMessage = ViewBindings.findChildViewById(rootView, id);
      if (popupMessage == null) {
        break missingId;
      }

      id = R.id.popupPositiveBtn;
      AppCompatButton popupPositiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (popupPositiveBtn == null) {
        break missingId;
      }

      id = R.id.popupTitle;
      AppCompatTextView popupTitle = ViewBindings.findChildViewById(rootView, id);
      if (popupTitle == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new NewuiDutystatePopupBinding((RelativeLayout) rootView, popupMessage,
          popupPositiveBtn, popupTitle, radioButton);
    }
    // The numeric id is resolved to its resource name so the exception text identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
