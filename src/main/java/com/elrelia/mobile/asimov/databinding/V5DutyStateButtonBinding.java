/*
 * Binds the duty state button layout to typed fields: a RelativeLayout root holding a content row,
 * sync text, an arrow, an icon and a label. Both inflate overloads end in bind, which checks each
 * required child id in turn and throws on the first one absent. getRoot then exposes the root so
 * it can be placed in a parent.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

public final class V5DutyStateButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView syncText;

  @NonNull
  public final ImageView v5DutyStateArrow;

  /**
   * The same object as rootView, because bind takes it from the root instead of searching for it.
   */
  @NonNull
  public final RelativeLayout v5DutyStateContainer;

  @NonNull
  public final ImageView v5DutyStateImageView;

  @NonNull
  public final TextView v5DutyStateTextView;

  private V5DutyStateButtonBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout content,
      @NonNull TextView syncText, @NonNull ImageView v5DutyStateArrow,
      @NonNull RelativeLayout v5DutyStateContainer, @NonNull ImageView v5DutyStateImageView,
      @NonNull TextView v5DutyStateTextView) {
    this.rootView = rootView;
    this.content = content;
    this.syncText = syncText;
    this.v5DutyStateArrow = v5DutyStateArrow;
    this.v5DutyStateContainer = v5DutyStateContainer;
    this.v5DutyStateImageView = v5DutyStateImageView;
    this.v5DutyStateTextView = v5DutyStateTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V5DutyStateButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V5DutyStateButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching happens afterwards through addView
    // when requested, so a null parent must come with attachToParent false.
    View root = inflater.inflate(R.layout.v5_duty_state_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V5DutyStateButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // All five child lookups are required, and a null result breaks out with id naming that
      // view.
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.syncText;
      TextView syncText = ViewBindings.findChildViewById(rootView, id);
      if (syncText == null) {
        break missingId;
      }

      id = R.id.v5DutyStateArrow;
      ImageView v5DutyStateArrow = ViewBindings.findChildViewById(rootView, id);
      if (v5DutyStateArrow == null) {
        break missingId;
      }

      // The container is the root itself, so it is cast rather than looked up. A
      // non-RelativeLayout root throws ClassCastException here, before the remaining lookups run.
      RelativeLayout v5DutyStateContainer = (RelativeLayout) rootView;

      id = R.id.v5DutyStateImageView;
      ImageView v5DutyStateImageView = ViewBindings.findChildViewById(rootView, id);
      if (v5DutyStateImageView == null) {
        break missingId;
      }

      id = R.id.v5DutyStateTextView;
      TextView v5DutyStateTextView = ViewBindings.findChildViewById(rootView, id);
      if (v5DutyStateTextView == null) {
        break missingId;
      }

      return new V5DutyStateButtonBinding((RelativeLayout) rootView, content, syncText,
          v5DutyStateArrow, v5DutyStateContainer, v5DutyStateImageView, v5DutyStateTextView);
    }
    // Turns the failing id into its resource name, so a missing syncText, for example, is reported
    // by that entry's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
