/*
 * Same shape as the search item binding, but for the live_map_dashboard_search_item_empty_view
 * layout: a ConstraintLayout root holding one resultText TextView. The inflate overloads inflate
 * the layout and call bind, which returns the binding or throws a NullPointerException naming
 * resultText's resource.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

public final class LiveMapDashboardSearchItemEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView resultText;

  private LiveMapDashboardSearchItemEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView resultText) {
    this.rootView = rootView;
    this.resultText = resultText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveMapDashboardSearchItemEmptyViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveMapDashboardSearchItemEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_map_dashboard_search_item_empty_view, parent, false);
    // Attaching is done here rather than by the inflater, so parent must be non-null when the flag
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveMapDashboardSearchItemEmptyViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.resultText;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other view type throws ClassCastException.
      return new LiveMapDashboardSearchItemEmptyViewBinding((ConstraintLayout) rootView, resultText);
    }
    // Only one id is ever tried, so this names resultText whenever it is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
