/*
 * Binds the fragment_scoreboard_list layout: a RelativeLayout root holding a RecyclerView for the
 * driver list and an AVLoadingIndicatorView. Both inflate methods inflate the layout and hand the
 * root to bind. bind looks up each child by id and fails fast with the name of the first missing
 * one, so a returned binding has both views set.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class FragmentScoreboardListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView scoreboardDriverList;

  @NonNull
  public final AVLoadingIndicatorView scoreboardLoadingIndicator;

  private FragmentScoreboardListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView scoreboardDriverList,
      @NonNull AVLoadingIndicatorView scoreboardLoadingIndicator) {
    this.rootView = rootView;
    this.scoreboardDriverList = scoreboardDriverList;
    this.scoreboardLoadingIndicator = scoreboardLoadingIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoreboardListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoreboardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is what reaches bind; a
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_scoreboard_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoreboardListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any break leaves this block and skips the return, so the code after it runs only on failure,
    // with id still holding the id that was not found.
    missingId: {
      id = R.id.scoreboard_driver_list;
      RecyclerView scoreboardDriverList = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardDriverList == null) {
        break missingId;
      }

      // Lookups run in a fixed order; if both views are absent, the error names
      // scoreboard_driver_list because it is checked first.
      id = R.id.scoreboard_loadingIndicator;
      AVLoadingIndicatorView scoreboardLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardLoadingIndicator == null) {
        break missingId;
      }

      return new FragmentScoreboardListBinding((RelativeLayout) rootView, scoreboardDriverList,
          scoreboardLoadingIndicator);
    }
    // getResourceName turns the numeric id into its full package:type/name form, which is what the
    // exception message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
