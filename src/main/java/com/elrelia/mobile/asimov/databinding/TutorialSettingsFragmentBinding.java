/*
 * Binds the tutorial settings layout to typed fields. Both inflate overloads load the layout
 * resource and pass the root to bind. bind looks up each child by id and builds the holder, and
 * getRoot hands back the root view. Because every path ends in bind, the id checks and the failure
 * behaviour live in one place. The two titles, the toggle group and its two buttons are required,
 * while the center image may be null.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.elrelia.mobile.asimov.R;

/**
 * Holds direct references to the layout's views so callers avoid repeated findViewById calls. Each
 * field is assigned once in the private constructor and never reassigned.
 */
public final class TutorialSettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when the inflated layout has no centerHero view, so callers must check it before use.
   */
  @Nullable
  public final ImageView centerHero;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView uiOverlayRowTitle;

  @NonNull
  public final MaterialButtonToggleGroup uiOverlayToggle;

  @NonNull
  public final MaterialButton uiOverlayToggleAlways;

  @NonNull
  public final MaterialButton uiOverlayToggleOff;

  private TutorialSettingsFragmentBinding(@NonNull ConstraintLayout rootView,
      @Nullable ImageView centerHero, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView uiOverlayRowTitle,
      @NonNull MaterialButtonToggleGroup uiOverlayToggle,
      @NonNull MaterialButton uiOverlayToggleAlways, @NonNull MaterialButton uiOverlayToggleOff) {
    this.rootView = rootView;
    this.centerHero = centerHero;
    this.title = title;
    this.uiOverlayRowTitle = uiOverlayRowTitle;
    this.uiOverlayToggle = uiOverlayToggle;
    this.uiOverlayToggleAlways = uiOverlayToggleAlways;
    this.uiOverlayToggleOff = uiOverlayToggleOff;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root, and false defers
    // attaching until addView below. If attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.tutorial_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialSettingsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each required lookup stores its id first, so a break leaves id naming the first absent view.
    // For example, if uiOverlayRowTitle is missing, id is R.id.uiOverlayRowTitle and the later
    // lookups never run.
    missingId: {
      // Optional view: may be absent in some layout variants
      ImageView centerHero = ViewBindings.findChildViewById(rootView, R.id.centerHero);

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.uiOverlayRowTitle;
      AppCompatTextView uiOverlayRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (uiOverlayRowTitle == null) {
        break missingId;
      }

      id = R.id.uiOverlayToggle;
      MaterialButtonToggleGroup uiOverlayToggle = ViewBindings.findChildViewById(rootView, id);
      if (uiOverlayToggle == null) {
        break missingId;
      }

      id = R.id.uiOverlayToggleAlways;
      MaterialButton uiOverlayToggleAlways = ViewBindings.findChildViewById(rootView, id);
      if (uiOverlayToggleAlways == null) {
        break missingId;
      }

      id = R.id.uiOverlayToggleOff;
      MaterialButton uiOverlayToggleOff = ViewBindings.findChildViewById(rootView, id);
      if (uiOverlayToggleOff == null) {
        break missingId;
      }

      // All required views are non-null here, and the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new TutorialSettingsFragmentBinding((ConstraintLayout) rootView, centerHero, title,
          uiOverlayRowTitle, uiOverlayToggle, uiOverlayToggleAlways, uiOverlayToggleOff);
    }
    // Reached only through a break, so the optional centerHero can never be the view reported
    // here. The resource name turns the numeric id into readable text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
