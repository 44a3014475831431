/*
 * Binds rewards_view_container, a CardView holding an award ImageView and three TextViews for
 * main, code and validity text. bind looks up awardImage, codeText, mainText and validText in that
 * order and throws on the first one absent. dashboardItemContainer needs no lookup because it is
 * the root card itself, so getRoot and that field return one object.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

public final class RewardsViewContainerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView awardImage;

  @NonNull
  public final TextView codeText;

  /**
   * Same CardView as rootView, so styling applied through this field also changes the view getRoot
   * returns.
   */
  @NonNull
  public final CardView dashboardItemContainer;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final TextView validText;

  private RewardsViewContainerBinding(@NonNull CardView rootView, @NonNull ImageView awardImage,
      @NonNull TextView codeText, @NonNull CardView dashboardItemContainer,
      @NonNull TextView mainText, @NonNull TextView validText) {
    this.rootView = rootView;
    this.awardImage = awardImage;
    this.codeText = codeText;
    this.dashboardItemContainer = dashboardItemContainer;
    this.mainText = mainText;
    this.validText = validText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardsViewContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardsViewContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes layout parameters from parent but does not attach. A true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.rewards_view_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardsViewContainerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first break, so when both codeText and mainText are missing the message
    // names codeText only. Fixing it and rebinding would then report mainText.
    missingId: {
      id = R.id.awardImage;
      ImageView awardImage = ViewBindings.findChildViewById(rootView, id);
      if (awardImage == null) {
        break missingId;
      }

      id = R.id.codeText;
      // Assigning into a TextView variable casts the generic result, so a view of another type
      // under this id throws ClassCastException here rather than returning null.
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so id is not reassigned and a failure never
      // names this view. The cast throws ClassCastException for a non-CardView root.
      CardView dashboardItemContainer = (CardView) rootView;

      id = R.id.mainText;
      TextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.validText;
      TextView validText = ViewBindings.findChildViewById(rootView, id);
      if (validText == null) {
        break missingId;
      }

      return new RewardsViewContainerBinding((CardView) rootView, awardImage, codeText,
          dashboardItemContainer, mainText, validText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
