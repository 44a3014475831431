/*
 * Binds safety_summary_vs_single_view, a RelativeLayout holding fleetName and myPosition
 * TextViews, a CircleProgressView and an AutofitTextView named position. inflate builds the tree
 * and passes it to bind, which checks those four ids in that order. The holder is returned only
 * when all are found; otherwise bind throws a NullPointerException naming the first missing id.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eralp.circleprogressview.CircleProgressView;
import com.elrelia.mobile.asimov.R;

import me.grantland.widget.AutofitTextView;

public final class SafetySummaryVsSingleViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fleetName;

  /**
   * View class from the circleprogressview library; the id must resolve to that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleProgressView fleetScoreCircle;

  @NonNull
  public final TextView myPosition;

  /**
   * AutofitTextView from the me.grantland library, kept under its own type so callers need no cast
   * to reach its methods.
   */
  @NonNull
  public final AutofitTextView position;

  private SafetySummaryVsSingleViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fleetName, @NonNull CircleProgressView fleetScoreCircle,
      @NonNull TextView myPosition, @NonNull AutofitTextView position) {
    this.rootView = rootView;
    this.fleetName = fleetName;
    this.fleetScoreCircle = fleetScoreCircle;
    this.myPosition = myPosition;
    this.position = position;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SafetySummaryVsSingleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SafetySummaryVsSingleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means parent is consulted only for layout parameters; the explicit
    // addView attaches it and throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.safety_summary_vs_single_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SafetySummaryVsSingleViewBinding bind(@NonNull View rootView) {
    int id;
    // id is refreshed before each search, so a break reports the view that just failed. With
    // fleetName and fleetScoreCircle present but myPosition absent, the message names myPosition
    // and position is never checked.
    missingId: {
      id = R.id.fleetName;
      TextView fleetName = ViewBindings.findChildViewById(rootView, id);
      if (fleetName == null) {
        break missingId;
      }

      id = R.id.fleetScoreCircle;
      CircleProgressView fleetScoreCircle = ViewBindings.findChildViewById(rootView, id);
      if (fleetScoreCircle == null) {
        break missingId;
      }

      id = R.id.myPosition;
      TextView myPosition = ViewBindings.findChildViewById(rootView, id);
      if (myPosition == null) {
        break missingId;
      }

      id = R.id.position;
      AutofitTextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a RelativeLayout.
      return new SafetySummaryVsSingleViewBinding((RelativeLayout) rootView, fleetName,
          fleetScoreCircle, myPosition, position);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
