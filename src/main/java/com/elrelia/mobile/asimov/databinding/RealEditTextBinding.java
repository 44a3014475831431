/*
 * Gives typed access to the real_edit_text layout: a LinearLayout root holding a TextInputEditText
 * and a plain View with the id underline. Either inflate overload builds the tree and calls bind.
 * bind finds both children in order and throws a NullPointerException naming the first id absent
 * from the tree.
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

import com.google.android.material.textfield.TextInputEditText;
import com.elrelia.mobile.asimov.R;

public final class RealEditTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText editText;

  /**
   * Typed only as View, so any widget carrying the underline id satisfies the lookup.
   */
  @NonNull
  public final View underline;

  private RealEditTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText editText, @NonNull View underline) {
    this.rootView = rootView;
    this.editText = editText;
    this.underline = underline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only borrows parent's layout parameters; attaching
    // happens below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.real_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealEditTextBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks past construction with id still holding the id just searched. For a
    // tree that has editText but lacks underline, the message names underline.
    missingId: {
      id = R.id.editText;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new RealEditTextBinding((LinearLayout) rootView, editText, underline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
