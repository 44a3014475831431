/*
 * Binds the duty_state_button_newui layout, whose root is a CardView, to fields for its image, its
 * label and the card itself. Both inflate overloads end in bind, which looks up btnImage and
 * btnName by id and throws a NullPointerException naming the first one it cannot find. The card
 * field is not looked up: it is the root view cast to CardView, so dutyStateBtContainerCV and
 * getRoot return the same object.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

public final class DutyStateButtonNewuiBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnImage;

  @NonNull
  public final TextView btnName;

  @NonNull
  public final CardView dutyStateBtContainerCV;

  private DutyStateButtonNewuiBinding(@NonNull CardView rootView, @NonNull ImageView btnImage,
      @NonNull TextView btnName, @NonNull CardView dutyStateBtContainerCV) {
    this.rootView = rootView;
    this.btnImage = btnImage;
    this.btnName = btnName;
    this.dutyStateBtContainerCV = dutyStateBtContainerCV;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DutyStateButtonNewuiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so parent only supplies layout params; attachToParent true with
   * a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static DutyStateButtonNewuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.duty_state_button_newui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DutyStateButtonNewuiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnImage;
      ImageView btnImage = ViewBindings.findChildViewById(rootView, id);
      if (btnImage == null) {
        break missingId;
      }

      id = R.id.btnName;
      TextView btnName = ViewBindings.findChildViewById(rootView, id);
      if (btnName == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as the container, so this cast, like the one below
      // it, throws ClassCastException if the root is not a CardView.
      CardView dutyStateBtContainerCV = (CardView) rootView;

      return new DutyStateButtonNewuiBinding((CardView) rootView, btnImage, btnName,
          dutyStateBtContainerCV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
