/*
 * Gives typed access to the driving_tips_view layout: a RelativeLayout root containing a
 * ViewPager2, a dots container, a close button, a tip image, and number and title texts. Instances
 * are built only through inflate or bind. inflate builds the tree detached and passes its root to
 * bind, and bind resolves the six children in a fixed order. If a child is absent, bind throws a
 * NullPointerException naming the first missing id. The fields are final and assigned once, so a
 * binding points at the same views for its whole life.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elrelia.mobile.asimov.R;

public final class DrivingTipsViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout dotsContainer;

  @NonNull
  public final ImageView popupCloseButton;

  @NonNull
  public final ImageView tipImage;

  @NonNull
  public final TextView tipNumber;

  @NonNull
  public final TextView tipTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private DrivingTipsViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout dotsContainer, @NonNull ImageView popupCloseButton,
      @NonNull ImageView tipImage, @NonNull TextView tipNumber, @NonNull TextView tipTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.dotsContainer = dotsContainer;
    this.popupCloseButton = popupCloseButton;
    this.tipImage = tipImage;
    this.tipNumber = tipNumber;
    this.tipTitle = tipTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrivingTipsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrivingTipsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.driving_tips_view, parent, false);
    // parent may be null only when attachToParent is false; with true and a null parent, this line
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrivingTipsViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.dotsContainer;
      // findChildViewById is generic, so the declared type drives an unchecked cast. A view with
      // this id but another class fails with ClassCastException, not with the missing-view error.
      FrameLayout dotsContainer = ViewBindings.findChildViewById(rootView, id);
      if (dotsContainer == null) {
        break missingId;
      }

      id = R.id.popupCloseButton;
      ImageView popupCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (popupCloseButton == null) {
        break missingId;
      }

      id = R.id.tipImage;
      ImageView tipImage = ViewBindings.findChildViewById(rootView, id);
      if (tipImage == null) {
        break missingId;
      }

      id = R.id.tipNumber;
      TextView tipNumber = ViewBindings.findChildViewById(rootView, id);
      if (tipNumber == null) {
        break missingId;
      }

      id = R.id.tipTitle;
      TextView tipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reaching here means all six lookups returned non-null, which is what makes the @NonNull
      // field annotations hold.
      return new DrivingTipsViewBinding((RelativeLayout) rootView, dotsContainer, popupCloseButton,
          tipImage, tipNumber, tipTitle, viewPager);
    }
    // getResourceName yields the full package:id/entry name, so the message for a missing tipTitle
    // ends in id/tipTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
