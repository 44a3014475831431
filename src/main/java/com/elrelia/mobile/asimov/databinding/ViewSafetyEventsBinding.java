/*
 * Binds a layout inflated directly into a caller-supplied parent and exposes its one RecyclerView.
 * inflate adds the layout's views to parent and then binds parent itself, so getRoot returns the
 * caller's container rather than a view created here.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

public final class ViewSafetyEventsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView safetyEventsViewRecyclerView;

  private ViewSafetyEventsBinding(@NonNull View rootView,
      @NonNull RecyclerView safetyEventsViewRecyclerView) {
    this.rootView = rootView;
    this.safetyEventsViewRecyclerView = safetyEventsViewRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSafetyEventsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the parent becomes the binding root, and a null parent would
    // leave the inflated views nowhere to attach.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_safety_events, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSafetyEventsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If the RecyclerView is not found beneath rootView, the block is left and the exception
    // reports its resource name.
    missingId: {
      id = R.id.safetyEventsViewRecyclerView;
      RecyclerView safetyEventsViewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (safetyEventsViewRecyclerView == null) {
        break missingId;
      }

      return new ViewSafetyEventsBinding(rootView, safetyEventsViewRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
