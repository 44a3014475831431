/*
 * Binds safety_summary_data_circle_view: two ImageViews, bg and scoreImage, a msg TextView and a
 * ScoreFlipDigitsView under a RelativeLayout root. inflate creates the tree and calls bind. bind
 * resolves bg, msg, scoreFlipDigits and scoreImage in that order, building the holder only when
 * all four exist and otherwise throwing with the first missing id's resource name.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.views.cutomeVIews.ScoreFlipDigitsView;

public final class SafetySummaryDataCircleViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final TextView msg;

  /**
   * App-defined view class; the layout must declare this id with ScoreFlipDigitsView or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final ScoreFlipDigitsView scoreFlipDigits;

  @NonNull
  public final ImageView scoreImage;

  private SafetySummaryDataCircleViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bg, @NonNull TextView msg,
      @NonNull ScoreFlipDigitsView scoreFlipDigits, @NonNull ImageView scoreImage) {
    this.rootView = rootView;
    this.bg = bg;
    this.msg = msg;
    this.scoreFlipDigits = scoreFlipDigits;
    this.scoreImage = scoreImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SafetySummaryDataCircleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SafetySummaryDataCircleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only because attachToRoot is false; the separate addView
    // attaches it when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.safety_summary_data_circle_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SafetySummaryDataCircleViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first break. A tree with bg and msg but no scoreFlipDigits never checks
    // scoreImage, and its message names scoreFlipDigits.
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.scoreFlipDigits;
      // The generic result is cast on assignment, so a different view class under this id throws
      // ClassCastException here rather than producing null.
      ScoreFlipDigitsView scoreFlipDigits = ViewBindings.findChildViewById(rootView, id);
      if (scoreFlipDigits == null) {
        break missingId;
      }

      id = R.id.scoreImage;
      ImageView scoreImage = ViewBindings.findChildViewById(rootView, id);
      if (scoreImage == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top-level view is not a RelativeLayout.
      return new SafetySummaryDataCircleViewBinding((RelativeLayout) rootView, bg, msg,
          scoreFlipDigits, scoreImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
