/*
 * Binds the change_password layout: a ScrollView root holding a ConstraintLayout container with
 * title, message, two password fields, a done button and an AVLoadingIndicatorView. Each password
 * field has a MaterialCardView, a label and a show-password ImageButton. Callers use inflate or
 * bind, and both end in bind, which checks every required view in field order and fails on the
 * first absent one. The guideline is the one view allowed to be missing, so it is the only field
 * that can be null.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.elrelia.mobile.asimov.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class ChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout changePasswordContainer;

  @NonNull
  public final AppCompatButton changePasswordDoneBtn;

  @NonNull
  public final AppCompatTextView changePasswordMsg;

  @NonNull
  public final AppCompatTextView changePasswordTitle;

  @NonNull
  public final EditText confirmPassword;

  @NonNull
  public final MaterialCardView confirmPasswordCV;

  @NonNull
  public final AppCompatTextView confirmPasswordTV;

  /**
   * Callers must null-check this before use; every other view field is guaranteed non-null by
   * bind.
   */
  @Nullable
  public final Guideline guideline;

  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  @NonNull
  public final MaterialCardView newPasswordCV;

  @NonNull
  public final AppCompatTextView newPasswordTV;

  @NonNull
  public final EditText newpassword;

  @NonNull
  public final ImageButton showFirstPassword;

  @NonNull
  public final ImageButton showSecondPassword;

  /**
   * Receives views already resolved by bind; guideline is the only argument that may arrive as
   * null.
   */
  private ChangePasswordBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout changePasswordContainer,
      @NonNull AppCompatButton changePasswordDoneBtn, @NonNull AppCompatTextView changePasswordMsg,
      @NonNull AppCompatTextView changePasswordTitle, @NonNull EditText confirmPassword,
      @NonNull MaterialCardView confirmPasswordCV, @NonNull AppCompatTextView confirmPasswordTV,
      @Nullable Guideline guideline, @NonNull AVLoadingIndicatorView loadingIndicator,
      @NonNull MaterialCardView newPasswordCV, @NonNull AppCompatTextView newPasswordTV,
      @NonNull EditText newpassword, @NonNull ImageButton showFirstPassword,
      @NonNull ImageButton showSecondPassword) {
    this.rootView = rootView;
    this.changePasswordContainer = changePasswordContainer;
    this.changePasswordDoneBtn = changePasswordDoneBtn;
    this.changePasswordMsg = changePasswordMsg;
    this.changePasswordTitle = changePasswordTitle;
    this.confirmPassword = confirmPassword;
    this.confirmPasswordCV = confirmPasswordCV;
    this.confirmPasswordTV = confirmPasswordTV;
    this.guideline = guideline;
    this.loadingIndicator = loadingIndicator;
    this.newPasswordCV = newPasswordCV;
    this.newPasswordTV = newPasswordTV;
    this.newpassword = newpassword;
    this.showFirstPassword = showFirstPassword;
    this.showSecondPassword = showSecondPassword;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment by delegating to the three-argument form.
   */
  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attachToRoot false so the returned view is the layout root itself,
   * which bind needs as a ScrollView; with true, inflate would return the parent instead.
   * Attaching is then done by hand with addView when requested, which needs a non-null parent.
   */
  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up thirteen required views and one optional one by ID. The first required miss aborts
   * with a NullPointerException naming that ID, and a root that is not a ScrollView raises
   * ClassCastException at construction.
   */
  @NonNull
  public static ChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this label skips the constructor call and lands on the error path with id
    // still holding the ID that failed.
    missingId: {
      id = R.id.changePasswordContainer;
      ConstraintLayout changePasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordContainer == null) {
        break missingId;
      }

      id = R.id.changePasswordDoneBtn;
      AppCompatButton changePasswordDoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordDoneBtn == null) {
        break missingId;
      }

      id = R.id.changePasswordMsg;
      AppCompatTextView changePasswordMsg = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordMsg == null) {
        break missingId;
      }

      id = R.id.changePasswordTitle;
      AppCompatTextView changePasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordTitle == null) {
        break missingId;
      }

      id = R.id.confirmPassword;
      EditText confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.confirmPasswordCV;
      MaterialCardView confirmPasswordCV = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordCV == null) {
        break missingId;
      }

      id = R.id.confirmPasswordTV;
      AppCompatTextView confirmPasswordTV = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordTV == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants.
      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);

      // The guideline lookup just above bypasses id and has no null check, so its absence never
      // reaches the error path; required checking resumes here with loadingIndicator.
      id = R.id.loadingIndicator;
      AVLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.newPasswordCV;
      MaterialCardView newPasswordCV = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordCV == null) {
        break missingId;
      }

      id = R.id.newPasswordTV;
      AppCompatTextView newPasswordTV = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordTV == null) {
        break missingId;
      }

      id = R.id.newpassword;
      EditText newpassword = ViewBindings.findChildViewById(rootView, id);
      if (newpassword == null) {
        break missingId;
      }

      id = R.id.showFirstPassword;
      ImageButton showFirstPassword = ViewBindings.findChildViewById(rootView, id);
      if (showFirstPassword == null) {
        break missingId;
      }

      id = R.id.showSecondPassword;
      ImageButton showSecondPassword = ViewBindings.findChildViewById(rootView, id);
      if (showSecondPassword == null) {
        break missingId;
      }

      // The cast to ScrollView happens only after all lookups succeed, so a missing view is
      // reported before a wrong root type would be.
      return new ChangePasswordBinding((ScrollView) rootView, changePasswordContainer,
          changePasswordDoneBtn, changePasswordMsg, changePasswordTitle, confirmPassword,
          confirmPasswordCV, confirmPasswordTV, guideline, loadingIndicator, newPasswordCV,
          newPasswordTV, newpassword, showFirstPassword, showSecondPassword);
    }
    // Builds the message from the resource name of the failed ID, for example the entry for
    // R.id.newpassword when that field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
