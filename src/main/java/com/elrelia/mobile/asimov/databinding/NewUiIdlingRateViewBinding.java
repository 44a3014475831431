/*
 * Binds the new_ui_idling_rate_view layout: a ConstraintLayout root with two text views and two
 * images. inflate loads it and delegates to bind, which resolves the four children by id and calls
 * the private constructor. NewUiIdlingRateSectionCardBinding also calls bind on the root of its
 * included layout, so the same checks apply when this view is nested.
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

public final class NewUiIdlingRateViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView idlingRateEventSubtitle;

  @NonNull
  public final ImageView idlingTrend;

  /**
   * Field names follow the resource ids. idlingrate_event_image becomes idlingrateEventImage with
   * the lowercase r kept, unlike idlingRateEventSubtitle, which comes from
   * idling_rate_event_subtitle.
   */
  @NonNull
  public final ImageView idlingrateEventImage;

  @NonNull
  public final AppCompatTextView idlingrateEventTitle;

  private NewUiIdlingRateViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView idlingRateEventSubtitle, @NonNull ImageView idlingTrend,
      @NonNull ImageView idlingrateEventImage, @NonNull AppCompatTextView idlingrateEventTitle) {
    this.rootView = rootView;
    this.idlingRateEventSubtitle = idlingRateEventSubtitle;
    this.idlingTrend = idlingTrend;
    this.idlingrateEventImage = idlingrateEventImage;
    this.idlingrateEventTitle = idlingrateEventTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewUiIdlingRateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewUiIdlingRateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a true attachToParent adds the view afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.new_ui_idling_rate_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewUiIdlingRateViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.idling_rate_event_subtitle;
      AppCompatTextView idlingRateEventSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (idlingRateEventSubtitle == null) {
        break missingId;
      }

      id = R.id.idlingTrend;
      ImageView idlingTrend = ViewBindings.findChildViewById(rootView, id);
      if (idlingTrend == null) {
        break missingId;
      }

      id = R.id.idlingrate_event_image;
      ImageView idlingrateEventImage = ViewBindings.findChildViewById(rootView, id);
      if (idlingrateEventImage == null) {
        break missingId;
      }

      id = R.id.idlingrate_event_title;
      AppCompatTextView idlingrateEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (idlingrateEventTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; when reached through the section card, rootView
      // is whatever view R.id.idlingRate found there.
      return new NewUiIdlingRateViewBinding((ConstraintLayout) rootView, idlingRateEventSubtitle,
          idlingTrend, idlingrateEventImage, idlingrateEventTitle);
    }
    // With idlingTrend absent, id was last set to R.id.idlingTrend and the message ends in
    // id/idlingTrend. When this view is nested, the same exception also ends the section card's
    // bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
