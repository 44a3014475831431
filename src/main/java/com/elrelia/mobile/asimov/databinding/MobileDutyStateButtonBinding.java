/*
 * Binds the mobile duty state button layout, a RelativeLayout root holding an arrow image, a state
 * image and a state text. inflate builds the layout detached, attaches it to parent only when
 * attachToParent is true, and then relies on bind. bind fetches the three children in order and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

public final class MobileDutyStateButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mobileDutyStateArrow;

  /**
   * Same object as the root view; bind does not look it up by id.
   */
  @NonNull
  public final RelativeLayout mobileDutyStateContainer;

  @NonNull
  public final ImageView mobileDutyStateImageView;

  @NonNull
  public final TextView mobileDutyStateTextView;

  private MobileDutyStateButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mobileDutyStateArrow,
      @NonNull RelativeLayout mobileDutyStateContainer,
      @NonNull ImageView mobileDutyStateImageView, @NonNull TextView mobileDutyStateTextView) {
    this.rootView = rootView;
    this.mobileDutyStateArrow = mobileDutyStateArrow;
    this.mobileDutyStateContainer = mobileDutyStateContainer;
    this.mobileDutyStateImageView = mobileDutyStateImageView;
    this.mobileDutyStateTextView = mobileDutyStateTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobileDutyStateButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobileDutyStateButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mobile_duty_state_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileDutyStateButtonBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    // The arrow is searched first, so a layout missing it reports mobileDutyStateArrow before the
    // root type is ever checked.
    missingId: {
      id = R.id.mobileDutyStateArrow;
      ImageView mobileDutyStateArrow = ViewBindings.findChildViewById(rootView, id);
      if (mobileDutyStateArrow == null) {
        break missingId;
      }

      // Cast between the arrow and image lookups: with the arrow present, a root that is not a
      // RelativeLayout throws ClassCastException before the remaining children are searched.
      RelativeLayout mobileDutyStateContainer = (RelativeLayout) rootView;

      id = R.id.mobileDutyStateImageView;
      ImageView mobileDutyStateImageView = ViewBindings.findChildViewById(rootView, id);
      if (mobileDutyStateImageView == null) {
        break missingId;
      }

      id = R.id.mobileDutyStateTextView;
      // A view with this id that is not a TextView throws ClassCastException on this assignment
      // rather than reaching the null check.
      TextView mobileDutyStateTextView = ViewBindings.findChildViewById(rootView, id);
      if (mobileDutyStateTextView == null) {
        break missingId;
      }

      return new MobileDutyStateButtonBinding((RelativeLayout) rootView, mobileDutyStateArrow,
          mobileDutyStateContainer, mobileDutyStateImageView, mobileDutyStateTextView);
    }
    // id here still names whichever of the three lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
