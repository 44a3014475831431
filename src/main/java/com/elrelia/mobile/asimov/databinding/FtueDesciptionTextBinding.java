/*
 * Declares the data-binding class for the ftue_desciption_text layout, exposing its two TextViews
 * and its ImageView as public fields set by the protected constructor. Every inflate and bind
 * overload ends in a ViewDataBinding call made with R.layout.ftue_desciption_text, and the result
 * is cast back to this type. The overloads without a component argument call getDefaultComponent
 * and then pass null as the component.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrelia.mobile.asimov.R;

public abstract class FtueDesciptionTextBinding extends ViewDataBinding {
  public final TextView groupSubTitle;

  public final TextView groupTitle;

  public final ImageView image;

  /**
   * _localFieldCount is handed straight to ViewDataBinding; the concrete subclass passes 0.
   */
  protected FtueDesciptionTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView groupSubTitle, TextView groupTitle, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupSubTitle = groupSubTitle;
    this.groupTitle = groupTitle;
    this.image = image;
  }

  @NonNull
  public static FtueDesciptionTextBinding inflate(@NonNull LayoutInflater inflater) {
    // The result of getDefaultComponent is not kept; the two-argument call resolves to the
    // LayoutInflater, Object overload with a null component, which inflates with no parent and no
    // attaching.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static FtueDesciptionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FtueDesciptionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast only succeeds if the binding produced for this layout id is a subclass of this
    // type.
    return (FtueDesciptionTextBinding)ViewDataBinding.<FtueDesciptionTextBinding>inflateInternal(inflater, R.layout.ftue_desciption_text, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FtueDesciptionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FtueDesciptionTextBinding)ViewDataBinding.<FtueDesciptionTextBinding>inflateInternal(inflater, R.layout.ftue_desciption_text, null, false, bindingComponent);
  }

  public static FtueDesciptionTextBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FtueDesciptionTextBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // ViewDataBinding.bind chooses the binding class by the layout id given here, so the view
    // passed in must have been inflated from ftue_desciption_text.
    return (FtueDesciptionTextBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.ftue_desciption_text);
  }
}
