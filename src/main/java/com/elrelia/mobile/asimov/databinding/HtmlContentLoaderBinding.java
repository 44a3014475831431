/*
 * Declares the data-binding base type for html_content_loader, which exposes a WebView and the
 * binding of an included navbar layout. Every static factory passes the layout ID to
 * ViewDataBinding helpers, which inflate or look up the tree and return the concrete subclass for
 * that layout. The non-deprecated overloads only add DataBindingUtil's default component.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrelia.mobile.asimov.R;

public abstract class HtmlContentLoaderBinding extends ViewDataBinding {
  /**
   * A binding object rather than a view; the navbar's toolbar is reached through it.
   */
  @NonNull
  public final HtmlLoaderNavbarBinding toolbarContainer;

  @NonNull
  public final WebView webview;

  /**
   * _localFieldCount sets how many observed slots ViewDataBinding allocates; the subclass passes 1
   * so it can watch this included binding.
   */
  protected HtmlContentLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HtmlLoaderNavbarBinding toolbarContainer, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarContainer = toolbarContainer;
    this.webview = webview;
  }

  public static HtmlContentLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HtmlContentLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout ID through DataBindingUtil. The returned object is the
    // binding class mapped to html_content_loader.
    return ViewDataBinding.<HtmlContentLoaderBinding>inflateInternal(inflater, R.layout.html_content_loader, root, attachToRoot, component);
  }

  public static HtmlContentLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HtmlContentLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HtmlContentLoaderBinding>inflateInternal(inflater, R.layout.html_content_loader, null, false, component);
  }

  public static HtmlContentLoaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HtmlContentLoaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells the binding mapper which concrete class to build for this view, and the
    // cast narrows the generic result.
    return (HtmlContentLoaderBinding)bind(component, view, R.layout.html_content_loader);
  }
}
