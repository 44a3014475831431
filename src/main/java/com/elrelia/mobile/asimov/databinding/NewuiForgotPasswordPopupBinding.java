/*
 * Binds the forgot-password popup layout, which offers a username field with a clear button, a
 * loading indicator from the AVLoadingIndicatorView library, a Material card around the field, a
 * close image and the usual title, message and positive button. The inflate overloads create the
 * RelativeLayout root and pass it to bind, which resolves nine ids in a fixed order and builds the
 * holder only when every one is found. Any absent id ends bind with a NullPointerException naming
 * that id. All fields are final and set once by the private constructor.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.elrelia.mobile.asimov.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class NewuiForgotPasswordPopupBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton clearUsername;

  /**
   * Typed as the third-party loading indicator view, so the layout must declare that exact class
   * under this id, or the typed lookup result will not match.
   */
  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  @NonNull
  public final AppCompatTextView popupMessage;

  @NonNull
  public final AppCompatButton popupPositiveBtn;

  @NonNull
  public final AppCompatTextView popupTitle;

  @NonNull
  public final EditText username;

  /**
   * A Material card found by id; it is kept separate from the username EditText it likely wraps,
   * so each is reached directly.
   */
  @NonNull
  public final MaterialCardView usernameCV;

  @NonNull
  public final AppCompatTextView usernameTV;

  @NonNull
  public final ImageView xToClose;

  private NewuiForgotPasswordPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton clearUsername,
      @NonNull AVLoadingIndicatorView loadingIndicator, @NonNull AppCompatTextView popupMessage,
      @NonNull AppCompatButton popupPositiveBtn, @NonNull AppCompatTextView popupTitle,
      @NonNull EditText username, @NonNull MaterialCardView usernameCV,
      @NonNull AppCompatTextView usernameTV, @NonNull ImageView xToClose) {
    this.rootView = rootView;
    this.clearUsername = clearUsername;
    this.loadingIndicator = loadingIndicator;
    this.popupMessage = popupMessage;
    this.popupPositiveBtn = popupPositiveBtn;
    this.popupTitle = popupTitle;
    this.username = username;
    this.usernameCV = usernameCV;
    this.usernameTV = usernameTV;
    this.xToClose = xToClose;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewuiForgotPasswordPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the popup is inflated detached and without container layout params; the
    // caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewuiForgotPasswordPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done after inflation, so bind
    // receives the popup root and not the parent.
    View root = inflater.inflate(R.layout.newui_forgot_password_popup, parent, false);
    // parent must not be null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewuiForgotPasswordPopupBinding bind(@NonNull View rootView) {
    // Keeps the id currently being resolved, so that after a failed lookup it names the view
    // responsible.
    int id;
    missingId: {
      // Lookups run in the same order as the fields. If loadingIndicator and xToClose were both
      // absent, the exception would name loadingIndicator, since it is checked second and xToClose
      // last.
      id = R.id.clearUsername;
      ImageButton clearUsername = ViewBindings.findChildViewById(rootView, id);
      if (clearUsername == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      AVLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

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

      id = R.id.username;
      EditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.usernameCV;
      MaterialCardView usernameCV = ViewBindings.findChildViewById(rootView, id);
      if (usernameCV == null) {
        break missingId;
      }

      id = R.id.usernameTV;
      AppCompatTextView usernameTV = ViewBindings.findChildViewById(rootView, id);
      if (usernameTV == null) {
        break missingId;
      }

      id = R.id.xToClose;
      ImageView xToClose = ViewBindings.findChildViewById(rootView, id);
      if (xToClose == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; another root type throws ClassCastException
      // here.
      return new NewuiForgotPasswordPopupBinding((RelativeLayout) rootView, clearUsername,
          loadingIndicator, popupMessage, popupPositiveBtn, popupTitle, username, usernameCV,
          usernameTV, xToClose);
    }
    // Reached only through a break, so id is always the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
