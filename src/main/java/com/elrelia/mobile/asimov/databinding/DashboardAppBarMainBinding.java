/*
 * Declares the data-binding type for dashboard_app_bar_main. It exposes four views of the app bar
 * as final fields. Every inflate and bind overload ends in a ViewDataBinding call that receives
 * R.layout.dashboard_app_bar_main, and that call creates the object. The class is abstract, so
 * what those calls return is always a concrete subclass.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.elrelia.mobile.asimov.R;

public abstract class DashboardAppBarMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton searchBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarRootView;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Called only by subclasses; the view arguments are stored as given, with no null or type checks
   * here.
   */
  protected DashboardAppBarMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton searchBtn, Toolbar toolbar, AppBarLayout toolbarRootView, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchBtn = searchBtn;
    this.toolbar = toolbar;
    this.toolbarRootView = toolbarRootView;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static DashboardAppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // The component returned here is not used; the call then forwards to the overload that takes a
    // component, passing null, with no parent and no attaching.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static DashboardAppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Like the one-argument overload, the result is discarded and null is passed on as the
    // component; parent and attach flag are forwarded unchanged.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * The overload that does the work for the parent form; inflateInternal inflates the layout and
   * builds the binding with the given component.
   */
  @NonNull
  @Deprecated
  public static DashboardAppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DashboardAppBarMainBinding>inflateInternal(inflater, R.layout.dashboard_app_bar_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DashboardAppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above but with a fixed null parent and false attach flag.
    return ViewDataBinding.<DashboardAppBarMainBinding>inflateInternal(inflater, R.layout.dashboard_app_bar_main, null, false, component);
  }

  /**
   * The only bind without the deprecation mark; it forwards with a null component.
   */
  public static DashboardAppBarMainBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DashboardAppBarMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this layout id is of this type; a view from another
    // layout would fail here or inside ViewDataBinding.bind.
    return (DashboardAppBarMainBinding)ViewDataBinding.bind(component, view, R.layout.dashboard_app_bar_main);
  }
}
