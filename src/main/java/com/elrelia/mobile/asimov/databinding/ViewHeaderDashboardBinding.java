/*
 * Binds the view_header_dashboard layout, whose root is a DashboardStickyHeaderView holding a
 * badge image, a date area with previous and next ImageViews, a name text, a notification holder
 * with a card, and a title container. inflate builds the layout detached, adds it to parent only
 * when asked, then passes the new root to bind. bind resolves the nine children by id in order and
 * throws, naming the first missing one. It casts the root to DashboardStickyHeaderView only after
 * that, so a missing child is reported before a wrong root type.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.OSScreens.Dashboard.Header.DashboardStickyHeaderView;
import com.elrelia.mobile.asimov.R;

public final class ViewHeaderDashboardBinding implements ViewBinding {
  /**
   * Typed as the custom root class so that getRoot hands it out without a cast by the caller.
   */
  @NonNull
  private final DashboardStickyHeaderView rootView;

  @NonNull
  public final ImageView fleetEliteBadge;

  @NonNull
  public final RelativeLayout headerDateLayout;

  @NonNull
  public final TextView headerDateTextView;

  @NonNull
  public final TextView headerNameTextView;

  @NonNull
  public final ImageView headerNextButton;

  @NonNull
  public final ImageView headerPreviousButton;

  @NonNull
  public final FrameLayout notificationHolder;

  @NonNull
  public final CardView notificationItemContainer;

  @NonNull
  public final LinearLayout viewHeaderTitleContainer;

  private ViewHeaderDashboardBinding(@NonNull DashboardStickyHeaderView rootView,
      @NonNull ImageView fleetEliteBadge, @NonNull RelativeLayout headerDateLayout,
      @NonNull TextView headerDateTextView, @NonNull TextView headerNameTextView,
      @NonNull ImageView headerNextButton, @NonNull ImageView headerPreviousButton,
      @NonNull FrameLayout notificationHolder, @NonNull CardView notificationItemContainer,
      @NonNull LinearLayout viewHeaderTitleContainer) {
    this.rootView = rootView;
    this.fleetEliteBadge = fleetEliteBadge;
    this.headerDateLayout = headerDateLayout;
    this.headerDateTextView = headerDateTextView;
    this.headerNameTextView = headerNameTextView;
    this.headerNextButton = headerNextButton;
    this.headerPreviousButton = headerPreviousButton;
    this.notificationHolder = notificationHolder;
    this.notificationItemContainer = notificationItemContainer;
    this.viewHeaderTitleContainer = viewHeaderTitleContainer;
  }

  /**
   * Narrows the ViewBinding return type to DashboardStickyHeaderView.
   */
  @Override
  @NonNull
  public DashboardStickyHeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so that layout params can be built for it. Adding happens below, and
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_header_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderDashboardBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is set before each search so that a break leaves it naming the missing view. Example:
    // with both headerNextButton and notificationHolder absent, the exception names
    // headerNextButton, which is tried first.
    missingId: {
      id = R.id.fleetEliteBadge;
      ImageView fleetEliteBadge = ViewBindings.findChildViewById(rootView, id);
      if (fleetEliteBadge == null) {
        break missingId;
      }

      id = R.id.headerDateLayout;
      RelativeLayout headerDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerDateLayout == null) {
        break missingId;
      }

      id = R.id.headerDateTextView;
      TextView headerDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerDateTextView == null) {
        break missingId;
      }

      id = R.id.headerNameTextView;
      TextView headerNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerNameTextView == null) {
        break missingId;
      }

      id = R.id.headerNextButton;
      ImageView headerNextButton = ViewBindings.findChildViewById(rootView, id);
      if (headerNextButton == null) {
        break missingId;
      }

      id = R.id.headerPreviousButton;
      ImageView headerPreviousButton = ViewBindings.findChildViewById(rootView, id);
      if (headerPreviousButton == null) {
        break missingId;
      }

      id = R.id.notificationHolder;
      FrameLayout notificationHolder = ViewBindings.findChildViewById(rootView, id);
      if (notificationHolder == null) {
        break missingId;
      }

      id = R.id.notificationItemContainer;
      CardView notificationItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationItemContainer == null) {
        break missingId;
      }

      id = R.id.viewHeaderTitleContainer;
      LinearLayout viewHeaderTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderTitleContainer == null) {
        break missingId;
      }

      // The root cast comes after all lookups; a root of another class throws ClassCastException
      // here.
      return new ViewHeaderDashboardBinding((DashboardStickyHeaderView) rootView, fleetEliteBadge,
          headerDateLayout, headerDateTextView, headerNameTextView, headerNextButton,
          headerPreviousButton, notificationHolder, notificationItemContainer,
          viewHeaderTitleContainer);
    }
    // Builds the full package:type/entry name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
