/*
 * Wraps the inflated driving_screen_c_top_banner layout, a card holding an icon and a message
 * text, and hands callers typed references to those views. Callers either inflate, which builds
 * the view tree and passes its root to bind, or call bind on a root they already have. bind is the
 * only route to the private constructor, so every instance has all its references present. The
 * card root doubles as topNotificationCard, so getRoot and that field return the same object.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.elrelia.mobile.asimov.R;

public final class DrivingScreenCTopBannerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final AppCompatTextView notificationMessage;

  @NonNull
  public final MaterialCardView topNotificationCard;

  private DrivingScreenCTopBannerBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView notificationIcon, @NonNull AppCompatTextView notificationMessage,
      @NonNull MaterialCardView topNotificationCard) {
    this.rootView = rootView;
    this.notificationIcon = notificationIcon;
    this.notificationMessage = notificationMessage;
    this.topNotificationCard = topNotificationCard;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DrivingScreenCTopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrivingScreenCTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.driving_screen_c_top_banner, parent, false);
    // Inflating with false still lets a non-null parent supply layout params, and it returns the
    // banner root rather than the parent, which bind needs. If attachToParent is true and parent
    // is null, this addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrivingScreenCTopBannerBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.notificationIcon;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.notificationMessage;
      AppCompatTextView notificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (notificationMessage == null) {
        break missingId;
      }

      MaterialCardView topNotificationCard = (MaterialCardView) rootView;

      return new DrivingScreenCTopBannerBinding((MaterialCardView) rootView, notificationIcon,
          notificationMessage, topNotificationCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
