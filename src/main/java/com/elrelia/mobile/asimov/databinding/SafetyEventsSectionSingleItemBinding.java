/*
 * Binds safety_events_section_single_item: a ConstraintLayout row with count and title
 * AppCompatTextViews, a safetyImage ImageView and a plain View named severity. Both inflate
 * overloads end in bind, which resolves the four views in a fixed order. The first missing one
 * makes bind throw a NullPointerException whose message carries that id's resource name.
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

public final class SafetyEventsSectionSingleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatTextView rather than TextView, so the layout must declare a view of that
   * class or a subclass for this id.
   */
  @NonNull
  public final AppCompatTextView count;

  @NonNull
  public final ImageView safetyImage;

  /**
   * Only View is required, so severity can be any widget type with that id.
   */
  @NonNull
  public final View severity;

  @NonNull
  public final AppCompatTextView title;

  private SafetyEventsSectionSingleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView count, @NonNull ImageView safetyImage, @NonNull View severity,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.count = count;
    this.safetyImage = safetyImage;
    this.severity = severity;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SafetyEventsSectionSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SafetyEventsSectionSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent just to build layout parameters; attaching is left to the addView
    // below, which throws if parent is null.
    View root = inflater.inflate(R.layout.safety_events_section_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SafetyEventsSectionSingleItemBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks is count, safetyImage, severity, title. With count present and safetyImage
    // missing, the later checks never run and the message names safetyImage.
    missingId: {
      id = R.id.count;
      // The generic lookup is cast on assignment, so a view under this id that is not an
      // AppCompatTextView throws ClassCastException here instead of yielding null.
      AppCompatTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.safetyImage;
      ImageView safetyImage = ViewBindings.findChildViewById(rootView, id);
      if (safetyImage == null) {
        break missingId;
      }

      id = R.id.severity;
      View severity = ViewBindings.findChildViewById(rootView, id);
      if (severity == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for any root other than a ConstraintLayout.
      return new SafetyEventsSectionSingleItemBinding((ConstraintLayout) rootView, count,
          safetyImage, severity, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
