/*
 * Binds the fragment_scoreboards layout, whose root is a CardView containing a RelativeLayout with
 * the id rootView and a ScoreBoardViewPager. The public field rootView holds that inner
 * RelativeLayout, while getRoot returns the outer CardView kept in rootView_. inflate builds the
 * view tree and passes its root to bind, which finds both children by id or throws naming the
 * first one missing.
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

import com.elrelia.mobile.asimov.OSScreens.ScoreBoard.ScoreBoardViewPager;
import com.elrelia.mobile.asimov.R;

public final class FragmentScoreboardsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView_;

  /**
   * The inner layout looked up by R.id.rootView, not the binding's root; code that needs the top
   * view must call getRoot instead.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ScoreBoardViewPager scoreboardListfragmentsContainer;

  private FragmentScoreboardsBinding(@NonNull CardView rootView_,
      @NonNull RelativeLayout rootView, @NonNull ScoreBoardViewPager scoreboardListfragmentsContainer) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.scoreboardListfragmentsContainer = scoreboardListfragmentsContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentScoreboardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoreboardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the CardView itself reaches bind; a true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_scoreboards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoreboardsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.rootView;
      // Kept in a local named rootLayout because the parameter already uses the name rootView.
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.scoreboard_listfragments_container;
      ScoreBoardViewPager scoreboardListfragmentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardListfragmentsContainer == null) {
        break missingId;
      }

      // The top view must be a CardView, or this cast throws ClassCastException even after both
      // lookups succeed.
      return new FragmentScoreboardsBinding((CardView) rootView, rootLayout, scoreboardListfragmentsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
