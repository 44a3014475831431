/*
 * Binds the main_activity_top_notification_dialog layout: a ConstraintLayout root with a title, a
 * message, left and right button text views and a LinearLayout. bind resolves the five child ids
 * in alphabetical field order. It returns a holder only when all of them exist, and otherwise
 * throws a NullPointerException that names the first absent id. inflate produces the layout and
 * delegates to bind.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

public final class MainActivityTopNotificationDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView leftButton;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView rightButton;

  @NonNull
  public final TextView title;

  /**
   * Private and called only from bind, which guarantees all five children are non-null.
   */
  private MainActivityTopNotificationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView leftButton, @NonNull LinearLayout linearLayout, @NonNull TextView msg,
      @NonNull TextView rightButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.linearLayout = linearLayout;
    this.msg = msg;
    this.rightButton = rightButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityTopNotificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): with no parent, the root's layout_ attributes
    // get no container to apply to, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityTopNotificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the dialog's own root, which bind casts
    // to ConstraintLayout; adding it to parent, which must then be non-null, is a separate step.
    View root = inflater.inflate(R.layout.main_activity_top_notification_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityTopNotificationDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With msg and title both missing, the thrown message names msg, which is checked earlier.
    missingId: {
      id = R.id.leftButton;
      TextView leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.rightButton;
      TextView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast runs after all five lookups, so a wrong root type surfaces as ClassCastException
      // only when every child is present.
      return new MainActivityTopNotificationDialogBinding((ConstraintLayout) rootView, leftButton,
          linearLayout, msg, rightButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
