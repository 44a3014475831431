/*
 * Holds typed, non-null references to the views of the other_user_dashboard_b layout, whose root
 * is a NestedScrollView. An instance comes from inflate, which inflates the layout and hands the
 * root to bind, or from bind on a tree that is already inflated. bind looks up each required child
 * by id in a fixed order. It wraps the two compliance cards in nested
 * OtherUserDashboardComplianceEventItemBinding objects and throws NullPointerException naming the
 * first id it cannot find. Once built, all fields are final, so callers read them without null
 * checks.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.views.main.newui.NewUiEmptyStateView;
import com.elrelia.mobile.asimov.views.main.newui.NewUiIdlingRateSectionCard;

public final class OtherUserDashboardBBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A nested binding rather than a View: its getRoot() is the card found under
   * R.id.complianceContinuous, and its own fields reach the card's children.
   */
  @NonNull
  public final OtherUserDashboardComplianceEventItemBinding complianceContinuous;

  @NonNull
  public final OtherUserDashboardComplianceEventItemBinding complianceDistracted;

  @NonNull
  public final AppCompatTextView complianceEventsTitle;

  @NonNull
  public final NewUiEmptyStateView emptyState;

  /**
   * A ConstraintLayout Group, which applies its visibility to all the views it references, so
   * hiding it hides that whole set at once.
   */
  @NonNull
  public final Group eventsDistroGroup;

  @NonNull
  public final RecyclerView eventsList;

  @NonNull
  public final NewUiIdlingRateSectionCard idlingBox;

  @NonNull
  public final ConstraintLayout otherDashboardContainer;

  @NonNull
  public final ShimmerFrameLayout otherDashboardShimmer;

  @NonNull
  public final AppCompatTextView scoreValue;

  @NonNull
  public final AppCompatTextView textView16;

  private OtherUserDashboardBBinding(@NonNull NestedScrollView rootView,
      @NonNull OtherUserDashboardComplianceEventItemBinding complianceContinuous,
      @NonNull OtherUserDashboardComplianceEventItemBinding complianceDistracted,
      @NonNull AppCompatTextView complianceEventsTitle, @NonNull NewUiEmptyStateView emptyState,
      @NonNull Group eventsDistroGroup, @NonNull RecyclerView eventsList,
      @NonNull NewUiIdlingRateSectionCard idlingBox,
      @NonNull ConstraintLayout otherDashboardContainer,
      @NonNull ShimmerFrameLayout otherDashboardShimmer, @NonNull AppCompatTextView scoreValue,
      @NonNull AppCompatTextView textView16) {
    this.rootView = rootView;
    this.complianceContinuous = complianceContinuous;
    this.complianceDistracted = complianceDistracted;
    this.complianceEventsTitle = complianceEventsTitle;
    this.emptyState = emptyState;
    this.eventsDistroGroup = eventsDistroGroup;
    this.eventsList = eventsList;
    this.idlingBox = idlingBox;
    this.otherDashboardContainer = otherDashboardContainer;
    this.otherDashboardShimmer = otherDashboardShimmer;
    this.scoreValue = scoreValue;
    this.textView16 = textView16;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherUserDashboardBBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot resolve the root's layout_* attributes against a
    // container, so the caller must set layout params if it needs them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherUserDashboardBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so that inflate returns the layout's own root rather than
    // the parent; attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.other_user_dashboard_b, parent, false);
    // A precondition: attachToParent true needs a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherUserDashboardBBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each lookup stores its id in id before testing for null, so the break always leaves the id
    // of the view that failed.
    missingId: {
      id = R.id.complianceContinuous;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches.
      View complianceContinuous = ViewBindings.findChildViewById(rootView, id);
      if (complianceContinuous == null) {
        break missingId;
      }
      // Binding the card here means a card missing its own children throws from the nested bind,
      // before any later id in this block is checked.
      OtherUserDashboardComplianceEventItemBinding binding_complianceContinuous = OtherUserDashboardComplianceEventItemBinding.bind(complianceContinuous);

      id = R.id.complianceDistracted;
      View complianceDistracted = ViewBindings.findChildViewById(rootView, id);
      if (complianceDistracted == null) {
        break missingId;
      }
      OtherUserDashboardComplianceEventItemBinding binding_complianceDistracted = OtherUserDashboardComplianceEventItemBinding.bind(complianceDistracted);

      id = R.id.complianceEventsTitle;
      // The generic result is cast on assignment, so a view with this id but of another class
      // throws ClassCastException instead of taking the missing-id path.
      AppCompatTextView complianceEventsTitle = ViewBindings.findChildViewById(rootView, id);
      if (complianceEventsTitle == null) {
        break missingId;
      }

      id = R.id.emptyState;
      NewUiEmptyStateView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.eventsDistroGroup;
      Group eventsDistroGroup = ViewBindings.findChildViewById(rootView, id);
      if (eventsDistroGroup == null) {
        break missingId;
      }

      id = R.id.eventsList;
      RecyclerView eventsList = ViewBindings.findChildViewById(rootView, id);
      if (eventsList == null) {
        break missingId;
      }

      id = R.id.idlingBox;
      NewUiIdlingRateSectionCard idlingBox = ViewBindings.findChildViewById(rootView, id);
      if (idlingBox == null) {
        break missingId;
      }

      id = R.id.otherDashboardContainer;
      ConstraintLayout otherDashboardContainer = ViewBindings.findChildViewById(rootView, id);
      if (otherDashboardContainer == null) {
        break missingId;
      }

      id = R.id.otherDashboardShimmer;
      ShimmerFrameLayout otherDashboardShimmer = ViewBindings.findChildViewById(rootView, id);
      if (otherDashboardShimmer == null) {
        break missingId;
      }

      id = R.id.scoreValue;
      AppCompatTextView scoreValue = ViewBindings.findChildViewById(rootView, id);
      if (scoreValue == null) {
        break missingId;
      }

      id = R.id.textView16;
      AppCompatTextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree passed in is not rooted at a
      // NestedScrollView.
      return new OtherUserDashboardBBinding((NestedScrollView) rootView, binding_complianceContinuous,
          binding_complianceDistracted, complianceEventsTitle, emptyState, eventsDistroGroup,
          eventsList, idlingBox, otherDashboardContainer, otherDashboardShimmer, scoreValue,
          textView16);
    }
    // Turns the numeric id into its resource name. For example, if scoreValue is absent, the
    // message reads "Missing required view with ID: " followed by a name of the form
    // "<package>:id/scoreValue".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
