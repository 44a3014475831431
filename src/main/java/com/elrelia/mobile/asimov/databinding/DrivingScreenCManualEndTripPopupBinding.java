/*
 * Binds the driving_screen_c_manual_end_trip_popup layout, whose root is a RelativeLayout, to an
 * end-trip button, a text view, an icon and a close image. inflate builds the view tree and hands
 * it to bind. bind checks the four children in order. It returns a binding holding all four, or it
 * throws a NullPointerException that names the first id it could not find.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

public final class DrivingScreenCManualEndTripPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton endTripButton;

  @NonNull
  public final AppCompatTextView endTripWithOffDuty;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView xToClose;

  private DrivingScreenCManualEndTripPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton endTripButton, @NonNull AppCompatTextView endTripWithOffDuty,
      @NonNull ImageView icon, @NonNull ImageView xToClose) {
    this.rootView = rootView;
    this.endTripButton = endTripButton;
    this.endTripWithOffDuty = endTripWithOffDuty;
    this.icon = icon;
    this.xToClose = xToClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrivingScreenCManualEndTripPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the popup root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrivingScreenCManualEndTripPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for it; the actual attach
    // happens below.
    View root = inflater.inflate(R.layout.driving_screen_c_manual_end_trip_popup, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrivingScreenCManualEndTripPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each break leaves id at the view just looked up. The throw below reports that view, e.g.
    // com.elrelia.mobile.asimov:id/xToClose when only that view is missing.
    missingId: {
      id = R.id.endTripButton;
      AppCompatButton endTripButton = ViewBindings.findChildViewById(rootView, id);
      if (endTripButton == null) {
        break missingId;
      }

      id = R.id.endTripWithOffDuty;
      AppCompatTextView endTripWithOffDuty = ViewBindings.findChildViewById(rootView, id);
      if (endTripWithOffDuty == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.xToClose;
      ImageView xToClose = ViewBindings.findChildViewById(rootView, id);
      if (xToClose == null) {
        break missingId;
      }

      // This is reached only when all four lookups returned views. The root cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new DrivingScreenCManualEndTripPopupBinding((RelativeLayout) rootView, endTripButton,
          endTripWithOffDuty, icon, xToClose);
    }
    // id here is always one of the four ids assigned above, because each break comes right after
    // its assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
