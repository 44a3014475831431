/*
 * Wraps an inflated OU tree dialog layout and holds typed references to its search field, list,
 * buttons and button container. inflate builds the view hierarchy from
 * R.layout.view_ou_tree_dialog and hands it to bind. bind resolves every child by ID before
 * calling the private constructor, so an instance exists only once all five children were found.
 * The root is cast to RelativeLayout, so getRoot returns that type.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.views.cutomeVIews.RealEditText;

public final class ViewOuTreeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView applyButton;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final RealEditText ouSearch;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewOuTreeDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView applyButton,
      @NonNull LinearLayout bottomContainer, @NonNull TextView cancelButton,
      @NonNull RealEditText ouSearch, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.bottomContainer = bottomContainer;
    this.cancelButton = cancelButton;
    this.ouSearch = ouSearch;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static ViewOuTreeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOuTreeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from parent while leaving
    // the add to the step below. With attachToParent true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.view_ou_tree_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOuTreeDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first missing view, and id still holds that
    // view's ID. For example, if applyButton and bottomContainer exist but cancelButton does not,
    // the exception names R.id.cancelButton.
    missingId: {
      id = R.id.applyButton;
      TextView applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.ouSearch;
      RealEditText ouSearch = ViewBindings.findChildViewById(rootView, id);
      if (ouSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new ViewOuTreeDialogBinding((RelativeLayout) rootView, applyButton, bottomContainer,
          cancelButton, ouSearch, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
