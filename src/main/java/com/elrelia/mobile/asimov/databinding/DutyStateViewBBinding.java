/*
 * Binds the duty_state_view_b layout, whose root is a RelativeLayout, to a ScrollingTextView and
 * two ImageViews. Both inflate overloads end in bind, which looks each child up by id. It either
 * builds the binding with all three or throws a NullPointerException naming the first id it cannot
 * find, so no field of a returned binding is null.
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
import com.elrelia.mobile.asimov.views.cutomeVIews.ScrollingTextView;

public final class DutyStateViewBBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollingTextView dutyStateTextView;

  @NonNull
  public final ImageView stateImageView;

  @NonNull
  public final ImageView viewSelectedBg;

  private DutyStateViewBBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollingTextView dutyStateTextView, @NonNull ImageView stateImageView,
      @NonNull ImageView viewSelectedBg) {
    this.rootView = rootView;
    this.dutyStateTextView = dutyStateTextView;
    this.stateImageView = stateImageView;
    this.viewSelectedBg = viewSelectedBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DutyStateViewBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends layout params because the layout is never attached during inflation;
   * when attachToParent is true the root is added afterwards, which requires a non-null parent.
   */
  @NonNull
  public static DutyStateViewBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.duty_state_view_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DutyStateViewBBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order text, state image, selected background, and id always holds the one
    // being checked; a break therefore reports that view, for example a name ending in
    // id/stateImageView when only the state image is absent.
    missingId: {
      id = R.id.dutyStateTextView;
      ScrollingTextView dutyStateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dutyStateTextView == null) {
        break missingId;
      }

      id = R.id.stateImageView;
      ImageView stateImageView = ViewBindings.findChildViewById(rootView, id);
      if (stateImageView == null) {
        break missingId;
      }

      id = R.id.viewSelectedBg;
      ImageView viewSelectedBg = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectedBg == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all three children are found, so a wrong
      // root class throws ClassCastException here rather than the missing-view exception.
      return new DutyStateViewBBinding((RelativeLayout) rootView, dutyStateTextView, stateImageView,
          viewSelectedBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
