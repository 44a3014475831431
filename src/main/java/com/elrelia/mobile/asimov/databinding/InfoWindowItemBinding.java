/*
 * Declares the typed fields for the info_window_item data-binding layout: text rows for addresses,
 * names, types and parked time, plus their containers and an arrow image. The class is abstract;
 * its protected constructor hands the root and binding component to ViewDataBinding and stores
 * each view. The static factories either inflate the layout or bind an existing view. The short
 * overloads fill in DataBindingUtil.getDefaultComponent(), and the deprecated ones take an
 * explicit component and go through ViewDataBinding's own inflate and bind helpers with this
 * layout's id.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrelia.mobile.asimov.R;

@SuppressWarnings("unchecked")
public abstract class InfoWindowItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView arrowImg;

  @NonNull
  public final TextView driverName;

  @NonNull
  public final TextView entityTypeLabel;

  @NonNull
  public final RelativeLayout infoWindowContainer;

  @NonNull
  public final RelativeLayout infoWindowDataContainer;

  @NonNull
  public final RelativeLayout liveFleetPopUpAddressContainer;

  @NonNull
  public final RelativeLayout liveFleetPopUpOuNameContainer;

  @NonNull
  public final LinearLayout nameRow;

  @NonNull
  public final TextView ouName;

  @NonNull
  public final TextView parkedSince;

  @NonNull
  public final TextView parkedSinceLabel;

  @NonNull
  public final RelativeLayout parkedSinceRow;

  @NonNull
  public final TextView vehicleName;

  @NonNull
  public final RelativeLayout vehicleRow;

  /**
   * _bindingComponent and _localFieldCount are passed unchanged to ViewDataBinding, and every view
   * reference is stored once in a final field.
   */
  protected InfoWindowItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, ImageView arrowImg, TextView driverName, TextView entityTypeLabel,
      RelativeLayout infoWindowContainer, RelativeLayout infoWindowDataContainer,
      RelativeLayout liveFleetPopUpAddressContainer,
      RelativeLayout liveFleetPopUpOuNameContainer, LinearLayout nameRow, TextView ouName,
      TextView parkedSince, TextView parkedSinceLabel, RelativeLayout parkedSinceRow,
      TextView vehicleName, RelativeLayout vehicleRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.arrowImg = arrowImg;
    this.driverName = driverName;
    this.entityTypeLabel = entityTypeLabel;
    this.infoWindowContainer = infoWindowContainer;
    this.infoWindowDataContainer = infoWindowDataContainer;
    this.liveFleetPopUpAddressContainer = liveFleetPopUpAddressContainer;
    this.liveFleetPopUpOuNameContainer = liveFleetPopUpOuNameContainer;
    this.nameRow = nameRow;
    this.ouName = ouName;
    this.parkedSince = parkedSince;
    this.parkedSinceLabel = parkedSinceLabel;
    this.parkedSinceRow = parkedSinceRow;
    this.vehicleName = vehicleName;
    this.vehicleRow = vehicleRow;
  }

  @NonNull
  public static InfoWindowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() returns the app-wide binding component, which may be
    // null when none has been set, so the deprecated overload must accept a null component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InfoWindowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InfoWindowItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InfoWindowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.info_window_item. The explicit type argument fixes the
    // return type as InfoWindowItemBinding.
    return ViewDataBinding.<InfoWindowItemBinding>inflateInternal(inflater, R.layout.info_window_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static InfoWindowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This path always inflates without a parent and without attaching.
    return ViewDataBinding.<InfoWindowItemBinding>inflateInternal(inflater, R.layout.info_window_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static InfoWindowItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding goes through ViewDataBinding's layout-aware bind with this layout id, and the result
    // is cast to this type, so the view passed in must come from info_window_item.
    return (InfoWindowItemBinding)bind(component, view, R.layout.info_window_item);
  }
}
