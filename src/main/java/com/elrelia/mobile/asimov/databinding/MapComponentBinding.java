/*
 * Binds the map component layout, a RelativeLayout root holding a required ImageView with id
 * mapAvatar. Inflation goes through bind, which looks the image up and fails with a
 * NullPointerException naming the id if it is absent.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

public final class MapComponentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView mapAvatar;

  /**
   * Refers to the same RelativeLayout that getRoot returns; bind passes the root view in for both.
   */
  @NonNull
  public final RelativeLayout rootView;

  private MapComponentBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView mapAvatar,
      @NonNull RelativeLayout rootView) {
    this.rootLayout = rootLayout;
    this.mapAvatar = mapAvatar;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MapComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapComponentBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    missingId: {
      id = R.id.mapAvatar;
      // The search covers the root's descendants; a null result breaks out of the labeled block to
      // the error path.
      ImageView mapAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mapAvatar == null) {
        break missingId;
      }

      RelativeLayout root = (RelativeLayout) rootView;

      return new MapComponentBinding((RelativeLayout) rootView, mapAvatar, root);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a layout lacking
    // mapAvatar yields a message ending in id/mapAvatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
