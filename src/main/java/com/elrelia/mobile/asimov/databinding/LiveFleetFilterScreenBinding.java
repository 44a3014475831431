/*
 * Declares the data-binding form of the live fleet filter screen: an abstract ViewDataBinding
 * exposing the apply and cancel buttons and a RecyclerView. Its static factories inflate or bind
 * the layout. The public overloads fetch the default binding component, then forward to the
 * deprecated overloads with a null component. Those hand the layout id to the data binding
 * library, which builds the concrete binding.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrelia.mobile.asimov.R;

public abstract class LiveFleetFilterScreenBinding extends ViewDataBinding {
  @NonNull
  public final Button applyBtn;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final RecyclerView recyclerView;

  protected LiveFleetFilterScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button applyBtn, Button cancelBtn, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyBtn = applyBtn;
    this.cancelBtn = cancelBtn;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static LiveFleetFilterScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is requested but its result is discarded; null is what gets forwarded.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static LiveFleetFilterScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the plain view bindings in this package, attachToRoot goes straight to the library,
    // which attaches the view during inflation.
    return ViewDataBinding.<LiveFleetFilterScreenBinding>inflateInternal(inflater, R.layout.live_fleet_filter_screen, root, attachToRoot, component);
  }

  @NonNull
  public static LiveFleetFilterScreenBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static LiveFleetFilterScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LiveFleetFilterScreenBinding>inflateInternal(inflater, R.layout.live_fleet_filter_screen, null, false, component);
  }

  public static LiveFleetFilterScreenBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static LiveFleetFilterScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from live_fleet_filter_screen; the layout id lets
    // the library pick the matching implementation.
    return (LiveFleetFilterScreenBinding)bind(component, view, R.layout.live_fleet_filter_screen);
  }
}
