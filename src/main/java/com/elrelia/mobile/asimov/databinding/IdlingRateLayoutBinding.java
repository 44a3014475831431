/*
 * Binds idling_rate_layout by adding the layout's views directly into a caller's parent and
 * treating that parent as the binding's root. bind resolves seven required children in a fixed
 * order: the two containers, three text views, the loading indicator and the image. It builds the
 * binding only if each one is found. The first missing view ends the search with a
 * NullPointerException naming it. Adding a view therefore means inserting both its lookup and its
 * constructor argument in matching positions.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class IdlingRateLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because it holds the caller's parent rather than a layout element; getRoot
   * returns that parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout allContainer;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final TextView idlingDrivingDataText;

  @NonNull
  public final TextView idlingRate;

  @NonNull
  public final TextView idlingRateValue;

  /**
   * Looked up under R.id.loading_indicator, an ID whose spelling differs from this field's name.
   */
  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  @NonNull
  public final ImageView rateValueImage;

  private IdlingRateLayoutBinding(@NonNull View rootView, @NonNull LinearLayout allContainer,
      @NonNull LinearLayout emptyContainer, @NonNull TextView idlingDrivingDataText,
      @NonNull TextView idlingRate, @NonNull TextView idlingRateValue,
      @NonNull AVLoadingIndicatorView loadingIndicator, @NonNull ImageView rateValueImage) {
    this.rootView = rootView;
    this.allContainer = allContainer;
    this.emptyContainer = emptyContainer;
    this.idlingDrivingDataText = idlingDrivingDataText;
    this.idlingRate = idlingRate;
    this.idlingRateValue = idlingRateValue;
    this.loadingIndicator = loadingIndicator;
    this.rateValueImage = rateValueImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IdlingRateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no parentless overload here. A parent is required because the inflated views are
    // always attached to it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument call attaches the inflated content to parent and returns parent. Its
    // result is therefore ignored, and parent is bound instead.
    inflater.inflate(R.layout.idling_rate_layout, parent);
    // Because the parent is bound, the lookups search everything under it, not only the views just
    // added.
    return bind(parent);
  }

  @NonNull
  public static IdlingRateLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If the indicator is missing, for example, id holds R.id.loading_indicator when the block
    // exits, and the rateValueImage lookup never runs.
    missingId: {
      id = R.id.allContainer;
      LinearLayout allContainer = ViewBindings.findChildViewById(rootView, id);
      if (allContainer == null) {
        break missingId;
      }

      id = R.id.emptyContainer;
      LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.idlingDrivingDataText;
      TextView idlingDrivingDataText = ViewBindings.findChildViewById(rootView, id);
      if (idlingDrivingDataText == null) {
        break missingId;
      }

      id = R.id.idlingRate;
      TextView idlingRate = ViewBindings.findChildViewById(rootView, id);
      if (idlingRate == null) {
        break missingId;
      }

      id = R.id.idlingRateValue;
      TextView idlingRateValue = ViewBindings.findChildViewById(rootView, id);
      if (idlingRateValue == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      AVLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.rateValueImage;
      ImageView rateValueImage = ViewBindings.findChildViewById(rootView, id);
      if (rateValueImage == null) {
        break missingId;
      }

      // No cast is needed because the root field is a plain View.
      return new IdlingRateLayoutBinding(rootView, allContainer, emptyContainer,
          idlingDrivingDataText, idlingRate, idlingRateValue, loadingIndicator, rateValueImage);
    }
    // Reached only through a break. It converts the failing numeric ID into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
