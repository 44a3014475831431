/*
 * Holds the five child views of my_safety_score_view under its ScrollView root, so callers reach
 * the cards, shimmer and empty state as fields. inflate builds the layout and passes it to bind.
 * bind checks every id before the private constructor runs, so no binding is made with a missing
 * view.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.views.main.newui.NewUiComplianceEventsSectionCard;
import com.elrelia.mobile.asimov.views.main.newui.NewUiEmptyStateView;
import com.elrelia.mobile.asimov.views.main.newui.NewUiIdlingRateSectionCard;
import com.elrelia.mobile.asimov.views.main.newui.NewUiSafetyEventsViewSectionCard;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Views of my_safety_score_view: the safety event, idling and compliance cards, their shimmer and the empty state.
 */
public final class MySafetyScoreViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final NewUiComplianceEventsSectionCard complianceBox;

  @NonNull
  public final NewUiEmptyStateView emptyState;

  @NonNull
  public final NewUiIdlingRateSectionCard idlingBox;

  @NonNull
  public final ShimmerFrameLayout mySafetyScoreShimmer;

  @NonNull
  public final NewUiSafetyEventsViewSectionCard safetyEventBox;

  private MySafetyScoreViewBinding(@NonNull ScrollView rootView, @NonNull NewUiComplianceEventsSectionCard complianceBox, @NonNull NewUiEmptyStateView emptyState, @NonNull NewUiIdlingRateSectionCard idlingBox, @NonNull ShimmerFrameLayout mySafetyScoreShimmer, @NonNull NewUiSafetyEventsViewSectionCard safetyEventBox) {
    this.rootView = rootView;
    this.complianceBox = complianceBox;
    this.emptyState = emptyState;
    this.idlingBox = idlingBox;
    this.mySafetyScoreShimmer = mySafetyScoreShimmer;
    this.safetyEventBox = safetyEventBox;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MySafetyScoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MySafetyScoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflating rather than by the inflater, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.my_safety_score_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MySafetyScoreViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and id is set before each one, so breaking out leaves id at
    // the first view that could not be found.
    missingId: {
      id = R.id.complianceBox;
      NewUiComplianceEventsSectionCard complianceBox = ViewBindings.findChildViewById(rootView, id);
      if (complianceBox == null) {
        break missingId;
      }

      id = R.id.emptyState;
      NewUiEmptyStateView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.idlingBox;
      NewUiIdlingRateSectionCard idlingBox = ViewBindings.findChildViewById(rootView, id);
      if (idlingBox == null) {
        break missingId;
      }

      id = R.id.mySafetyScoreShimmer;
      ShimmerFrameLayout mySafetyScoreShimmer = ViewBindings.findChildViewById(rootView, id);
      if (mySafetyScoreShimmer == null) {
        break missingId;
      }

      id = R.id.safetyEventBox;
      NewUiSafetyEventsViewSectionCard safetyEventBox = ViewBindings.findChildViewById(rootView, id);
      if (safetyEventBox == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast to succeed; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new MySafetyScoreViewBinding((ScrollView) rootView, complianceBox, emptyState, idlingBox, mySafetyScoreShimmer, safetyEventBox);
    }
    // Only a break from the labelled block gets here; the resource name turns the numeric id into
    // a readable one for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
