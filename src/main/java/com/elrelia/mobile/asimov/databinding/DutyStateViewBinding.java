/*
 * Holds typed references to the three child views of the duty_state_view layout, which sits under
 * a RelativeLayout root. The inflate methods build the view tree and pass its root to bind. bind
 * looks up each child by id and either returns a binding that holds all of them or throws, naming
 * the first id it could not find. The fields are set once in the private constructor, so each
 * binding refers to one view tree for its whole life.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.views.cutomeVIews.ScrollingTextView;

public final class DutyStateViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * backgroundImageView and stateImageView are plain ImageViews; the view behind each id must be
   * an ImageView or a subclass, or the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final ScrollingTextView dutyStateTextView;

  @NonNull
  public final ImageView stateImageView;

  private DutyStateViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backgroundImageView, @NonNull ScrollingTextView dutyStateTextView,
      @NonNull ImageView stateImageView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.dutyStateTextView = dutyStateTextView;
    this.stateImageView = stateImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DutyStateViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DutyStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params. Attaching
    // happens in the next step, so the value returned here, and passed to bind, is the layout's
    // own root and not the parent.
    View root = inflater.inflate(R.layout.duty_state_view, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DutyStateViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the last id tried. When a lookup returns null, the break leaves the block with id
    // still naming that view. For example, a missing dutyStateTextView stops the search before
    // stateImageView is tried, and the message names dutyStateTextView.
    missingId: {
      id = R.id.backgroundImageView;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.dutyStateTextView;
      ScrollingTextView dutyStateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dutyStateTextView == null) {
        break missingId;
      }

      id = R.id.stateImageView;
      ImageView stateImageView = ViewBindings.findChildViewById(rootView, id);
      if (stateImageView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new DutyStateViewBinding((RelativeLayout) rootView, backgroundImageView,
          dutyStateTextView, stateImageView);
    }
    // getResourceName turns the numeric id left over from the failed lookup into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
