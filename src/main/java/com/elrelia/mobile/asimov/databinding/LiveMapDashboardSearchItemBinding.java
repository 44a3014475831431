/*
 * Gives typed access to the single resultText TextView of a live_map_dashboard_search_item layout
 * with a ConstraintLayout root. The inflate overloads inflate that layout and call bind, which
 * finds resultText or throws a NullPointerException naming its resource id.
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

public final class LiveMapDashboardSearchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView resultText;

  /**
   * Only bind calls this, after resultText has been found non-null.
   */
  private LiveMapDashboardSearchItemBinding(@NonNull ConstraintLayout rootView,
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
  public static LiveMapDashboardSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveMapDashboardSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent is handled below and requires a non-null parent
    // when true.
    View root = inflater.inflate(R.layout.live_map_dashboard_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveMapDashboardSearchItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.resultText;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after resultText was
      // found.
      return new LiveMapDashboardSearchItemBinding((ConstraintLayout) rootView, resultText);
    }
    // With one lookup, id can only be resultText, so the message is always about that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
