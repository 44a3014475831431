/*
 * Binds the expandable_search_view layout: a CardView root holding a ConstraintLayout with the id
 * expandable_search_view, two ImageViews for the search and clear icons, and an EditText for
 * input. inflate builds the tree and calls bind. bind resolves clear_icon, expandable_search_view,
 * search_icon and search_input in that order, and throws naming the first one missing. The binding
 * keeps these references fixed for the life of the view tree.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

public final class ExpandableSearchViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView clearIcon;

  /**
   * A child ConstraintLayout found by id, separate from the CardView that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout expandableSearchView;

  @NonNull
  public final ImageView searchIcon;

  /**
   * The EditText is only referenced here; no listeners or text are set on it by this class.
   */
  @NonNull
  public final EditText searchInput;

  private ExpandableSearchViewBinding(@NonNull CardView rootView, @NonNull ImageView clearIcon,
      @NonNull ConstraintLayout expandableSearchView, @NonNull ImageView searchIcon,
      @NonNull EditText searchInput) {
    this.rootView = rootView;
    this.clearIcon = clearIcon;
    this.expandableSearchView = expandableSearchView;
    this.searchIcon = searchIcon;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so bind always receives the CardView root.
    View root = inflater.inflate(R.layout.expandable_search_view, parent, false);
    // If attaching is requested, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableSearchViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup leaves the block with id set to that view. For example, a missing
    // search_icon stops the search before search_input is tried, and the message names
    // search_icon.
    missingId: {
      // The resource ids here are snake_case, while the matching fields use camelCase names.
      id = R.id.clear_icon;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.expandable_search_view;
      ConstraintLayout expandableSearchView = ViewBindings.findChildViewById(rootView, id);
      if (expandableSearchView == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other root type throws
      // ClassCastException.
      return new ExpandableSearchViewBinding((CardView) rootView, clearIcon, expandableSearchView,
          searchIcon, searchInput);
    }
    // Reports the resource name of the first id that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
