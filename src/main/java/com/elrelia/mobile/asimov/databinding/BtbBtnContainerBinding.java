/*
 * Binds the btb_btn_container layout: a text label, an image and a dot indicator inside a
 * ConstraintLayout root. inflate builds the tree, and bind checks the three required ids in order,
 * returning one immutable holder or throwing with the name of the first missing id.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

public final class BtbBtnContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btbText;

  @NonNull
  public final ImageView btnImage;

  @NonNull
  public final ImageView dotIndicator;

  private BtbBtnContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btbText, @NonNull ImageView btnImage,
      @NonNull ImageView dotIndicator) {
    this.rootView = rootView;
    this.btbText = btbText;
    this.btnImage = btnImage;
    this.dotIndicator = dotIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtbBtnContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtbBtnContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the ConstraintLayout root; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.btb_btn_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtbBtnContainerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btbText;
      AppCompatTextView btbText = ViewBindings.findChildViewById(rootView, id);
      if (btbText == null) {
        break missingId;
      }

      id = R.id.btnImage;
      ImageView btnImage = ViewBindings.findChildViewById(rootView, id);
      if (btnImage == null) {
        break missingId;
      }

      id = R.id.dotIndicator;
      // btnImage and dotIndicator share the ImageView type, so only their ids tell them apart;
      // swapping these ids in the layout would still bind without error.
      ImageView dotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotIndicator == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new BtbBtnContainerBinding((ConstraintLayout) rootView, btbText, btnImage,
          dotIndicator);
    }
    // getResourceName gives the full package:type/name form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
