/*
 * Binds the boards_selector_view layout: filter selection labels for name, safety score, distance,
 * hours, idling rate and other, plus a selected chip, a score filter container and two dividers.
 * inflate builds the tree, and bind resolves each required child id in order, throwing with the
 * name of the first one absent. The container field is not looked up; it is the root itself, so
 * container and getRoot refer to the same RelativeLayout object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

public final class BoardsSelectorViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomDivider;

  /**
   * Same object as rootView; exposed as a public field, while rootView is reachable only through
   * getRoot.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView distanceDrivenFilterSelection;

  @NonNull
  public final TextView hoursDrivenFilterSelection;

  @NonNull
  public final TextView idlingRateFilterSelection;

  @NonNull
  public final TextView nameFilterSelection;

  @NonNull
  public final TextView otherSelection;

  @NonNull
  public final TextView safetyScoreFilterSelection;

  /**
   * Typed as LinearLayout, so the view with this id must be a LinearLayout or a subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout scoreFilterContainer;

  @NonNull
  public final TextView selectedChip;

  @NonNull
  public final View topDivider;

  private BoardsSelectorViewBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomDivider, @NonNull RelativeLayout container,
      @NonNull TextView distanceDrivenFilterSelection, @NonNull TextView hoursDrivenFilterSelection,
      @NonNull TextView idlingRateFilterSelection, @NonNull TextView nameFilterSelection,
      @NonNull TextView otherSelection, @NonNull TextView safetyScoreFilterSelection,
      @NonNull LinearLayout scoreFilterContainer, @NonNull TextView selectedChip,
      @NonNull View topDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.container = container;
    this.distanceDrivenFilterSelection = distanceDrivenFilterSelection;
    this.hoursDrivenFilterSelection = hoursDrivenFilterSelection;
    this.idlingRateFilterSelection = idlingRateFilterSelection;
    this.nameFilterSelection = nameFilterSelection;
    this.otherSelection = otherSelection;
    this.safetyScoreFilterSelection = safetyScoreFilterSelection;
    this.scoreFilterContainer = scoreFilterContainer;
    this.selectedChip = selectedChip;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoardsSelectorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving placement and layout params to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoardsSelectorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, so bind gets the RelativeLayout root rather than
    // parent.
    View root = inflater.inflate(R.layout.boards_selector_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoardsSelectorViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The container is the root layout itself.
      RelativeLayout container = (RelativeLayout) rootView;

      // Because the container needs no lookup, it can never be the reported missing id; the checks
      // go from bottomDivider straight to the filter labels.
      id = R.id.distanceDrivenFilterSelection;
      TextView distanceDrivenFilterSelection = ViewBindings.findChildViewById(rootView, id);
      if (distanceDrivenFilterSelection == null) {
        break missingId;
      }

      id = R.id.hoursDrivenFilterSelection;
      TextView hoursDrivenFilterSelection = ViewBindings.findChildViewById(rootView, id);
      if (hoursDrivenFilterSelection == null) {
        break missingId;
      }

      id = R.id.idlingRateFilterSelection;
      TextView idlingRateFilterSelection = ViewBindings.findChildViewById(rootView, id);
      if (idlingRateFilterSelection == null) {
        break missingId;
      }

      id = R.id.nameFilterSelection;
      TextView nameFilterSelection = ViewBindings.findChildViewById(rootView, id);
      if (nameFilterSelection == null) {
        break missingId;
      }

      id = R.id.otherSelection;
      TextView otherSelection = ViewBindings.findChildViewById(rootView, id);
      if (otherSelection == null) {
        break missingId;
      }

      id = R.id.safetyScoreFilterSelection;
      TextView safetyScoreFilterSelection = ViewBindings.findChildViewById(rootView, id);
      if (safetyScoreFilterSelection == null) {
        break missingId;
      }

      id = R.id.scoreFilterContainer;
      // Example: if both scoreFilterContainer and topDivider are absent, id holds
      // scoreFilterContainer when the break happens, so only that name reaches the message.
      LinearLayout scoreFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (scoreFilterContainer == null) {
        break missingId;
      }

      id = R.id.selectedChip;
      TextView selectedChip = ViewBindings.findChildViewById(rootView, id);
      if (selectedChip == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // rootView is cast here and for container above; a root that is not a RelativeLayout already
      // fails at the container cast, right after the bottomDivider check.
      return new BoardsSelectorViewBinding((RelativeLayout) rootView, bottomDivider, container,
          distanceDrivenFilterSelection, hoursDrivenFilterSelection, idlingRateFilterSelection,
          nameFilterSelection, otherSelection, safetyScoreFilterSelection, scoreFilterContainer,
          selectedChip, topDivider);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
