/*
 * Binds the new_ui_safety_events_card layout: a ConstraintLayout root holding a title, a
 * RecyclerView and a CirclePageIndicator. Both inflate variants lead into bind, which resolves the
 * three children by id in the order pageIndicator, recycler, title and builds the instance. No
 * adapter or indicator state is set here; the binding only locates the views.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.views.main.CirclePageIndicator;

public final class NewUiSafetyEventsCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CirclePageIndicator pageIndicator;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatTextView title;

  private NewUiSafetyEventsCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CirclePageIndicator pageIndicator, @NonNull RecyclerView recycler,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.pageIndicator = pageIndicator;
    this.recycler = recycler;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewUiSafetyEventsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewUiSafetyEventsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a true attachToParent adds the view afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.new_ui_safety_events_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewUiSafetyEventsCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.pageIndicator;
      // findChildViewById returns the match typed as the declared CirclePageIndicator. A view of
      // another class under that id fails with ClassCastException at this assignment, not with a
      // missing-view error.
      CirclePageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new NewUiSafetyEventsCardBinding((ConstraintLayout) rootView, pageIndicator, recycler,
          title);
    }
    // If pageIndicator and title are both missing, pageIndicator is reported, since it is checked
    // first and the block exits on the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
