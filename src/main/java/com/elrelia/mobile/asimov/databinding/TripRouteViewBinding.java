/*
 * Binds the trip route layout, whose LinearLayout root holds a MapViewComponent. The inflate
 * overloads create the view detached, add it to parent only on request, and then call bind. bind
 * requires the map view to be a child of the root and exposes the root both through getRoot and as
 * tripRouteViewLayoutRoot. A missing map view throws a NullPointerException naming its ID.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.views.cutomeVIews.MapViewComponent;

/** A view binding over {@code trip_route_view.xml}. */
public final class TripRouteViewBinding implements ViewBinding {
  /**
   * Holds the same LinearLayout as tripRouteViewLayoutRoot and is what getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  /** {@code @id/tripRouteGeneralMapViewMap}. */
  @NonNull
  public final MapViewComponent tripRouteGeneralMapViewMap;

  /** The root view itself. */
  @NonNull
  public final LinearLayout tripRouteViewLayoutRoot;

  private TripRouteViewBinding(@NonNull LinearLayout rootView,
      @NonNull MapViewComponent tripRouteGeneralMapViewMap,
      @NonNull LinearLayout tripRouteViewLayoutRoot) {
    this.rootView = rootView;
    this.tripRouteGeneralMapViewMap = tripRouteGeneralMapViewMap;
    this.tripRouteViewLayoutRoot = tripRouteViewLayoutRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Inflates this layout from {@code inflater}. The view is not attached to a parent. */
  @NonNull
  public static TripRouteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates this layout from {@code parent}. The view is optionally attached to the parent. */
  @NonNull
  public static TripRouteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params even though attachment is deferred to the addView call, which
    // requires parent to be non-null whenever attachToParent is true.
    View view = inflater.inflate(R.layout.trip_route_view, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /** Binds a reference to an inflated layout. */
  @NonNull
  public static TripRouteViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tripRouteGeneralMapViewMap;
      // The search covers the root's children and their descendants, so the root itself is never
      // matched even if it carried this ID.
      MapViewComponent tripRouteGeneralMapViewMap = ViewBindings.findChildViewById(rootView, id);
      if (tripRouteGeneralMapViewMap == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException, after the map
      // lookup has already succeeded.
      LinearLayout tripRouteViewLayoutRoot = (LinearLayout) rootView;

      return new TripRouteViewBinding((LinearLayout) rootView, tripRouteGeneralMapViewMap,
          tripRouteViewLayoutRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
