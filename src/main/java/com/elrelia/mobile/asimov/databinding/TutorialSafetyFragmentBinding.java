/*
 * Binds the tutorial_safety_fragment layout to typed fields: a ConstraintLayout root plus one
 * image and two text views. inflate builds the tree and calls bind, which must find all three
 * children by id before the private constructor runs.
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

public final class TutorialSafetyFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView centerHero;

  @NonNull
  public final AppCompatTextView msg;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Only bind reaches this, after every lookup succeeded.
   */
  private TutorialSafetyFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView centerHero, @NonNull AppCompatTextView msg,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.centerHero = centerHero;
    this.msg = msg;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialSafetyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialSafetyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, is what bind gets; the parent
    // only helps build layout params.
    View root = inflater.inflate(R.layout.tutorial_safety_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialSafetyFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run centerHero, msg, title; e.g. with only title missing, the first two pass and
      // the exception names title.
      id = R.id.centerHero;
      ImageView centerHero = ViewBindings.findChildViewById(rootView, id);
      if (centerHero == null) {
        break missingId;
      }

      id = R.id.msg;
      AppCompatTextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root type throws ClassCastException.
      return new TutorialSafetyFragmentBinding((ConstraintLayout) rootView, centerHero, msg, title);
    }
    // id keeps the failing lookup's value, which getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
