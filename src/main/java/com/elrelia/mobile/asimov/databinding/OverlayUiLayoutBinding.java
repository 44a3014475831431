/*
 * Inflates the overlay_ui_layout layout and wraps its ConstraintLayout root with eight children:
 * six ImageViews, one AppCompatTextView and one ConstraintLayout Group. Callers inflate through
 * the overloads or pass an existing tree to bind. bind checks each id in declaration order and
 * throws on the first miss, so a returned binding never holds a null field.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

public final class OverlayUiLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView circleBg;

  @NonNull
  public final ImageView eventImage;

  /**
   * A ConstraintLayout Group has no content of its own; setting its visibility or elevation
   * applies to every view it references.
   */
  @NonNull
  public final Group eventUiGroup;

  @NonNull
  public final ImageView flareBg;

  @NonNull
  public final ImageView inTripEventListExclaim;

  @NonNull
  public final ImageView ringBg;

  @NonNull
  public final ImageView uiOverlayBgRect;

  @NonNull
  public final AppCompatTextView uiOverlayEventText;

  private OverlayUiLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView circleBg,
      @NonNull ImageView eventImage, @NonNull Group eventUiGroup, @NonNull ImageView flareBg,
      @NonNull ImageView inTripEventListExclaim, @NonNull ImageView ringBg,
      @NonNull ImageView uiOverlayBgRect, @NonNull AppCompatTextView uiOverlayEventText) {
    this.rootView = rootView;
    this.circleBg = circleBg;
    this.eventImage = eventImage;
    this.eventUiGroup = eventUiGroup;
    this.flareBg = flareBg;
    this.inTripEventListExclaim = inTripEventListExclaim;
    this.ringBg = ringBg;
    this.uiOverlayBgRect = uiOverlayBgRect;
    this.uiOverlayEventText = uiOverlayEventText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayUiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayUiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching later keeps the return value as the
    // overlay root that bind needs.
    View root = inflater.inflate(R.layout.overlay_ui_layout, parent, false);
    // This branch calls addView on parent, so true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayUiLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the constructor and lands on the throw, with id
    // still set to the view that was not found.
    missingId: {
      id = R.id.circleBg;
      ImageView circleBg = ViewBindings.findChildViewById(rootView, id);
      if (circleBg == null) {
        break missingId;
      }

      id = R.id.eventImage;
      ImageView eventImage = ViewBindings.findChildViewById(rootView, id);
      if (eventImage == null) {
        break missingId;
      }

      id = R.id.eventUiGroup;
      Group eventUiGroup = ViewBindings.findChildViewById(rootView, id);
      if (eventUiGroup == null) {
        break missingId;
      }

      id = R.id.flareBg;
      ImageView flareBg = ViewBindings.findChildViewById(rootView, id);
      if (flareBg == null) {
        break missingId;
      }

      id = R.id.inTripEventListExclaim;
      ImageView inTripEventListExclaim = ViewBindings.findChildViewById(rootView, id);
      if (inTripEventListExclaim == null) {
        break missingId;
      }

      id = R.id.ringBg;
      ImageView ringBg = ViewBindings.findChildViewById(rootView, id);
      if (ringBg == null) {
        break missingId;
      }

      id = R.id.uiOverlayBgRect;
      ImageView uiOverlayBgRect = ViewBindings.findChildViewById(rootView, id);
      if (uiOverlayBgRect == null) {
        break missingId;
      }

      id = R.id.uiOverlayEventText;
      AppCompatTextView uiOverlayEventText = ViewBindings.findChildViewById(rootView, id);
      if (uiOverlayEventText == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast to succeed.
      return new OverlayUiLayoutBinding((ConstraintLayout) rootView, circleBg, eventImage,
          eventUiGroup, flareBg, inTripEventListExclaim, ringBg, uiOverlayBgRect,
          uiOverlayEventText);
    }
    // A missing uiOverlayEventText, for instance, produces a message with a resource name ending
    // in id/uiOverlayEventText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
