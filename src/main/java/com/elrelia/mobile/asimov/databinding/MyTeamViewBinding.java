/*
 * Holds typed references to the views of the my_team_view layout, whose root is a ScrollView
 * holding five section widgets and a ShimmerFrameLayout. Callers either inflate the layout through
 * one of the two inflate methods or pass an already inflated root to bind. Both paths end in bind,
 * which finds every required child by id and builds the only instance through the private
 * constructor. All fields are final and set once, so a binding always points at the one view tree
 * it was built from.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.views.main.newui.NewUiComplianceEventsSectionCard;
import com.elrelia.mobile.asimov.views.main.newui.NewUiEmptyStateView;
import com.elrelia.mobile.asimov.views.main.newui.NewUiIdlingRateSectionCard;
import com.elrelia.mobile.asimov.views.main.newui.NewUiSafetyEventsViewSectionCard;
import com.elrelia.mobile.asimov.views.main.newui.NewUiSafetyLevelsSectionCard;

public final class MyTeamViewBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot(), which returns it typed as ScrollView rather
   * than plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final NewUiComplianceEventsSectionCard complianceBox;

  @NonNull
  public final NewUiEmptyStateView emptyState;

  @NonNull
  public final NewUiIdlingRateSectionCard idlingBox;

  @NonNull
  public final ShimmerFrameLayout myTeamViewShimmerContainer;

  @NonNull
  public final NewUiSafetyEventsViewSectionCard safetyEventBox;

  @NonNull
  public final NewUiSafetyLevelsSectionCard safetyLevelsBox;

  private MyTeamViewBinding(@NonNull ScrollView rootView,
      @NonNull NewUiComplianceEventsSectionCard complianceBox,
      @NonNull NewUiEmptyStateView emptyState, @NonNull NewUiIdlingRateSectionCard idlingBox,
      @NonNull ShimmerFrameLayout myTeamViewShimmerContainer,
      @NonNull NewUiSafetyEventsViewSectionCard safetyEventBox,
      @NonNull NewUiSafetyLevelsSectionCard safetyLevelsBox) {
    this.rootView = rootView;
    this.complianceBox = complianceBox;
    this.emptyState = emptyState;
    this.idlingBox = idlingBox;
    this.myTeamViewShimmerContainer = myTeamViewShimmerContainer;
    this.safetyEventBox = safetyEventBox;
    this.safetyLevelsBox = safetyLevelsBox;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTeamViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTeamViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies the root's layout params here; attaching is done
    // separately below, so the view is added exactly once. With attachToParent true the parent
    // must be non-null, since it is dereferenced.
    View root = inflater.inflate(R.layout.my_team_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTeamViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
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

      id = R.id.myTeamViewShimmerContainer;
      ShimmerFrameLayout myTeamViewShimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (myTeamViewShimmerContainer == null) {
        break missingId;
      }

      id = R.id.safetyEventBox;
      NewUiSafetyEventsViewSectionCard safetyEventBox = ViewBindings.findChildViewById(rootView, id);
      if (safetyEventBox == null) {
        break missingId;
      }

      id = R.id.safetyLevelsBox;
      NewUiSafetyLevelsSectionCard safetyLevelsBox = ViewBindings.findChildViewById(rootView, id);
      if (safetyLevelsBox == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's ScrollView root; any other view type fails here
      // with ClassCastException, after all six lookups have already succeeded.
      return new MyTeamViewBinding((ScrollView) rootView, complianceBox, emptyState, idlingBox,
          myTeamViewShimmerContainer, safetyEventBox, safetyLevelsBox);
    }
    // id still holds the last id tried, which is the missing one. Example: if emptyState and
    // safetyLevelsBox are both absent, the break happens at the second lookup, so the message ends
    // in id/emptyState.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
