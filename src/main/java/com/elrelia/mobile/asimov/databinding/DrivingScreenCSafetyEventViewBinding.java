/*
 * Binds the driving_screen_c_safety_event_view layout, whose root is a ConstraintLayout, to six
 * ImageViews and an event name label. inflate hands the inflated view to bind. bind looks up the
 * seven children in a fixed order and returns a binding only when every one is present. The first
 * missing id ends the search and is reported in a NullPointerException.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

public final class DrivingScreenCSafetyEventViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bigBg;

  @NonNull
  public final ImageView circleBg;

  @NonNull
  public final ImageView eventIcon;

  @NonNull
  public final AppCompatTextView eventName;

  @NonNull
  public final ImageView flareBg;

  @NonNull
  public final ImageView mediumBg;

  @NonNull
  public final ImageView ringBg;

  private DrivingScreenCSafetyEventViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bigBg, @NonNull ImageView circleBg, @NonNull ImageView eventIcon,
      @NonNull AppCompatTextView eventName, @NonNull ImageView flareBg,
      @NonNull ImageView mediumBg, @NonNull ImageView ringBg) {
    this.rootView = rootView;
    this.bigBg = bigBg;
    this.circleBg = circleBg;
    this.eventIcon = eventIcon;
    this.eventName = eventName;
    this.flareBg = flareBg;
    this.mediumBg = mediumBg;
    this.ringBg = ringBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrivingScreenCSafetyEventViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrivingScreenCSafetyEventViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater only builds layout params for parent. The
    // explicit addView below then attaches the view exactly once.
    View root = inflater.inflate(R.layout.driving_screen_c_safety_event_view, parent, false);
    if (attachToParent) {
      // This needs a non-null parent, because a true attachToParent with a null parent fails on
      // this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrivingScreenCSafetyEventViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order bigBg, circleBg, eventIcon, eventName, flareBg, mediumBg, ringBg.
      // So when both bigBg and ringBg are missing, the error names bigBg and ringBg is never
      // checked.
      id = R.id.bigBg;
      ImageView bigBg = ViewBindings.findChildViewById(rootView, id);
      if (bigBg == null) {
        break missingId;
      }

      id = R.id.circleBg;
      ImageView circleBg = ViewBindings.findChildViewById(rootView, id);
      if (circleBg == null) {
        break missingId;
      }

      id = R.id.eventIcon;
      ImageView eventIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventIcon == null) {
        break missingId;
      }

      id = R.id.eventName;
      AppCompatTextView eventName = ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.flareBg;
      ImageView flareBg = ViewBindings.findChildViewById(rootView, id);
      if (flareBg == null) {
        break missingId;
      }

      id = R.id.mediumBg;
      ImageView mediumBg = ViewBindings.findChildViewById(rootView, id);
      if (mediumBg == null) {
        break missingId;
      }

      id = R.id.ringBg;
      ImageView ringBg = ViewBindings.findChildViewById(rootView, id);
      if (ringBg == null) {
        break missingId;
      }

      // This is reached only after all seven lookups succeed. Casting the root throws
      // ClassCastException if it is not a ConstraintLayout.
      return new DrivingScreenCSafetyEventViewBinding((ConstraintLayout) rootView, bigBg, circleBg,
          eventIcon, eventName, flareBg, mediumBg, ringBg);
    }
    // The message gives the full resource name, e.g. "Missing required view with ID:
    // com.elrelia.mobile.asimov:id/ringBg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
