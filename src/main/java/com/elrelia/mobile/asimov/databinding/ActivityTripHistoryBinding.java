/*
 * Binds the trip history layout: the inflate overloads inflate it and pass the root to bind, which
 * checks that the FrameLayout container is present and wraps it together with the LinearLayout
 * root.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

public final class ActivityTripHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout tripHistoryFragmentsContainer;

  private ActivityTripHistoryBinding(@NonNull LinearLayout root, @NonNull LinearLayout rootView,
      @NonNull FrameLayout tripHistoryFragmentsContainer) {
    this.root = root;
    this.rootView = rootView;
    this.tripHistoryFragmentsContainer = tripHistoryFragmentsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityTripHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params at this point; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_trip_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTripHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before the lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view exception.
      LinearLayout rootView1 = (LinearLayout) rootView;
      id = R.id.trip_history_fragments_container;
      FrameLayout tripHistoryFragmentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tripHistoryFragmentsContainer == null) {
        break missingId;
      }

      return new ActivityTripHistoryBinding((LinearLayout) rootView, rootView1,
          tripHistoryFragmentsContainer);
    }
    // Only one ID is checked, so when this runs the message always names
    // trip_history_fragments_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
