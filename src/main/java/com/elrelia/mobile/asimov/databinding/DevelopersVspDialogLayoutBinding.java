/*
 * Binds the developers VSP dialog layout: under a RelativeLayout root, an accept button, a
 * checkbox, an edit text and the TextInputLayout vspEditTextContainer. Both inflate overloads
 * inflate the layout and hand the root to bind. bind looks up the four children by id in order and
 * throws a NullPointerException naming the first one missing; on success every field is non-null.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.elrelia.mobile.asimov.R;

public final class DevelopersVspDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final AppCompatCheckBox checkboxEnableEdit;

  /**
   * Typed as a plain EditText, so the view with this id may be any EditText subclass in the
   * layout.
   */
  @NonNull
  public final EditText edittextVspProfile;

  @NonNull
  public final TextInputLayout vspEditTextContainer;

  private DevelopersVspDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button acceptButton, @NonNull AppCompatCheckBox checkboxEnableEdit,
      @NonNull EditText edittextVspProfile, @NonNull TextInputLayout vspEditTextContainer) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.checkboxEnableEdit = checkboxEnableEdit;
    this.edittextVspProfile = edittextVspProfile;
    this.vspEditTextContainer = vspEditTextContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevelopersVspDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevelopersVspDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params without attaching it; attachToParent true then
    // calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.developers_vsp_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevelopersVspDialogLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id tracks the current lookup; if checkbox_enable_edit is missing, acceptButton passes and
    // the exception names checkbox_enable_edit.
    missingId: {
      id = R.id.acceptButton;
      Button acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      // The layout ids here use underscores while the fields use camel case; bind is where each id
      // is joined to its field.
      id = R.id.checkbox_enable_edit;
      AppCompatCheckBox checkboxEnableEdit = ViewBindings.findChildViewById(rootView, id);
      if (checkboxEnableEdit == null) {
        break missingId;
      }

      id = R.id.edittext_vsp_profile;
      EditText edittextVspProfile = ViewBindings.findChildViewById(rootView, id);
      if (edittextVspProfile == null) {
        break missingId;
      }

      id = R.id.vspEditTextContainer;
      TextInputLayout vspEditTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (vspEditTextContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new DevelopersVspDialogLayoutBinding((RelativeLayout) rootView, acceptButton,
          checkboxEnableEdit, edittextVspProfile, vspEditTextContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
