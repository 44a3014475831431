/*
 * Binds the recyclerview_fragment layout: an AVLoadingIndicatorView and a RecyclerView under a
 * LinearLayout root. inflate creates the tree and hands it to bind, which resolves the indicator
 * first and the list second. The first one missing ends the lookup with an exception, so a tree
 * lacking both is reported by the indicator's id.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class RecyclerviewFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Library loading indicator, found by id like the list and exposed as a separate field so its
   * visibility can be changed apart from the RecyclerView.
   */
  @NonNull
  public final AVLoadingIndicatorView infoWindowClusterLoadingIndicator;

  @NonNull
  public final RecyclerView infoWindowRecyclerView;

  private RecyclerviewFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AVLoadingIndicatorView infoWindowClusterLoadingIndicator,
      @NonNull RecyclerView infoWindowRecyclerView) {
    this.rootView = rootView;
    this.infoWindowClusterLoadingIndicator = infoWindowClusterLoadingIndicator;
    this.infoWindowRecyclerView = infoWindowRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false gives the root parent-derived layout parameters without
    // adding it; the explicit addView below is the only attach step.
    View root = inflater.inflate(R.layout.recyclerview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The order of assignments matters: id is updated before every search so the later error
    // reports the view whose lookup just failed.
    missingId: {
      id = R.id.infoWindowClusterLoadingIndicator;
      // findChildViewById searches below rootView but not rootView itself, so a root that carries
      // this id does not satisfy the lookup.
      AVLoadingIndicatorView infoWindowClusterLoadingIndicator =
          ViewBindings.findChildViewById(rootView, id);
      if (infoWindowClusterLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.infoWindowRecyclerView;
      RecyclerView infoWindowRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (infoWindowRecyclerView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a LinearLayout.
      return new RecyclerviewFragmentBinding((LinearLayout) rootView,
          infoWindowClusterLoadingIndicator, infoWindowRecyclerView);
    }
    // This is reached only through a break. getResourceName turns the int id into a name such as
    // "com.elrelia.mobile.asimov:id/infoWindowRecyclerView" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
