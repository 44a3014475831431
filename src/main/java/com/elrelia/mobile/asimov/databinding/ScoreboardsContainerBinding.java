/*
 * Binds the scoreboards container layout. It has a FrameLayout root that holds a custom view
 * pager, a boards selector and two image buttons. The inflate overloads inflate without attaching,
 * attach on request and then call bind. bind looks up the four children in order under the root
 * and throws on the first that is missing, naming its resource. The container field is the root
 * itself.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.fe.viewpagers.CustomViewPager;
import com.elrelia.mobile.asimov.views.cutomeVIews.boards.BoardsSelectorView;

/**
 * A view binding class for the layout resource {@code scoreboards_container.xml}.
 *
 * <p>Note: This class is a generated view binding class that AndroidX view binding tools
 * create.
 */
public final class ScoreboardsContainerBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final ImageView backToTopButton;

  @NonNull public final BoardsSelectorView boardsSelector;

  /**
   * Same object as rootView, because bind casts the root instead of finding a child with this
   * name.
   */
  @NonNull public final FrameLayout container;

  @NonNull public final CustomViewPager scoreBoardContainerViewPager;

  /**
   * Named after the snake_case ID scoreboard_filterswap_image, converted to camel case. Lookups
   * must use that ID, not the field name.
   */
  @NonNull public final ImageView scoreboardFilterswapImage;

  private ScoreboardsContainerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backToTopButton, @NonNull BoardsSelectorView boardsSelector,
      @NonNull FrameLayout container, @NonNull CustomViewPager scoreBoardContainerViewPager,
      @NonNull ImageView scoreboardFilterswapImage) {
    this.rootView = rootView;
    this.backToTopButton = backToTopButton;
    this.boardsSelector = boardsSelector;
    this.container = container;
    this.scoreBoardContainerViewPager = scoreBoardContainerViewPager;
    this.scoreboardFilterswapImage = scoreboardFilterswapImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreboardsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreboardsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the next step. Passing attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.scoreboards_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreboardsContainerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A lookup that returns null exits this block with id set to the absent view's ID. The code
    // after the block turns that ID into the error message.
    missingId: {
      id = R.id.backToTopButton;
      ImageView backToTopButton = ViewBindings.findChildViewById(rootView, id);
      if (backToTopButton == null) {
        break missingId;
      }

      id = R.id.boardsSelector;
      BoardsSelectorView boardsSelector = ViewBindings.findChildViewById(rootView, id);
      if (boardsSelector == null) {
        break missingId;
      }

      // Taking the root as container needs no lookup and leaves id unchanged. A root of another
      // type fails with ClassCastException.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.scoreBoardContainerViewPager;
      // The generic lookup's return type is inferred from the variable. A view with this ID but a
      // different class throws ClassCastException, not the missing-view error.
      CustomViewPager scoreBoardContainerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (scoreBoardContainerViewPager == null) {
        break missingId;
      }

      id = R.id.scoreboard_filterswap_image;
      ImageView scoreboardFilterswapImage = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardFilterswapImage == null) {
        break missingId;
      }

      return new ScoreboardsContainerBinding((FrameLayout) rootView, backToTopButton,
          boardsSelector, container, scoreBoardContainerViewPager, scoreboardFilterswapImage);
    }
    // For example, a missing view pager yields "Missing required view with ID:
    // com.elrelia.mobile.asimov:id/scoreBoardContainerViewPager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
