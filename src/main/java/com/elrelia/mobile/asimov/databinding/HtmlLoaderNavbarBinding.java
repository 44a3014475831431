/*
 * Declares the data-binding base type for html_loader_navbar, whose only exposed view is a
 * Toolbar. Every factory routes through ViewDataBinding's inflate or bind helpers with this layout
 * ID. The overloads without a component use DataBindingUtil's default one.
 * HtmlContentLoaderBindingImpl receives an instance of this type for its included navbar.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrelia.mobile.asimov.R;

public abstract class HtmlLoaderNavbarBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  /**
   * The subclass passes 0 for _localFieldCount because this layout observes no fields.
   */
  protected HtmlLoaderNavbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  public static HtmlLoaderNavbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HtmlLoaderNavbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, when attachToRoot is true, becomes the parent of the
    // inflated tree.
    return ViewDataBinding.<HtmlLoaderNavbarBinding>inflateInternal(inflater, R.layout.html_loader_navbar, root, attachToRoot, component);
  }

  public static HtmlLoaderNavbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HtmlLoaderNavbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout params.
    return ViewDataBinding.<HtmlLoaderNavbarBinding>inflateInternal(inflater, R.layout.html_loader_navbar, null, false, component);
  }

  public static HtmlLoaderNavbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HtmlLoaderNavbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID selects which binding class the mapper builds for this view, and the cast
    // narrows the generic result.
    return (HtmlLoaderNavbarBinding)bind(component, view, R.layout.html_loader_navbar);
  }
}
