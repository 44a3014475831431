/*
 * Binds the display-only rank section layout, a ConstraintLayout root holding three ring images
 * and a trophy image. inflate inflates R.layout.my_rank_section_button_display_only_view and hands
 * the root to bind. bind looks up ringA, ringB, ringC and trophy in that order and builds the
 * binding only if all four are found.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

public final class MyRankSectionButtonDisplayOnlyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ringA;

  @NonNull
  public final ImageView ringB;

  @NonNull
  public final ImageView ringC;

  @NonNull
  public final ImageView trophy;

  private MyRankSectionButtonDisplayOnlyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ringA, @NonNull ImageView ringB, @NonNull ImageView ringC,
      @NonNull ImageView trophy) {
    this.rootView = rootView;
    this.ringA = ringA;
    this.ringB = ringB;
    this.ringC = ringC;
    this.trophy = trophy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyRankSectionButtonDisplayOnlyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left without a parent, so it carries no parent-generated layout params until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyRankSectionButtonDisplayOnlyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_rank_section_button_display_only_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyRankSectionButtonDisplayOnlyViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // If, say, ringB is absent, id is left at R.id.ringB when the block is exited, so the message
    // names ringB even though ringC and trophy were never checked.
    missingId: {
      id = R.id.ringA;
      ImageView ringA = ViewBindings.findChildViewById(rootView, id);
      if (ringA == null) {
        break missingId;
      }

      id = R.id.ringB;
      ImageView ringB = ViewBindings.findChildViewById(rootView, id);
      if (ringB == null) {
        break missingId;
      }

      id = R.id.ringC;
      ImageView ringC = ViewBindings.findChildViewById(rootView, id);
      if (ringC == null) {
        break missingId;
      }

      id = R.id.trophy;
      ImageView trophy = ViewBindings.findChildViewById(rootView, id);
      if (trophy == null) {
        break missingId;
      }

      // The root cast happens only here, after the lookups, so a wrong root type shows up as
      // ClassCastException only once all four images were found.
      return new MyRankSectionButtonDisplayOnlyViewBinding((ConstraintLayout) rootView, ringA,
          ringB, ringC, trophy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
