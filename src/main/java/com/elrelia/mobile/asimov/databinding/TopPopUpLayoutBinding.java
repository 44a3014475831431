/*
 * Declares the data-binding base for the top popup layout, exposing its seven views as public
 * final fields that a subclass fills through the protected constructor. Instances come only from
 * the static inflate and bind methods, which pass the layout id to the data binding library so
 * that it picks the concrete class. Overloads without a component pass null to the deprecated
 * ones.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrelia.mobile.asimov.R;

public abstract class TopPopUpLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomText;

  @NonNull
  public final RelativeLayout buttonsContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView noButton;

  @NonNull
  public final TextView topText;

  @NonNull
  public final TextView yesButton;

  protected TopPopUpLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bottomText, RelativeLayout buttonsContainer, View divider, ImageView imageView,
      TextView noButton, TextView topText, TextView yesButton) {
    // ViewDataBinding receives the component, the root and the local field count; the count sizes
    // its set of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomText = bottomText;
    this.buttonsContainer = buttonsContainer;
    this.divider = divider;
    this.imageView = imageView;
    this.noButton = noButton;
    this.topText = topText;
    this.yesButton = yesButton;
  }

  @NonNull
  public static TopPopUpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static TopPopUpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static TopPopUpLayoutBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static TopPopUpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates top_pop_up_layout and returns the binding the library maps to that
    // layout id. The type argument only fixes the return type.
    return ViewDataBinding.<TopPopUpLayoutBinding>inflateInternal(inflater, R.layout.top_pop_up_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TopPopUpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TopPopUpLayoutBinding>inflateInternal(inflater, R.layout.top_pop_up_layout, null, false, component);
  }

  @Deprecated
  public static TopPopUpLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the cast is needed. It holds only when the view
    // was inflated from top_pop_up_layout.
    return (TopPopUpLayoutBinding)bind(component, view, R.layout.top_pop_up_layout);
  }
}
