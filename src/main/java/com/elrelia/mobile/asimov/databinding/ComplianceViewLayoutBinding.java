/*
 * Inflates compliance_view_layout into a caller-supplied parent and binds that parent, so getRoot
 * returns the parent rather than a view from the layout. The binding exposes the container, the
 * continuous-driving and distraction text views and the loading indicator. The two-argument
 * inflate is the only method here that inflates. bind resolves the seven views in order and throws
 * on the first one missing.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class ComplianceViewLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View and stored without a cast, so any view containing the required children
   * can be bound; after inflate it is the parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout allContainer;

  @NonNull
  public final TextView continuousDrivingTitle;

  @NonNull
  public final TextView continuousDrivingValue;

  @NonNull
  public final TextView distractionDriving;

  @NonNull
  public final TextView distractionDrivingDataText;

  @NonNull
  public final TextView distractionRateValue;

  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  private ComplianceViewLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayout allContainer, @NonNull TextView continuousDrivingTitle,
      @NonNull TextView continuousDrivingValue, @NonNull TextView distractionDriving,
      @NonNull TextView distractionDrivingDataText, @NonNull TextView distractionRateValue,
      @NonNull AVLoadingIndicatorView loadingIndicator) {
    this.rootView = rootView;
    this.allContainer = allContainer;
    this.continuousDrivingTitle = continuousDrivingTitle;
    this.continuousDrivingValue = continuousDrivingValue;
    this.distractionDriving = distractionDriving;
    this.distractionDrivingDataText = distractionDrivingDataText;
    this.distractionRateValue = distractionRateValue;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Searches rootView's descendants for seven IDs. The loading indicator is looked up under
   * R.id.loading_indicator, while its field is named loadingIndicator.
   */
  @NonNull
  public static ComplianceViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.allContainer;
      LinearLayout allContainer = ViewBindings.findChildViewById(rootView, id);
      if (allContainer == null) {
        break missingId;
      }

      id = R.id.continuousDrivingTitle;
      // Every lookup that follows breaks to the error path on null, leaving id at the failing ID.
      TextView continuousDrivingTitle = ViewBindings.findChildViewById(rootView, id);
      if (continuousDrivingTitle == null) {
        break missingId;
      }

      id = R.id.continuousDrivingValue;
      TextView continuousDrivingValue = ViewBindings.findChildViewById(rootView, id);
      if (continuousDrivingValue == null) {
        break missingId;
      }

      id = R.id.distractionDriving;
      TextView distractionDriving = ViewBindings.findChildViewById(rootView, id);
      if (distractionDriving == null) {
        break missingId;
      }

      id = R.id.distractionDrivingDataText;
      TextView distractionDrivingDataText = ViewBindings.findChildViewById(rootView, id);
      if (distractionDrivingDataText == null) {
        break missingId;
      }

      id = R.id.distractionRateValue;
      TextView distractionRateValue = ViewBindings.findChildViewById(rootView, id);
      if (distractionRateValue == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      AVLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // No cast is applied here, so a root of any View type is accepted.
      return new ComplianceViewLayoutBinding(rootView, allContainer, continuousDrivingTitle,
          continuousDrivingValue, distractionDriving, distractionDrivingDataText,
          distractionRateValue, loadingIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * No inflate overload without a parent is provided, because the layout's views are attached
   * directly to parent, which then serves as the binding root.
   */
  @NonNull
  public static ComplianceViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with a NullPointerException whose message is parent, before
    // any inflation work.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the inflated views to parent. That is why
    // parent, rather than a returned view, is passed to bind.
    inflater.inflate(R.layout.compliance_view_layout, parent);
    return bind(parent);
  }
}
