/*
 * Wraps the safe_journey_single_item_template layout: a ConstraintLayout root with a LinearLayout
 * named rows, a title TextView and a plain View named view5. bind resolves these three in that
 * order and builds the holder only when all are present. Otherwise it throws an exception carrying
 * the resource name of the first missing id.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

public final class SafeJourneySingleItemTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout rows;

  @NonNull
  public final TextView title;

  /**
   * Declared only as View, so any widget with the view5 id passes the lookup.
   */
  @NonNull
  public final View view5;

  private SafeJourneySingleItemTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout rows, @NonNull TextView title, @NonNull View view5) {
    this.rootView = rootView;
    this.rows = rows;
    this.title = title;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SafeJourneySingleItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SafeJourneySingleItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root parent-based layout parameters;
    // attaching is done by the separate addView call, which needs parent non-null.
    View root = inflater.inflate(R.layout.safe_journey_single_item_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SafeJourneySingleItemTemplateBinding bind(@NonNull View rootView) {
    int id;
    // The label marks where all failed lookups land. For example, with rows and title present but
    // view5 absent, id ends as R.id.view5 and that name appears in the message.
    missingId: {
      id = R.id.rows;
      LinearLayout rows = ViewBindings.findChildViewById(rootView, id);
      if (rows == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated or supplied root is not a ConstraintLayout.
      return new SafeJourneySingleItemTemplateBinding((ConstraintLayout) rootView, rows, title,
          view5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
