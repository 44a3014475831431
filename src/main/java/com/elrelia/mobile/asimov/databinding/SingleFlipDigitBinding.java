/*
 * Binds one flip-digit cell, a RelativeLayout with a background view, a digit text view and a
 * divider. bind finds the three children under the root in order and throws on the first missing
 * one, so a built binding has all three. The inflate overloads inflate detached, attach on request
 * and then call bind.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

/**
 * A view binding class for the layout resource {@code single_flip_digit.xml}.
 *
 * <p>Note: This class is a generated view binding class that AndroidX view binding tools
 * create.
 */
public final class SingleFlipDigitBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  /**
   * A plain View: bind only requires the ID to exist, not a particular view class.
   */
  @NonNull public final View bg;

  @NonNull public final AppCompatTextView digit;

  @NonNull public final View divider;

  private SingleFlipDigitBinding(@NonNull RelativeLayout rootView, @NonNull View bg,
      @NonNull AppCompatTextView digit, @NonNull View divider) {
    this.rootView = rootView;
    this.bg = bg;
    this.digit = digit;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleFlipDigitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent drops the root's layout_ attributes until the caller adds the view
    // to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleFlipDigitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment comes afterwards, on request. With true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.single_flip_digit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleFlipDigitBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block lets each failed lookup share the error path. id records which lookup
    // failed, and success returns from inside the block.
    missingId: {
      id = R.id.bg;
      // Searches the root's descendants only; an ID on the root itself would not be found.
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.digit;
      AppCompatTextView digit = ViewBindings.findChildViewById(rootView, id);
      if (digit == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new SingleFlipDigitBinding((RelativeLayout) rootView, bg, digit, divider);
    }
    // For example, a missing divider gives "Missing required view with ID:
    // com.elrelia.mobile.asimov:id/divider".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
