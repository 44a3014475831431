/*
 * Binds the developers battery dialog layout to typed references: three TextInputEditText fields,
 * three TextInputLayout containers, a title text view and a button, all under a ConstraintLayout
 * root. Both inflate overloads inflate the layout and pass the root to bind. bind looks up the
 * eight children by id in a fixed order and throws a NullPointerException naming the first one it
 * cannot find. The fields are final and set once by the private constructor, so a returned
 * instance always holds all eight views.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elrelia.mobile.asimov.R;

public final class DevelopersBatteryDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText aboutToCriticalET;

  @NonNull
  public final TextInputLayout aboutToCriticalTIL;

  @NonNull
  public final Button button;

  @NonNull
  public final TextInputEditText criticalET;

  /**
   * The field name matches the layout id criticallTIL that bind looks up; renaming one without the
   * other makes bind fail for this view.
   */
  @NonNull
  public final TextInputLayout criticallTIL;

  @NonNull
  public final TextView thresholdsTitle;

  @NonNull
  public final TextInputEditText veryLowET;

  @NonNull
  public final TextInputLayout veryLowlTIL;

  /**
   * Only stores the references, which bind has already checked for null.
   */
  private DevelopersBatteryDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText aboutToCriticalET,
      @NonNull TextInputLayout aboutToCriticalTIL, @NonNull Button button,
      @NonNull TextInputEditText criticalET, @NonNull TextInputLayout criticallTIL,
      @NonNull TextView thresholdsTitle, @NonNull TextInputEditText veryLowET,
      @NonNull TextInputLayout veryLowlTIL) {
    this.rootView = rootView;
    this.aboutToCriticalET = aboutToCriticalET;
    this.aboutToCriticalTIL = aboutToCriticalTIL;
    this.button = button;
    this.criticalET = criticalET;
    this.criticallTIL = criticallTIL;
    this.thresholdsTitle = thresholdsTitle;
    this.veryLowET = veryLowET;
    this.veryLowlTIL = veryLowlTIL;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevelopersBatteryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevelopersBatteryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but with attach set to false; addView attaches it
    // only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.developers_battery_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevelopersBatteryDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is set before each lookup, so a break leaves it on the missing view; if only veryLowET is
    // absent, six lookups pass and the message names veryLowET.
    missingId: {
      id = R.id.aboutToCriticalET;
      TextInputEditText aboutToCriticalET = ViewBindings.findChildViewById(rootView, id);
      if (aboutToCriticalET == null) {
        break missingId;
      }

      id = R.id.aboutToCriticalTIL;
      TextInputLayout aboutToCriticalTIL = ViewBindings.findChildViewById(rootView, id);
      if (aboutToCriticalTIL == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.criticalET;
      TextInputEditText criticalET = ViewBindings.findChildViewById(rootView, id);
      if (criticalET == null) {
        break missingId;
      }

      id = R.id.criticallTIL;
      TextInputLayout criticallTIL = ViewBindings.findChildViewById(rootView, id);
      if (criticallTIL == null) {
        break missingId;
      }

      id = R.id.thresholdsTitle;
      TextView thresholdsTitle = ViewBindings.findChildViewById(rootView, id);
      if (thresholdsTitle == null) {
        break missingId;
      }

      id = R.id.veryLowET;
      TextInputEditText veryLowET = ViewBindings.findChildViewById(rootView, id);
      if (veryLowET == null) {
        break missingId;
      }

      id = R.id.veryLowlTIL;
      TextInputLayout veryLowlTIL = ViewBindings.findChildViewById(rootView, id);
      if (veryLowlTIL == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DevelopersBatteryDialogBinding((ConstraintLayout) rootView, aboutToCriticalET,
          aboutToCriticalTIL, button, criticalET, criticallTIL, thresholdsTitle, veryLowET,
          veryLowlTIL);
    }
    // Resolves the failed numeric id to its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
