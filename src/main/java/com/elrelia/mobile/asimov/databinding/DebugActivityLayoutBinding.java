/*
 * Declares the data-binding holder for the debug activity layout: sixteen Button references fixed
 * at construction, plus static factories that inflate or bind that layout. The factories never
 * construct this abstract class directly. They pass the layout id to ViewDataBinding's
 * inflateInternal or bind, which return the concrete binding, such as
 * DebugActivityLayoutBindingImpl, whose constructor fills these fields. The overloads without a
 * component argument pass null as the component and end in the deprecated overloads that take one.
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

import com.elrelia.mobile.asimov.R;

public abstract class DebugActivityLayoutBinding extends ViewDataBinding {
  /**
   * The Button fields are in alphabetical order, as are the constructor's parameters; a subclass
   * must pass the views in that same order or the fields end up holding the wrong buttons.
   */
  @NonNull
  public final Button chargerConnect;

  @NonNull
  public final Button chargerDisconnect;

  @NonNull
  public final Button closeGPSProvider;

  @NonNull
  public final Button closeGpsReception;

  @NonNull
  public final Button doNoGpsReception;

  @NonNull
  public final Button doSuspectTripEnd;

  @NonNull
  public final Button enableVehicleAssociation;

  @NonNull
  public final Button endTripDueToAppKill;

  @NonNull
  public final Button endTripDueToSuspect;

  @NonNull
  public final Button openGPSProvider;

  @NonNull
  public final Button openGpsReception;

  @NonNull
  public final Button resetFTUE;

  @NonNull
  public final Button setCriticalBatteryOff;

  @NonNull
  public final Button setCriticalBatteryOn;

  @NonNull
  public final Button setMotion;

  @NonNull
  public final Button setNoMotion;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields it tracks; the
   * component and root go straight to the superclass.
   */
  protected DebugActivityLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button chargerConnect, Button chargerDisconnect, Button closeGPSProvider,
      Button closeGpsReception, Button doNoGpsReception, Button doSuspectTripEnd,
      Button enableVehicleAssociation, Button endTripDueToAppKill, Button endTripDueToSuspect,
      Button openGPSProvider, Button openGpsReception, Button resetFTUE,
      Button setCriticalBatteryOff, Button setCriticalBatteryOn, Button setMotion,
      Button setNoMotion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chargerConnect = chargerConnect;
    this.chargerDisconnect = chargerDisconnect;
    this.closeGPSProvider = closeGPSProvider;
    this.closeGpsReception = closeGpsReception;
    this.doNoGpsReception = doNoGpsReception;
    this.doSuspectTripEnd = doSuspectTripEnd;
    this.enableVehicleAssociation = enableVehicleAssociation;
    this.endTripDueToAppKill = endTripDueToAppKill;
    this.endTripDueToSuspect = endTripDueToSuspect;
    this.openGPSProvider = openGPSProvider;
    this.openGpsReception = openGpsReception;
    this.resetFTUE = resetFTUE;
    this.setCriticalBatteryOff = setCriticalBatteryOff;
    this.setCriticalBatteryOn = setCriticalBatteryOn;
    this.setMotion = setMotion;
    this.setNoMotion = setNoMotion;
  }

  @NonNull
  public static DebugActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The two-argument call resolves to the deprecated overload taking a component, which receives
    // null here.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static DebugActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // root and attachToRoot are forwarded unchanged; inflateInternal decides whether the inflated
    // view is added to root.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DebugActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal's generic result be returned without a cast.
    return ViewDataBinding.<DebugActivityLayoutBinding>inflateInternal(inflater, R.layout.debug_activity_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DebugActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DebugActivityLayoutBinding>inflateInternal(inflater, R.layout.debug_activity_layout, null, false, component);
  }

  /**
   * Binds a view already inflated from debug_activity_layout instead of inflating a new one.
   */
  public static DebugActivityLayoutBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DebugActivityLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding found for this layout id is a DebugActivityLayoutBinding.
    return (DebugActivityLayoutBinding)bind(component, view, R.layout.debug_activity_layout);
  }
}
