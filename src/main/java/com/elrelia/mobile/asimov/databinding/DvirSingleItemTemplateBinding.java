/*
 * Binds the dvir_single_item_template layout: a ConstraintLayout root that holds a title TextView,
 * a rows container of type TouchInterceptedLinearLayout, and a plain View called view5. inflate
 * creates the tree and hands its root to bind. bind resolves rows, then title, then view5 by id,
 * and fails on the first one that is absent.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.screens.main.dvir.ui.viewAdapter.TouchInterceptedLinearLayout;

public final class DvirSingleItemTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * rows is typed as TouchInterceptedLinearLayout, so the view with this id in the layout must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TouchInterceptedLinearLayout rows;

  @NonNull
  public final TextView title;

  /**
   * view5 is held only as a View, so a view of any type with that id passes the lookup.
   */
  @NonNull
  public final View view5;

  private DvirSingleItemTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TouchInterceptedLinearLayout rows, @NonNull TextView title, @NonNull View view5) {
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
  public static DvirSingleItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DvirSingleItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the value passed to bind is the layout's own
    // ConstraintLayout, which bind then casts.
    View root = inflater.inflate(R.layout.dvir_single_item_template, parent, false);
    // Attaching with a null parent fails at addView, so a parent is required whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DvirSingleItemTemplateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order rows, title, view5. The first null leaves the block with id still
    // set to that view, so only the first missing view is reported, even if several are absent.
    missingId: {
      id = R.id.rows;
      TouchInterceptedLinearLayout rows = ViewBindings.findChildViewById(rootView, id);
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

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new DvirSingleItemTemplateBinding((ConstraintLayout) rootView, rows, title, view5);
    }
    // Converts the id that failed into its resource name and throws a NullPointerException
    // carrying it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
