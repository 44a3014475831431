/*
 * Holds typed references into the large map layout: a ConstraintLayout root containing an event
 * details RecyclerView and a Google Maps MapView. Inflation always passes through bind, which
 * finds each child by id and throws naming the first missing one. Every field of a built binding
 * is therefore non-null.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.elrelia.mobile.asimov.R;

public final class LargeMapLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView eventDetailsRecycler;

  @NonNull
  public final ConstraintLayout relativeLayout2;

  @NonNull
  public final MapView theMap;

  @NonNull
  public static LargeMapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LargeMapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.large_map_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LargeMapLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.eventDetailsRecycler;
      RecyclerView eventDetailsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailsRecycler == null) {
        break missingId;
      }

      // relativeLayout2 is not looked up. It is the root itself, cast to ConstraintLayout, so it
      // and getRoot return the same object. A root of any other type throws ClassCastException
      // here, before theMap is checked.
      ConstraintLayout relativeLayout2 = (ConstraintLayout) rootView;

      id = R.id.theMap;
      MapView theMap = ViewBindings.findChildViewById(rootView, id);
      if (theMap == null) {
        break missingId;
      }

      return new LargeMapLayoutBinding((ConstraintLayout) rootView, eventDetailsRecycler,
          relativeLayout2, theMap);
    }
    // Reached only through a break, and id still holds the lookup that failed. For example, when
    // the map view is absent it is R.id.theMap, and getResourceName turns it into a readable name
    // of the form package:id/theMap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private LargeMapLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView eventDetailsRecycler, @NonNull ConstraintLayout relativeLayout2,
      @NonNull MapView theMap) {
    this.rootView = rootView;
    this.eventDetailsRecycler = eventDetailsRecycler;
    this.relativeLayout2 = relativeLayout2;
    this.theMap = theMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
