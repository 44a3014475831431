/*
 * Binds the dynamic_ui_card_adapter_item layout, whose only bound view is its root, a
 * TouchInterceptedCardView. inflate creates that view and bind wraps it, so getRoot() and
 * dynamicUiCardContainer return the same object.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.screens.main.dvir.ui.viewAdapter.TouchInterceptedCardView;

public final class DynamicUiCardAdapterItemBinding implements ViewBinding {
  @NonNull
  private final TouchInterceptedCardView rootView;

  /**
   * The same object as rootView; the layout's root is exposed under this name as well.
   */
  @NonNull
  public final TouchInterceptedCardView dynamicUiCardContainer;

  private DynamicUiCardAdapterItemBinding(@NonNull TouchInterceptedCardView rootView,
      @NonNull TouchInterceptedCardView dynamicUiCardContainer) {
    this.rootView = rootView;
    this.dynamicUiCardContainer = dynamicUiCardContainer;
  }

  @Override
  @NonNull
  public TouchInterceptedCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicUiCardAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicUiCardAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so bind receives the card itself and not the parent.
    View root = inflater.inflate(R.layout.dynamic_ui_card_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicUiCardAdapterItemBinding bind(@NonNull View rootView) {
    // No child lookup happens in this method, so it can fail in only two ways: this null test and
    // the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is any type other than
    // TouchInterceptedCardView.
    TouchInterceptedCardView dynamicUiCardContainer = (TouchInterceptedCardView) rootView;

    return new DynamicUiCardAdapterItemBinding((TouchInterceptedCardView) rootView,
        dynamicUiCardContainer);
  }
}
