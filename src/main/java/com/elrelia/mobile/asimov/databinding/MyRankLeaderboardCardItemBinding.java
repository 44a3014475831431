/*
 * Holds references to the views of one leaderboard card item, built from
 * R.layout.my_rank_leaderboard_card_item. Both inflate overloads end in bind. bind first treats
 * the root ConstraintLayout as the container, then looks up seven children by id in a fixed order,
 * throwing NullPointerException with the resource name of the first one missing. A successful bind
 * yields final fields matching the tree at that moment.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

public final class MyRankLeaderboardCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView myRankItemStar;

  @NonNull
  public final ImageView myRankOuCircle;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView nameAbr;

  @NonNull
  public final HorizontalScrollView nameScroller;

  @NonNull
  public final AppCompatTextView score;

  @NonNull
  public final ImageView severity;

  private MyRankLeaderboardCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView myRankItemStar,
      @NonNull ImageView myRankOuCircle, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView nameAbr, @NonNull HorizontalScrollView nameScroller,
      @NonNull AppCompatTextView score, @NonNull ImageView severity) {
    this.rootView = rootView;
    this.container = container;
    this.myRankItemStar = myRankItemStar;
    this.myRankOuCircle = myRankOuCircle;
    this.name = name;
    this.nameAbr = nameAbr;
    this.nameScroller = nameScroller;
    this.score = score;
    this.severity = severity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyRankLeaderboardCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyRankLeaderboardCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so LayoutInflater can create matching layout params. Attaching is left
    // to the check below, so bind always gets the inflated root rather than parent.
    View root = inflater.inflate(R.layout.my_rank_leaderboard_card_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyRankLeaderboardCardItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing id can be reported.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.myRankItemStar;
      ImageView myRankItemStar = ViewBindings.findChildViewById(rootView, id);
      if (myRankItemStar == null) {
        break missingId;
      }

      id = R.id.myRankOuCircle;
      ImageView myRankOuCircle = ViewBindings.findChildViewById(rootView, id);
      if (myRankOuCircle == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameAbr;
      AppCompatTextView nameAbr = ViewBindings.findChildViewById(rootView, id);
      if (nameAbr == null) {
        break missingId;
      }

      id = R.id.nameScroller;
      HorizontalScrollView nameScroller = ViewBindings.findChildViewById(rootView, id);
      if (nameScroller == null) {
        break missingId;
      }

      id = R.id.score;
      AppCompatTextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.severity;
      ImageView severity = ViewBindings.findChildViewById(rootView, id);
      if (severity == null) {
        break missingId;
      }

      // rootView is cast a second time here. Both casts yield the same object, so getRoot() and
      // container return the same view.
      return new MyRankLeaderboardCardItemBinding((ConstraintLayout) rootView, container,
          myRankItemStar, myRankOuCircle, name, nameAbr, nameScroller, score, severity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
