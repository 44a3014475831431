/*
 * Wraps a week row whose root is a CalendarRowView and binds no child views, so the binding
 * carries only the root. Both inflate overloads build R.layout.week detached and then bind it. The
 * row is attached only through parent.addView when attachToParent is true, which then needs a
 * non-null parent.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.views.cutomeVIews.rangedatepicker.CalendarRowView;

public final class WeekBinding implements ViewBinding {
  @NonNull
  private final CalendarRowView rootView;

  private WeekBinding(@NonNull CalendarRowView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CalendarRowView getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if rootView is any other view type.
    return new WeekBinding((CalendarRowView) rootView);
  }
}
