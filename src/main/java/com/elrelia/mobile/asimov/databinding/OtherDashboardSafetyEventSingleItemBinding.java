/*
 * Holds the views of other_dashboard_safety_event_single_item under its MaterialCardView root: two
 * text views, an image and the card itself. inflate creates the layout and bind finds the children
 * by id. Both rootView and otherDashboardCardView refer to the same card.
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
import com.elrelia.mobile.asimov.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Views of other_dashboard_safety_event_single_item. The root card doubles as otherDashboardCardView.
 */
public final class OtherDashboardSafetyEventSingleItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView eventName;

  @NonNull
  public final AppCompatTextView otherCount;

  @NonNull
  public final MaterialCardView otherDashboardCardView;

  @NonNull
  public final ImageView safetyImage;

  private OtherDashboardSafetyEventSingleItemBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatTextView eventName, @NonNull AppCompatTextView otherCount, @NonNull MaterialCardView otherDashboardCardView, @NonNull ImageView safetyImage) {
    this.rootView = rootView;
    this.eventName = eventName;
    this.otherCount = otherCount;
    this.otherDashboardCardView = otherDashboardCardView;
    this.safetyImage = safetyImage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherDashboardSafetyEventSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherDashboardSafetyEventSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the view is added by addView after inflating, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.other_dashboard_safety_event_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherDashboardSafetyEventSingleItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it at the first child that was not found;
    // the exception names that child.
    missingId: {
      id = R.id.eventName;
      AppCompatTextView eventName = ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.otherCount;
      AppCompatTextView otherCount = ViewBindings.findChildViewById(rootView, id);
      if (otherCount == null) {
        break missingId;
      }

      // The card view is the root itself, so it needs no lookup and can never be reported missing.
      // The cast fails with ClassCastException if the root is not a MaterialCardView.
      MaterialCardView otherDashboardCardView = (MaterialCardView) rootView;

      id = R.id.safetyImage;
      ImageView safetyImage = ViewBindings.findChildViewById(rootView, id);
      if (safetyImage == null) {
        break missingId;
      }

      return new OtherDashboardSafetyEventSingleItemBinding((MaterialCardView) rootView, eventName, otherCount, otherDashboardCardView, safetyImage);
    }
    // Reached only when one of the three looked-up children is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
