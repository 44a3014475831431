/*
 * Binds a two-button popup variant with the same four views and the same types as
 * NewuiTwoButtonsPopupBinding; only the layout resource it inflates differs. The inflate overloads
 * create the RelativeLayout root and pass it to bind, which checks message, negative control,
 * positive button and title in that order. bind throws a NullPointerException naming the first
 * absent id, so a returned binding always has every field set.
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

public final class NewuiTwoButtonsPopupNoDmBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView popupMessage;

  /**
   * Typed as a text view, not a button, so only TextView members are available on the negative
   * control.
   */
  @NonNull
  public final AppCompatTextView popupNegativeBtn;

  @NonNull
  public final AppCompatButton popupPositiveBtn;

  @NonNull
  public final AppCompatTextView popupTitle;

  private NewuiTwoButtonsPopupNoDmBinding(@NonNull RelativeLayout rootView,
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
  public static NewuiTwoButtonsPopupNoDmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller gets a detached root with no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewuiTwoButtonsPopupNoDmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This layout resource is the only thing separating this class from its two-button sibling;
    // the parent is passed only for layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.newui_two_buttons_popup_no_dm, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewuiTwoButtonsPopupNoDmBinding bind(@NonNull View rootView) {
    int id;
    // Success returns from inside the labeled block, and a failed lookup breaks to the throw with
    // id left on the missing view.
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

      // A root other than RelativeLayout makes this cast throw ClassCastException.
      return new NewuiTwoButtonsPopupNoDmBinding((RelativeLayout) rootView, popupMessage,
          popupNegativeBtn, popupPositiveBtn, popupTitle);
    }
    // The id is turned into its resource name so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
