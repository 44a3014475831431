/*
 * Holds the six child views of the my_rank_view layout under its ConstraintLayout root, found once
 * so callers reach them as fields. inflate builds the layout and passes it to bind. bind looks up
 * each id in turn and hands the views to the private constructor, so a binding exists only when
 * every view was found.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.views.main.newui.NewUiEmptyStateView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Views of my_rank_view: the rank header, its buttons, the leaderboard list, its shimmer and the empty state.
 */
public final class MyRankViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NewUiEmptyStateView emptyState;

  @NonNull
  public final AppCompatTextView myRankHeader;

  @NonNull
  public final ShimmerFrameLayout myRankShimmer;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final MaterialButton teamsBtn;

  private MyRankViewBinding(@NonNull ConstraintLayout rootView, @NonNull NewUiEmptyStateView emptyState, @NonNull AppCompatTextView myRankHeader, @NonNull ShimmerFrameLayout myRankShimmer, @NonNull RecyclerView recycler, @NonNull ImageView searchBtn, @NonNull MaterialButton teamsBtn) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.myRankHeader = myRankHeader;
    this.myRankShimmer = myRankShimmer;
    this.recycler = recycler;
    this.searchBtn = searchBtn;
    this.teamsBtn = teamsBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static MyRankViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyRankViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand when attachToParent is true, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.my_rank_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyRankViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so a break leaves id naming the view that was
    // missing. Only the first missing view in this order is reported.
    missingId: {
      id = R.id.emptyState;
      NewUiEmptyStateView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.myRankHeader;
      AppCompatTextView myRankHeader = ViewBindings.findChildViewById(rootView, id);
      if (myRankHeader == null) {
        break missingId;
      }

      id = R.id.myRankShimmer;
      ShimmerFrameLayout myRankShimmer = ViewBindings.findChildViewById(rootView, id);
      if (myRankShimmer == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      ImageView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.teamsBtn;
      MaterialButton teamsBtn = ViewBindings.findChildViewById(rootView, id);
      if (teamsBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a root of another type fails
      // here with ClassCastException.
      return new MyRankViewBinding((ConstraintLayout) rootView, emptyState, myRankHeader, myRankShimmer, recycler, searchBtn, teamsBtn);
    }
    // Reached only through a break; the exception carries the full resource name of the id that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
