/*
 * Inflates or wraps the ranking_board layout and keeps typed references to its CustomViewPager and
 * an inner RelativeLayout, with an outer CardView as the root. Both inflate overloads end in bind.
 * bind looks up each required child by id and either builds the holder or throws, naming the first
 * id it could not find.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.fe.viewpagers.CustomViewPager;

public final class RankingBoardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView_;

  @NonNull
  public final CustomViewPager rankBoardViewPager;

  @NonNull
  public final RelativeLayout rootView;

  private RankingBoardBinding(@NonNull CardView rootView_,
      @NonNull CustomViewPager rankBoardViewPager, @NonNull RelativeLayout rootView) {
    this.rootView_ = rootView_;
    this.rankBoardViewPager = rankBoardViewPager;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView_;
  }

  @NonNull
  public static RankingBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankingBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout parameters from parent
    // without adding the view. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.ranking_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankingBoardBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it holding the first missing id. If the
    // pager is found but the RelativeLayout is not, the message names rootView.
    missingId: {
      id = R.id.rankBoardViewPager;
      CustomViewPager rankBoardViewPager = ViewBindings.findChildViewById(rootView, id);
      if (rankBoardViewPager == null) {
        break missingId;
      }

      id = R.id.rootView;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a CardView.
      return new RankingBoardBinding((CardView) rootView, rankBoardViewPager, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
