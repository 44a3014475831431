/*
 * Binds one rating bar, a ShadowLayout root holding a single bar view. bind needs only the one
 * lookup, so it throws directly instead of using a labelled block. shadowLayer is the root itself.
 * The inflate overloads inflate detached, attach on request and then call bind.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.views.cutomeVIews.dynamicRateBar.ShadowLayout;

/**
 * A view binding class for the layout resource {@code single_rating_bar.xml}.
 *
 * <p>Note: This class is a generated view binding class that AndroidX view binding tools
 * create.
 */
public final class SingleRatingBarBinding implements ViewBinding {
  @NonNull private final ShadowLayout rootView;

  @NonNull public final View bar;

  /**
   * Same object as rootView: bind casts the root rather than looking up a child.
   */
  @NonNull public final ShadowLayout shadowLayer;

  private SingleRatingBarBinding(@NonNull ShadowLayout rootView, @NonNull View bar,
      @NonNull ShadowLayout shadowLayer) {
    this.rootView = rootView;
    this.bar = bar;
    this.shadowLayer = shadowLayer;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleRatingBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleRatingBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the next step adds it to the parent when asked, and that requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.single_rating_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleRatingBarBinding bind(@NonNull View rootView) {
    // Finds the bar anywhere below the root but never the root itself. A null rootView makes this
    // call fail before any check here.
    View bar = ViewBindings.findChildViewById(rootView, R.id.bar);
    if (bar == null) {
      // The resource name comes in package:type/entry form, for example
      // com.elrelia.mobile.asimov:id/bar.
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.bar)));
    }

    // Throws ClassCastException if the root is not this custom ShadowLayout. The root passed to
    // the constructor on the next line is the same cast object.
    ShadowLayout shadowLayer = (ShadowLayout) rootView;

    return new SingleRatingBarBinding((ShadowLayout) rootView, bar, shadowLayer);
  }
}
