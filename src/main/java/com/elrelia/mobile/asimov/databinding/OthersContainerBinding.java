/*
 * Abstract data-binding base for the others_container layout that exposes its LinearLayout root,
 * TabLayout and ViewPager as public fields. Its static factories inflate the layout or wrap an
 * existing view through ViewDataBinding's shared inflate and bind routines. The concrete subclass
 * maps views into the constructor below. Every non-deprecated overload forwards to a deprecated
 * one with a null component.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.elrelia.mobile.asimov.R;

public abstract class OthersContainerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the shown subclass
   * passes 0.
   */
  protected OthersContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerView, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerView = containerView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static OthersContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component's value is not used; the call below still passes a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static OthersContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OthersContainerBinding>inflateInternal(inflater, R.layout.others_container, null, false, component);
  }

  @NonNull
  public static OthersContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static OthersContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OthersContainerBinding>inflateInternal(inflater, R.layout.others_container, root, attachToRoot, component);
  }

  @NonNull
  public static OthersContainerBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static OthersContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind picks the binding for this layout id, and the cast narrows
    // it to this type.
    return (OthersContainerBinding)bind(component, view, R.layout.others_container);
  }
}
