/*
 * Binds one row of the live fleet filter list: a RelativeLayout root with a dash view, a checkbox,
 * a score container and a score text. The static inflate methods create the row and delegate to
 * bind. bind resolves the four children in a fixed order and only then calls the private
 * constructor, so a half-filled binding never escapes.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

public final class LiveFleetFilterListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View levelDash;

  @NonNull
  public final AppCompatCheckBox ouNameCheckBox;

  @NonNull
  public final RelativeLayout scoreContainer;

  @NonNull
  public final TextView scoreNum;

  @NonNull
  public static LiveFleetFilterListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFleetFilterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the row layout params suited to that parent while leaving
    // attachment to the caller. A RecyclerView attaches its item views itself, so a row given to
    // one must be inflated with attachToParent false.
    View root = inflater.inflate(R.layout.live_fleet_filter_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFleetFilterListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss, so when several children are absent
      // the exception names the earliest, levelDash before ouNameCheckBox and so on.
      id = R.id.levelDash;
      View levelDash = ViewBindings.findChildViewById(rootView, id);
      if (levelDash == null) {
        break missingId;
      }

      id = R.id.ouNameCheckBox;
      AppCompatCheckBox ouNameCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (ouNameCheckBox == null) {
        break missingId;
      }

      id = R.id.scoreContainer;
      RelativeLayout scoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (scoreContainer == null) {
        break missingId;
      }

      id = R.id.scoreNum;
      TextView scoreNum = ViewBindings.findChildViewById(rootView, id);
      if (scoreNum == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind only accepts a view whose top element is a
      // RelativeLayout; any other root throws ClassCastException.
      return new LiveFleetFilterListItemBinding((RelativeLayout) rootView, levelDash,
          ouNameCheckBox, scoreContainer, scoreNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private LiveFleetFilterListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View levelDash, @NonNull AppCompatCheckBox ouNameCheckBox,
      @NonNull RelativeLayout scoreContainer, @NonNull TextView scoreNum) {
    this.rootView = rootView;
    this.levelDash = levelDash;
    this.ouNameCheckBox = ouNameCheckBox;
    this.scoreContainer = scoreContainer;
    this.scoreNum = scoreNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
