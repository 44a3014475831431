/*
 * Binds the delete-custom-landmark dialog layout: a LinearLayout root holding an action button and
 * a text input field. inflate builds the view and passes it to bind. bind looks up the button and
 * then the field by id, and throws a NullPointerException naming whichever one is missing first.
 * Otherwise it returns an instance whose fields are all non-null.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.elrelia.mobile.asimov.R;

public final class DeleteCustomLandmarkDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextInputEditText landmarkIdET;

  private DeleteCustomLandmarkDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull TextInputEditText landmarkIdET) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.landmarkIdET = landmarkIdET;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteCustomLandmarkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteCustomLandmarkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params, but attached only by the explicit addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.delete_custom_landmark_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteCustomLandmarkDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The lookups run in declaration order, so if both views are absent the message names
    // actionButton.
    missingId: {
      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.landmarkIdET;
      TextInputEditText landmarkIdET = ViewBindings.findChildViewById(rootView, id);
      if (landmarkIdET == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DeleteCustomLandmarkDialogBinding((LinearLayout) rootView, actionButton,
          landmarkIdET);
    }
    // id still holds the lookup that failed, so its resource name identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
