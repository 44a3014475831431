/*
 * Binds the dialog layout with a "don't show again" checkbox, holding the root and that single
 * CheckBox. Both inflate overloads end in bind, which throws if the checkbox ID is absent.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

public final class AlertDialogWithDontShowAgainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the widget is held; its checked state is read from it when needed and is not stored or
   * saved by this class.
   */
  @NonNull
  public final CheckBox dontShowAgainTick;

  private AlertDialogWithDontShowAgainBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox dontShowAgainTick) {
    this.rootView = rootView;
    this.dontShowAgainTick = dontShowAgainTick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogWithDontShowAgainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogWithDontShowAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns through bind so that inflating and binding an existing view share the same checks.
    View root = inflater.inflate(R.layout.alert_dialog_with_dont_show_again, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogWithDontShowAgainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dontShowAgainTick;
      CheckBox dontShowAgainTick = ViewBindings.findChildViewById(rootView, id);
      if (dontShowAgainTick == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after the lookup, so an absent checkbox is reported before a
      // wrong root type.
      return new AlertDialogWithDontShowAgainBinding((RelativeLayout) rootView, dontShowAgainTick);
    }
    // Only one ID is checked, so the message always names dontShowAgainTick.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
