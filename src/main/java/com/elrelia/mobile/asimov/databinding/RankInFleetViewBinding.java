/*
 * Binds R.layout.rank_in_fleet_view, a RelativeLayout root with six views found by ID: three
 * TextViews, a LinearLayout, a plain View and a DynamicRatingBar from the app's own views. The
 * inflate overloads inflate detached, optionally attach, and then call bind. bind fills all six
 * fields or throws NullPointerException naming the first view it could not find.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.views.cutomeVIews.dynamicRateBar.DynamicRatingBar;

public final class RankInFleetViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fleetName;

  @NonNull
  public final TextView fleetScore;

  @NonNull
  public final LinearLayout fleetScoreContainer;

  /**
   * Declared as plain View, so any view type with this ID passes the lookup, and only View methods
   * are available on it.
   */
  @NonNull
  public final View fleetScoreIndicator;

  @NonNull
  public final TextView maxValue;

  @NonNull
  public final DynamicRatingBar rankBar;

  private RankInFleetViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView fleetName,
      @NonNull TextView fleetScore, @NonNull LinearLayout fleetScoreContainer,
      @NonNull View fleetScoreIndicator, @NonNull TextView maxValue,
      @NonNull DynamicRatingBar rankBar) {
    this.rootView = rootView;
    this.fleetName = fleetName;
    this.fleetScore = fleetScore;
    this.fleetScoreContainer = fleetScoreContainer;
    this.fleetScoreIndicator = fleetScoreIndicator;
    this.maxValue = maxValue;
    this.rankBar = rankBar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankInFleetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankInFleetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which the RelativeLayout
    // cast in bind expects; parent only provides layout parameters.
    View root = inflater.inflate(R.layout.rank_in_fleet_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return RankInFleetViewBinding.bind(root);
  }

  @NonNull
  public static RankInFleetViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search so that after a break it names the failing view; views are
    // checked in field order, fleetName first and rankBar last.
    missingId: {
      id = R.id.fleetName;
      TextView fleetName = ViewBindings.findChildViewById(rootView, id);
      if (fleetName == null) {
        break missingId;
      }

      id = R.id.fleetScore;
      TextView fleetScore = ViewBindings.findChildViewById(rootView, id);
      if (fleetScore == null) {
        break missingId;
      }

      id = R.id.fleetScoreContainer;
      LinearLayout fleetScoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (fleetScoreContainer == null) {
        break missingId;
      }

      id = R.id.fleetScoreIndicator;
      View fleetScoreIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fleetScoreIndicator == null) {
        break missingId;
      }

      id = R.id.maxValue;
      TextView maxValue = ViewBindings.findChildViewById(rootView, id);
      if (maxValue == null) {
        break missingId;
      }

      id = R.id.rankBar;
      DynamicRatingBar rankBar = ViewBindings.findChildViewById(rootView, id);
      if (rankBar == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the root is not a RelativeLayout, even when all six
      // children were found.
      return new RankInFleetViewBinding((RelativeLayout) rootView, fleetName, fleetScore,
          fleetScoreContainer, fleetScoreIndicator, maxValue, rankBar);
    }
    // Reached only by break; a null result for R.id.maxValue, for example, produces a message
    // ending in that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
