/*
 * Binds the two-button popup layout: the inflate overloads create its RelativeLayout root and hand
 * it to bind, which resolves the message, negative control, positive button and title. A holder is
 * built only when all four are found; otherwise bind throws, naming the first absent id. getRoot
 * gives the root for display.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

public final class NewuiTwoButtonsPopupBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView popupMessage;

  /**
   * The negative control is typed as an AppCompatTextView rather than a button, so callers get
   * only TextView members on it, while the positive one is an AppCompatButton.
   */
  @NonNull
  public final AppCompatTextView popupNegativeBtn;

  @NonNull
  public final AppCompatButton popupPositiveBtn;

  @NonNull
  public final AppCompatTextView popupTitle;

  private NewuiTwoButtonsPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView popupMessage, @NonNull AppCompatTextView popupNegativeBtn,
      @NonNull AppCompatButton popupPositiveBtn, @NonNull AppCompatTextView popupTitle) {
    this.rootView = rootView;
    this.popupMessage = popupMessage;
    this.popupNegativeBtn = popupNegativeBtn;
    this.popupPositiveBtn = popupPositiveBtn;
    this.popupTitle = popupTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewuiTwoButtonsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewuiTwoButtonsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false lets the inflater create fitting layout params
    // while still returning the popup's own root.
    View root = inflater.inflate(R.layout.newui_two_buttons_popup, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewuiTwoButtonsPopupBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out with id pointing at that view; for example, a layout without
    // popupNegativeBtn fails at the second check even if popupTitle is also absent.
    missingId: {
      id = R.id.popupMessage;
      AppCompatTextView popupMessage = ViewBindings.findChildViewById(rootView, id);
      if (popupMessage == null) {
        break missingId;
      }

      id = R.id.popupNegativeBtn;
      AppCompatTextView popupNegativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (popupNegativeBtn == null) {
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

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new NewuiTwoButtonsPopupBinding((RelativeLayout) rootView, popupMessage,
          popupNegativeBtn, popupPositiveBtn, popupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
