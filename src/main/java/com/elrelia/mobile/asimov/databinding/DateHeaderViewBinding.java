/*
 * Binds the date header layout, whose RelativeLayout root holds a date text view and next and
 * previous image views. inflate builds the view and passes it to bind. bind checks the three
 * children by id and throws a NullPointerException naming the first one it cannot find.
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

public final class DateHeaderViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView: bind assigns the root itself here rather than looking up
   * a child, so there is no id check for it.
   */
  @NonNull
  public final RelativeLayout headerDateLayout;

  @NonNull
  public final TextView headerDateTextView;

  @NonNull
  public final ImageView headerNextButton;

  @NonNull
  public final ImageView headerPreviousButton;

  private DateHeaderViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout headerDateLayout, @NonNull TextView headerDateTextView,
      @NonNull ImageView headerNextButton, @NonNull ImageView headerPreviousButton) {
    this.rootView = rootView;
    this.headerDateLayout = headerDateLayout;
    this.headerDateTextView = headerDateTextView;
    this.headerNextButton = headerNextButton;
    this.headerPreviousButton = headerPreviousButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params; when attachToParent is true, addView is
    // called on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.date_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateHeaderViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is reassigned before each lookup, so it names the missing view when a check breaks out;
    // with no next button, the message names headerNextButton even though the text view was found.
    missingId: {
      // The cast throws ClassCastException if the root is another layout type, and it runs before
      // any child lookup.
      RelativeLayout headerDateLayout = (RelativeLayout) rootView;

      id = R.id.headerDateTextView;
      TextView headerDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerDateTextView == null) {
        break missingId;
      }

      id = R.id.headerNextButton;
      ImageView headerNextButton = ViewBindings.findChildViewById(rootView, id);
      if (headerNextButton == null) {
        break missingId;
      }

      id = R.id.headerPreviousButton;
      ImageView headerPreviousButton = ViewBindings.findChildViewById(rootView, id);
      if (headerPreviousButton == null) {
        break missingId;
      }

      return new DateHeaderViewBinding((RelativeLayout) rootView, headerDateLayout,
          headerDateTextView, headerNextButton, headerPreviousButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
