/*
 * Binds R.layout.rankboard_single_item, a RelativeLayout root with seven views found by ID: three
 * TextViews, a LinearLayout, a plain View and two ImageViews. The root is exposed twice, as the
 * private rootLayout returned by getRoot and as the public field rootView, and both hold the same
 * object. As in the sibling bindings, inflate leads to bind, which either fills every field or
 * throws NullPointerException naming the first missing ID.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

public final class RankboardSingleItemBinding {
  /**
   * Same object as the public rootView field; getRoot returns this one.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TextView ouName;

  @NonNull
  public final TextView ouRank;

  @NonNull
  public final TextView ouScore;

  @NonNull
  public final LinearLayout ouScoreContainer;

  @NonNull
  public final View ouScoreIndicator;

  @NonNull
  public final ImageView rank;

  /**
   * Assigned the cast root in bind rather than found by lookup, so it is never a child view.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView trendImage;

  private RankboardSingleItemBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView ouName,
      @NonNull TextView ouRank, @NonNull TextView ouScore,
      @NonNull LinearLayout ouScoreContainer, @NonNull View ouScoreIndicator,
      @NonNull ImageView rank, @NonNull RelativeLayout rootView,
      @NonNull ImageView trendImage) {
    this.rootLayout = rootLayout;
    this.ouName = ouName;
    this.ouRank = ouRank;
    this.ouScore = ouScore;
    this.ouScoreContainer = ouScoreContainer;
    this.ouScoreIndicator = ouScoreIndicator;
    this.rank = rank;
    this.rootView = rootView;
    this.trendImage = trendImage;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RankboardSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankboardSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the RelativeLayout root that bind casts, not
    // parent; true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.rankboard_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return RankboardSingleItemBinding.bind(root);
  }

  @NonNull
  public static RankboardSingleItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID being searched; a break leaves it on the first missing view in this order,
    // ouName first and trendImage last.
    missingId: {
      id = R.id.ouName;
      TextView ouName = ViewBindings.findChildViewById(rootView, id);
      if (ouName == null) {
        break missingId;
      }

      id = R.id.ouRank;
      TextView ouRank = ViewBindings.findChildViewById(rootView, id);
      if (ouRank == null) {
        break missingId;
      }

      id = R.id.ouScore;
      TextView ouScore = ViewBindings.findChildViewById(rootView, id);
      if (ouScore == null) {
        break missingId;
      }

      id = R.id.ouScoreContainer;
      LinearLayout ouScoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (ouScoreContainer == null) {
        break missingId;
      }

      id = R.id.ouScore_indicator;
      View ouScoreIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ouScoreIndicator == null) {
        break missingId;
      }

      id = R.id.rank;
      ImageView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      // The root needs no lookup, so it is cast here and passed as the rootView field; a root that
      // is not a RelativeLayout throws ClassCastException at this line, before trendImage is
      // searched.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.trendImage;
      ImageView trendImage = ViewBindings.findChildViewById(rootView, id);
      if (trendImage == null) {
        break missingId;
      }

      // The first argument casts the same root again, so rootLayout and rootView end up as one
      // object.
      return new RankboardSingleItemBinding((RelativeLayout) rootView, ouName, ouRank, ouScore,
          ouScoreContainer, ouScoreIndicator, rank, rootView_, trendImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
