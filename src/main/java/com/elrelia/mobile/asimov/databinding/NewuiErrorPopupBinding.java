/*
 * Binds the error popup layout: the inflate overloads build its RelativeLayout root and hand it to
 * bind, which resolves the message text, positive button and title. bind returns a holder only
 * when all three are present; otherwise it throws, naming the first absent id. getRoot exposes the
 * root for the caller to display.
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

public final class NewuiErrorPopupBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView popupMessage;

  @NonNull
  public final AppCompatButton popupPositiveBtn;

  @NonNull
  public final AppCompatTextView popupTitle;

  private NewuiErrorPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView popupMessage, @NonNull AppCompatButton popupPositiveBtn,
      @NonNull AppCompatTextView popupTitle) {
    this.rootView = rootView;
    this.popupMessage = popupMessage;
    this.popupPositiveBtn = popupPositiveBtn;
    this.popupTitle = popupTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewuiErrorPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewuiErrorPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root suitable layout params while keeping
    // the returned view the popup itself rather than the parent.
    View root = inflater.inflate(R.layout.newui_error_popup, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewuiErrorPopupBinding bind(@NonNull View rootView) {
    int id;
    // Success returns from inside this labeled block, and any null lookup breaks out to the throw,
    // with id set to the view that failed.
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

      // The cast requires a RelativeLayout root; other root types throw ClassCastException.
      return new NewuiErrorPopupBinding((RelativeLayout) rootView, popupMessage, popupPositiveBtn,
          popupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
