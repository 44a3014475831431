/*
 * Binds the empty_state_template layout: a ConstraintLayout root holding an image and two
 * AppCompatTextViews for a title and a message. inflate builds the tree and calls bind. bind finds
 * emptyStateImg, emptyStateMsg and emptyStateTitle by id in that order, then stores the root
 * itself as newUiEmptyStateRoot. As a result, getRoot() and newUiEmptyStateRoot always refer to
 * the same view.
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

public final class EmptyStateTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyStateImg;

  /**
   * emptyStateMsg and emptyStateTitle must be AppCompatTextView or a subclass in the layout, or
   * the typed lookups in bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatTextView emptyStateMsg;

  @NonNull
  public final AppCompatTextView emptyStateTitle;

  /**
   * Root container for the empty state layout.
   */
  @NonNull
  public final ConstraintLayout newUiEmptyStateRoot;

  private EmptyStateTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyStateImg, @NonNull AppCompatTextView emptyStateMsg,
      @NonNull AppCompatTextView emptyStateTitle,
      @NonNull ConstraintLayout newUiEmptyStateRoot) {
    this.rootView = rootView;
    this.emptyStateImg = emptyStateImg;
    this.emptyStateMsg = emptyStateMsg;
    this.emptyStateTitle = emptyStateTitle;
    this.newUiEmptyStateRoot = newUiEmptyStateRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyStateTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so the value handed to bind is the ConstraintLayout root.
    View root = inflater.inflate(R.layout.empty_state_template, parent, false);
    // Requesting attachment needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyStateTemplateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null from any of the three lookups ends the block with id naming that view. For example,
    // if only emptyStateTitle is missing, the image and message are found first, and the message
    // names emptyStateTitle.
    missingId: {
      id = R.id.emptyStateImg;
      ImageView emptyStateImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateImg == null) {
        break missingId;
      }

      id = R.id.emptyStateMsg;
      AppCompatTextView emptyStateMsg = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateMsg == null) {
        break missingId;
      }

      id = R.id.emptyStateTitle;
      AppCompatTextView emptyStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateTitle == null) {
        break missingId;
      }

      // The root's own id is not searched for among its children; the root is cast and stored
      // directly, so this step cannot fail with a missing id.
      ConstraintLayout newUiEmptyStateRoot = (ConstraintLayout) rootView;

      // The first argument casts the same root again, so the layout root must be a
      // ConstraintLayout or ClassCastException is thrown.
      return new EmptyStateTemplateBinding((ConstraintLayout) rootView, emptyStateImg,
          emptyStateMsg, emptyStateTitle, newUiEmptyStateRoot);
    }
    // Builds the exception text from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
