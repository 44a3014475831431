/*
 * Abstract data-binding class for the single-activity toolbar layout. It exposes a back arrow, a
 * title and the toolbar container, and all three are filled once in the constructor. The static
 * inflate and bind methods pass the layout ID to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The data binding library then builds the concrete class, such as
 * SingleActivityToolbarBindingImpl, which maps the views. The non-deprecated overloads query the
 * default component and then pass null, delegating to the deprecated overloads that take a
 * component.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrelia.mobile.asimov.R;

public abstract class SingleActivityToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The layout's root RelativeLayout. The implementation passes it from slot 0 of its bindings
   * array.
   */
  @NonNull
  public final RelativeLayout toolbar;

  /**
   * _localFieldCount is the number of observable fields the binding watches. The implementation in
   * this package passes 0.
   */
  protected SingleActivityToolbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backArrow, AppCompatTextView title,
      RelativeLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrow = backArrow;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public static SingleActivityToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is queried, but no component is passed on.
    DataBindingUtil.getDefaultComponent();
    // Reaches the deprecated overload with a null component, which inflates with no parent and
    // does not attach.
    return inflate(inflater, null);
  }

  @NonNull
  public static SingleActivityToolbarBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  @Deprecated
  public static SingleActivityToolbarBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // inflateInternal inflates the layout and builds the binding in one step. attachToParent is
    // passed through unchanged.
    return ViewDataBinding.<SingleActivityToolbarBinding>inflateInternal(inflater, R.layout.single_activity_toolbar, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static SingleActivityToolbarBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<SingleActivityToolbarBinding>inflateInternal(inflater, R.layout.single_activity_toolbar, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout. A view from another layout does not
   * yield a binding of this type.
   */
  public static SingleActivityToolbarBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static SingleActivityToolbarBinding bind(@NonNull View view, Object component) {
    // ViewDataBinding.bind chooses the binding class from the layout ID, and the cast narrows the
    // result to this type.
    return (SingleActivityToolbarBinding)ViewDataBinding.<SingleActivityToolbarBinding>bind(component, view, R.layout.single_activity_toolbar);
  }
}
