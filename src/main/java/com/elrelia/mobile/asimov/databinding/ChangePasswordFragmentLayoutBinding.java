/*
 * Binds change_password_fragment_layout. Its LinearLayout root also serves as the change-password
 * container and holds current, first and second password TextInputEditTexts with their
 * TextInputLayouts, a reason TextView and a save button. Both inflate overloads end in bind, which
 * casts the root first, then resolves the other eight views in order and throws on the first one
 * missing.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elrelia.mobile.asimov.R;

public final class ChangePasswordFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as the root returned by getRoot, not to a separate child view.
   */
  @NonNull
  public final LinearLayout changePasswordContainer;

  @NonNull
  public final TextInputEditText currentPassword;

  @NonNull
  public final TextInputLayout currentPasswordTIL;

  @NonNull
  public final TextInputEditText firstPassword;

  @NonNull
  public final TextInputLayout firstPasswordTIL;

  @NonNull
  public final TextView reasonText;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final TextInputEditText secondPassword;

  @NonNull
  public final TextInputLayout secondPassworddTIL;

  /**
   * Called only from bind, which passes the root twice: once as rootView and once as
   * changePasswordContainer.
   */
  private ChangePasswordFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout changePasswordContainer,
      @NonNull TextInputEditText currentPassword,
      @NonNull TextInputLayout currentPasswordTIL, @NonNull TextInputEditText firstPassword,
      @NonNull TextInputLayout firstPasswordTIL, @NonNull TextView reasonText,
      @NonNull AppCompatButton saveButton, @NonNull TextInputEditText secondPassword,
      @NonNull TextInputLayout secondPassworddTIL) {
    this.rootView = rootView;
    this.changePasswordContainer = changePasswordContainer;
    this.currentPassword = currentPassword;
    this.currentPasswordTIL = currentPasswordTIL;
    this.firstPassword = firstPassword;
    this.firstPasswordTIL = firstPasswordTIL;
    this.reasonText = reasonText;
    this.saveButton = saveButton;
    this.secondPassword = secondPassword;
    this.secondPassworddTIL = secondPassworddTIL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePasswordFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the LinearLayout root comes back from inflate. When attachToParent is
   * true the parent must be non-null, since addView is then called on it directly.
   */
  @NonNull
  public static ChangePasswordFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.change_password_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the child views, the container is not searched for. A root of another type therefore
   * fails with ClassCastException before any missing-view check runs.
   */
  @NonNull
  public static ChangePasswordFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the container.
      LinearLayout changePasswordContainer = (LinearLayout) rootView;

      // From here each ID is recorded in id before its lookup so the error path can name it; the
      // first null ends the block.
      id = R.id.currentPassword;
      TextInputEditText currentPassword = ViewBindings.findChildViewById(rootView, id);
      if (currentPassword == null) {
        break missingId;
      }

      id = R.id.currentPasswordTIL;
      TextInputLayout currentPasswordTIL = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordTIL == null) {
        break missingId;
      }

      id = R.id.firstPassword;
      TextInputEditText firstPassword = ViewBindings.findChildViewById(rootView, id);
      if (firstPassword == null) {
        break missingId;
      }

      id = R.id.firstPasswordTIL;
      TextInputLayout firstPasswordTIL = ViewBindings.findChildViewById(rootView, id);
      if (firstPasswordTIL == null) {
        break missingId;
      }

      id = R.id.reasonText;
      TextView reasonText = ViewBindings.findChildViewById(rootView, id);
      if (reasonText == null) {
        break missingId;
      }

      id = R.id.saveButton;
      AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.secondPassword;
      TextInputEditText secondPassword = ViewBindings.findChildViewById(rootView, id);
      if (secondPassword == null) {
        break missingId;
      }

      id = R.id.secondPassworddTIL;
      TextInputLayout secondPassworddTIL = ViewBindings.findChildViewById(rootView, id);
      if (secondPassworddTIL == null) {
        break missingId;
      }

      // Both casts of rootView yield the same LinearLayout, so the two fields are aliases.
      return new ChangePasswordFragmentLayoutBinding((LinearLayout) rootView, changePasswordContainer,
          currentPassword, currentPasswordTIL, firstPassword, firstPasswordTIL, reasonText,
          saveButton, secondPassword, secondPassworddTIL);
    }
    // Reached only through a break, with id holding the last ID tried. For example, it holds
    // R.id.saveButton if every earlier lookup succeeded but the save button was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
