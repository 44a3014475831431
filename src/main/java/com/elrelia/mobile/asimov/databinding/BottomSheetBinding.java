/*
 * Wraps the bottom_sheet layout, whose root LinearLayout is the only view it exposes; there are no
 * child ids to check.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrelia.mobile.asimov.R;

public final class BottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BottomSheetBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root, so bind gets the LinearLayout root; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBinding bind(@NonNull View rootView) {
    // Checked explicitly because there are no child lookups and casting null succeeds silently; a
    // null argument throws a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BottomSheetBinding((LinearLayout) rootView);
  }
}
