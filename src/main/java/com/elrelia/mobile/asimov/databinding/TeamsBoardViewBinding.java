/*
 * Binds the teams_board_view layout: a ConstraintLayout root with a search view, a rank header, a
 * shimmer container, a ViewPager2 and an empty-state view. inflate creates the tree and passes its
 * root to bind. bind resolves the five children by id and fails on the first absent one, naming
 * its resource. Otherwise it returns a binding whose final fields point at those views for the
 * life of that tree.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.views.cutomeVIews.ExpandableSearchView;
import com.elrelia.mobile.asimov.views.main.newui.NewUiEmptyStateView;

public final class TeamsBoardViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ExpandableSearchView expandableSearch;

    @NonNull
    public final AppCompatTextView myRankHeader;

    /**
     * Only a reference; this class neither starts nor stops the shimmer effect.
     */
    @NonNull
    public final ShimmerFrameLayout teamsBoardShimmer;

    /**
     * Held as found; this class sets no adapter on the pager.
     */
    @NonNull
    public final ViewPager2 teamsBoardViewPager;

    @NonNull
    public final NewUiEmptyStateView teamsEmptyState;

    /**
     * Reached only through bind after all five lookups succeeded, so each field is non-null.
     */
    private TeamsBoardViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ExpandableSearchView expandableSearch,
            @NonNull AppCompatTextView myRankHeader,
            @NonNull ShimmerFrameLayout teamsBoardShimmer,
            @NonNull ViewPager2 teamsBoardViewPager,
            @NonNull NewUiEmptyStateView teamsEmptyState) {
        this.rootView = rootView;
        this.expandableSearch = expandableSearch;
        this.myRankHeader = myRankHeader;
        this.teamsBoardShimmer = teamsBoardShimmer;
        this.teamsBoardViewPager = teamsBoardViewPager;
        this.teamsEmptyState = teamsEmptyState;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TeamsBoardViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root gets no parent layout params; the caller must add getRoot()
        // somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TeamsBoardViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the inflated ConstraintLayout root, not the parent, so
        // bind can cast it.
        View root = inflater.inflate(R.layout.teams_board_view, parent, false);
        // Needs a non-null parent when true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TeamsBoardViewBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block at the first missing view; its id is reported below.
        int id;
        missingId: {
            // Lookups run in the order expandableSearch, myRankHeader, teamsBoardShimmer,
            // teamsBoardViewPager, teamsEmptyState; the first one missing is the only one
            // reported.
            id = R.id.expandableSearch;
            ExpandableSearchView expandableSearch = ViewBindings.findChildViewById(rootView, id);
            if (expandableSearch == null) {
                break missingId;
            }

            id = R.id.myRankHeader;
            AppCompatTextView myRankHeader = ViewBindings.findChildViewById(rootView, id);
            if (myRankHeader == null) {
                break missingId;
            }

            id = R.id.teamsBoardShimmer;
            ShimmerFrameLayout teamsBoardShimmer = ViewBindings.findChildViewById(rootView, id);
            if (teamsBoardShimmer == null) {
                break missingId;
            }

            id = R.id.teamsBoardViewPager;
            ViewPager2 teamsBoardViewPager = ViewBindings.findChildViewById(rootView, id);
            if (teamsBoardViewPager == null) {
                break missingId;
            }

            id = R.id.teamsEmptyState;
            NewUiEmptyStateView teamsEmptyState = ViewBindings.findChildViewById(rootView, id);
            if (teamsEmptyState == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new TeamsBoardViewBinding((ConstraintLayout) rootView, expandableSearch,
                    myRankHeader, teamsBoardShimmer, teamsBoardViewPager, teamsEmptyState);
        }
        // For example, a tree without the pager gives Missing required view with ID:
        // <package>:id/teamsBoardViewPager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
