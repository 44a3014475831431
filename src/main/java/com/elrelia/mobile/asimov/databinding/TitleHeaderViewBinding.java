/*
 * Binds the title header layout: a LinearLayout root and an AutofitTextView found by id beneath
 * it. inflate builds the layout and hands its root to bind. bind needs only one lookup, because
 * headerDateLayout is not searched for but taken as the root itself, so headerDateLayout and
 * getRoot refer to the same view.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

import me.grantland.widget.AutofitTextView;

public final class TitleHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerDateLayout;

  @NonNull
  public final AutofitTextView headerTextView;

  private TitleHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerDateLayout, @NonNull AutofitTextView headerTextView) {
    this.rootView = rootView;
    this.headerDateLayout = headerDateLayout;
    this.headerTextView = headerTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated LinearLayout as the returned view. Attaching to the parent
    // happens separately when attachToParent is true, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.title_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleHeaderViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is reused as headerDateLayout, so this cast throws ClassCastException before any
      // child lookup if the layout root is not a LinearLayout.
      LinearLayout headerDateLayout = (LinearLayout) rootView;

      id = R.id.headerTextView;
      AutofitTextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      return new TitleHeaderViewBinding((LinearLayout) rootView, headerDateLayout, headerTextView);
    }
    // Only the break reaches here, so id is R.id.headerTextView, the sole lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
