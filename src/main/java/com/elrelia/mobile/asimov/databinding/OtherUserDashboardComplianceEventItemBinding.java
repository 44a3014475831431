/*
 * Holds typed references to one compliance event card, whose root is a MaterialCardView from the
 * other_user_dashboard_compliance_event_item layout. It can be inflated on its own through
 * inflate, which delegates to bind. OtherUserDashboardBBinding.bind also calls bind directly on
 * each card found in its tree. bind requires an image, a title, a subtitle and a trend image, and
 * throws NullPointerException naming the first one it cannot find. The root is exposed twice,
 * through getRoot and through otherDashboardCardView.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.elrelia.mobile.asimov.R;

public final class OtherUserDashboardComplianceEventItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView complianceEventImage;

  @NonNull
  public final AppCompatTextView complianceEventSubtitle;

  @NonNull
  public final AppCompatTextView complianceEventTitle;

  @NonNull
  public final ImageView complianceTrend;

  /**
   * Refers to the same MaterialCardView as rootView, because the card root carries this id.
   */
  @NonNull
  public final MaterialCardView otherDashboardCardView;

  private OtherUserDashboardComplianceEventItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView complianceEventImage,
      @NonNull AppCompatTextView complianceEventSubtitle,
      @NonNull AppCompatTextView complianceEventTitle, @NonNull ImageView complianceTrend,
      @NonNull MaterialCardView otherDashboardCardView) {
    this.rootView = rootView;
    this.complianceEventImage = complianceEventImage;
    this.complianceEventSubtitle = complianceEventSubtitle;
    this.complianceEventTitle = complianceEventTitle;
    this.complianceTrend = complianceTrend;
    this.otherDashboardCardView = otherDashboardCardView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherUserDashboardComplianceEventItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card's root layout_* attributes are not applied until it
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherUserDashboardComplianceEventItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.other_user_dashboard_compliance_event_item, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherUserDashboardComplianceEventItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The ids mix snake_case (compliance_event_image) and camelCase (complianceTrend); each
      // constant must match the layout exactly, or the lookup returns null and bind throws.
      id = R.id.compliance_event_image;
      // Searches only below the card root. The card itself is never matched, which is why the root
      // is taken by cast further down.
      ImageView complianceEventImage = ViewBindings.findChildViewById(rootView, id);
      if (complianceEventImage == null) {
        break missingId;
      }

      id = R.id.compliance_event_subtitle;
      AppCompatTextView complianceEventSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (complianceEventSubtitle == null) {
        break missingId;
      }

      id = R.id.compliance_event_title;
      AppCompatTextView complianceEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (complianceEventTitle == null) {
        break missingId;
      }

      id = R.id.complianceTrend;
      ImageView complianceTrend = ViewBindings.findChildViewById(rootView, id);
      if (complianceTrend == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a missing child is reported
      // before a wrong root type would throw ClassCastException.
      MaterialCardView otherDashboardCardView = (MaterialCardView) rootView;

      return new OtherUserDashboardComplianceEventItemBinding((MaterialCardView) rootView,
          complianceEventImage, complianceEventSubtitle, complianceEventTitle, complianceTrend,
          otherDashboardCardView);
    }
    // Reports the first absent child by name, for example "<package>:id/complianceTrend" when only
    // the trend image is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
