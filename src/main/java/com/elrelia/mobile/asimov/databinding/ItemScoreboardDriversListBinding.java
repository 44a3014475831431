/*
 * Binds the item_scoreboard_drivers_list layout, whose top view is the custom ScoreBoardItem, to
 * typed fields for its text, image, divider and nested layout children. Both inflate overloads
 * inflate that one layout and pass the result through bind. bind checks eleven child ids in order,
 * aliases the root as the main layout field, and passes the twelve views to the private
 * constructor. The returned object holds only references into the one inflated tree. A missing
 * child, or a top view of another type, makes bind throw instead of returning.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.OSScreens.ScoreBoard.ScoreBoardItem;
import com.elrelia.mobile.asimov.R;

public final class ItemScoreboardDriversListBinding implements ViewBinding {
  /**
   * Typed as ScoreBoardItem, so getRoot hands callers the custom class without a further cast.
   */
  @NonNull
  private final ScoreBoardItem rootView;

  @NonNull
  public final TextView scoreboardDriverItemDistance;

  /**
   * Held as a plain View, as is the indicator field, so only View methods are available without a
   * cast.
   */
  @NonNull
  public final View scoreboardDriverItemDivider;

  @NonNull
  public final RelativeLayout scoreboardDriverItemFirstLayout;

  @NonNull
  public final LinearLayout scoreboardDriverItemFourthLayout;

  @NonNull
  public final ImageView scoreboardDriverItemGroupArrow1;

  @NonNull
  public final ImageView scoreboardDriverItemGroupArrow2;

  @NonNull
  public final View scoreboardDriverItemIndicator;

  /**
   * Same object as rootView; both names point at the ScoreBoardItem at the top of the tree.
   */
  @NonNull
  public final ScoreBoardItem scoreboardDriverItemMainLayout;

  @NonNull
  public final TextView scoreboardDriverItemScoreDriver;

  @NonNull
  public final LinearLayout scoreboardDriverItemSecondLayout;

  @NonNull
  public final LinearLayout scoreboardDriverItemThirdLayout;

  @NonNull
  public final TextView scoreboardDriverItemTitle;

  /**
   * Private; bind is its only caller, and it supplies every argument non-null.
   */
  private ItemScoreboardDriversListBinding(@NonNull ScoreBoardItem rootView,
      @NonNull TextView scoreboardDriverItemDistance, @NonNull View scoreboardDriverItemDivider,
      @NonNull RelativeLayout scoreboardDriverItemFirstLayout,
      @NonNull LinearLayout scoreboardDriverItemFourthLayout,
      @NonNull ImageView scoreboardDriverItemGroupArrow1,
      @NonNull ImageView scoreboardDriverItemGroupArrow2,
      @NonNull View scoreboardDriverItemIndicator,
      @NonNull ScoreBoardItem scoreboardDriverItemMainLayout,
      @NonNull TextView scoreboardDriverItemScoreDriver,
      @NonNull LinearLayout scoreboardDriverItemSecondLayout,
      @NonNull LinearLayout scoreboardDriverItemThirdLayout,
      @NonNull TextView scoreboardDriverItemTitle) {
    this.rootView = rootView;
    this.scoreboardDriverItemDistance = scoreboardDriverItemDistance;
    this.scoreboardDriverItemDivider = scoreboardDriverItemDivider;
    this.scoreboardDriverItemFirstLayout = scoreboardDriverItemFirstLayout;
    this.scoreboardDriverItemFourthLayout = scoreboardDriverItemFourthLayout;
    this.scoreboardDriverItemGroupArrow1 = scoreboardDriverItemGroupArrow1;
    this.scoreboardDriverItemGroupArrow2 = scoreboardDriverItemGroupArrow2;
    this.scoreboardDriverItemIndicator = scoreboardDriverItemIndicator;
    this.scoreboardDriverItemMainLayout = scoreboardDriverItemMainLayout;
    this.scoreboardDriverItemScoreDriver = scoreboardDriverItemScoreDriver;
    this.scoreboardDriverItemSecondLayout = scoreboardDriverItemSecondLayout;
    this.scoreboardDriverItemThirdLayout = scoreboardDriverItemThirdLayout;
    this.scoreboardDriverItemTitle = scoreboardDriverItemTitle;
  }

  @Override
  @NonNull
  public ScoreBoardItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScoreboardDriversListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreboardDriversListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Passing parent only lets the root's layout_ attributes
    // become layout params suited to that parent type; attaching, when requested, is a separate
    // addView.
    View root = inflater.inflate(R.layout.item_scoreboard_drivers_list, parent, false);
    if (attachToParent) {
      // addView is reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoreboardDriversListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // On each null lookup, control jumps past the return to the error path, carrying the id most
    // recently assigned.
    missingId: {
      id = R.id.scoreboard_driver_item_distance;
      // findChildViewById searches the children of rootView and their descendants, returning null
      // when none carries the id. It does not match rootView itself.
      TextView scoreboardDriverItemDistance = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardDriverItemDistance == null) {
        break missingId;
      }

      id = R.id.scoreboard_driver_item_divider;
      View scoreboardDriverItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardDriverItemDivider == null) {
        break missingId;
      }

      id = R.id.scoreboard_driver_item_first_layout;
      RelativeLayout scoreboardDriverItemFirstLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardDriverItemFirstLayout == null) {
        break missingId;
      }

      id = R.id.scoreboard_driver_item_fourth_layout;
      LinearLayout scoreboardDriverItemFourthLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardDriverItemFourthLayout == null) {
        break missingId;
      }

      // The two arrows have distinct ids and are checked separately. A layout that contains only
      // the first arrow still fails at the second check.
      id = R.id.scoreboard_driver_item_group_arrow1;
      ImageView scoreboardDriverItemGroupArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardDriverItemGroupArrow1 == null) {
        break missingId;
      }

      id = R.id.scoreboard_driver_item_group_arrow2;
      ImageView scoreboardDriverItemGroupArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardDriverItemGroupArrow2 == null) {
        break missingId;
      }

      id = R.id.scoreboard_driver_item_indicator;
      View scoreboardDriverItemIndicator = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardDriverItemIndicator == null) {
        break missingId;
      }

      // The main layout is the root, which the child search would not find, so it is taken by cast
      // rather than looked up. It can fail here only with ClassCastException.
      ScoreBoardItem scoreboardDriverItemMainLayout = (ScoreBoardItem) rootView;

      id = R.id.scoreboard_driver_item_score_driver;
      TextView scoreboardDriverItemScoreDriver = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardDriverItemScoreDriver == null) {
        break missingId;
      }

      id = R.id.scoreboard_driver_item_second_layout;
      LinearLayout scoreboardDriverItemSecondLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardDriverItemSecondLayout == null) {
        break missingId;
      }

      id = R.id.scoreboard_driver_item_third_layout;
      LinearLayout scoreboardDriverItemThirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardDriverItemThirdLayout == null) {
        break missingId;
      }

      id = R.id.scoreboard_driver_item_title;
      TextView scoreboardDriverItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardDriverItemTitle == null) {
        break missingId;
      }

      // This cast yields the same object as the main layout local, so rootView and
      // scoreboardDriverItemMainLayout end up identical in the binding.
      return new ItemScoreboardDriversListBinding((ScoreBoardItem) rootView,
          scoreboardDriverItemDistance, scoreboardDriverItemDivider,
          scoreboardDriverItemFirstLayout, scoreboardDriverItemFourthLayout,
          scoreboardDriverItemGroupArrow1, scoreboardDriverItemGroupArrow2,
          scoreboardDriverItemIndicator, scoreboardDriverItemMainLayout,
          scoreboardDriverItemScoreDriver, scoreboardDriverItemSecondLayout,
          scoreboardDriverItemThirdLayout, scoreboardDriverItemTitle);
    }
    // Reached only after a break, with id naming the first missing view. For example, if title is
    // the only absent id, every earlier lookup succeeds and the message names
    // scoreboard_driver_item_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
