/*
 * Wraps the inflated search screen so callers reach its views through typed final fields instead
 * of repeated lookups. Callers get an instance from either inflate overload, which inflates the
 * layout and passes its root to bind, or by calling bind on a view they already hold. bind
 * resolves every required child and either returns a fully filled binding or throws, so there is
 * no partly filled state. The binding stores references only and never changes the views it holds.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.elrelia.mobile.asimov.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activitySearch;

  @NonNull
  public final AppCompatTextView searchEmptyView;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final AVLoadingIndicatorView searchLoadingIndicator;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final ImageView searchToolbarBackImage;

  @NonNull
  public final EditText searchView;

  @NonNull
  public final View shadow;

  @NonNull
  public final TabLayout tabLayout;

  private ActivitySearchBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activitySearch, @NonNull AppCompatTextView searchEmptyView,
      @NonNull RelativeLayout searchLayout, @NonNull AVLoadingIndicatorView searchLoadingIndicator,
      @NonNull RecyclerView searchRecyclerView, @NonNull ImageView searchToolbarBackImage,
      @NonNull EditText searchView, @NonNull View shadow, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.activitySearch = activitySearch;
    this.searchEmptyView = searchEmptyView;
    this.searchLayout = searchLayout;
    this.searchLoadingIndicator = searchLoadingIndicator;
    this.searchRecyclerView = searchRecyclerView;
    this.searchToolbarBackImage = searchToolbarBackImage;
    this.searchView = searchView;
    this.shadow = shadow;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because inflating with true would
    // return the parent instead of the layout's own root; the parent, if given, only supplies
    // layout params here. With attachToParent true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the supplied view is not a RelativeLayout, before any child
    // lookup runs.
    RelativeLayout activitySearch = (RelativeLayout) rootView;

    // At every break, id still holds the ID that was just checked, which lets the error path name
    // the one view that was absent.
    int id;
    // Lookups run in a fixed order and the first absent view breaks out of this labelled block,
    // skipping the constructor; for example, if search_layout is absent, the search_empty_view
    // check passes, id is left as R.id.search_layout and that name goes into the exception.
    missingId: {
      id = R.id.search_empty_view;
      // The result type is inferred from the variable, so a view of the wrong class under this ID
      // fails with ClassCastException rather than taking the null path.
      AppCompatTextView searchEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (searchEmptyView == null) {
        break missingId;
      }

      id = R.id.search_layout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_loadingIndicator;
      AVLoadingIndicatorView searchLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (searchLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.search_recycler_view;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_toolbar_back_image;
      ImageView searchToolbarBackImage = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbarBackImage == null) {
        break missingId;
      }

      id = R.id.search_view;
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new ActivitySearchBinding((RelativeLayout) rootView, activitySearch, searchEmptyView,
          searchLayout, searchLoadingIndicator, searchRecyclerView, searchToolbarBackImage,
          searchView, shadow, tabLayout);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
