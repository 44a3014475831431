/*
 * Wraps the general_map_view layout, a RelativeLayout whose single required child is a
 * MapViewComponent. The inflate overloads build the view tree and hand it to bind. bind checks for
 * that child, builds the binding when it is found, and otherwise throws with the child's resource
 * name.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.views.cutomeVIews.MapViewComponent;

public final class GeneralMapViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The map child. bind guarantees this field is non-null on any instance it returns.
   */
  @NonNull
  public final MapViewComponent generalMapViewMap;

  private GeneralMapViewBinding(@NonNull RelativeLayout rootView,
      @NonNull MapViewComponent generalMapViewMap) {
    this.rootView = rootView;
    this.generalMapViewMap = generalMapViewMap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralMapViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralMapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here. Attaching happens on the next line when requested,
    // and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.general_map_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralMapViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.generalMapViewMap;
      MapViewComponent generalMapViewMap = ViewBindings.findChildViewById(rootView, id);
      if (generalMapViewMap == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's RelativeLayout root. Passing some other view
      // that merely contains the map fails here with ClassCastException.
      return new GeneralMapViewBinding((RelativeLayout) rootView, generalMapViewMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
