/*
 * Binds the duty state selection layout, whose RelativeLayout root holds a section and two
 * included duty state views. bind checks the section and both included roots by id, then passes
 * each included root to DutyStateViewBinding.bind. Callers reach the included children through the
 * nested bindings in onDutyView and personalDutyView.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

public final class V5DutyStatesSelectionViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root itself, kept under its own name, which bind assigns by casting rather than by lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout dutyStatesSection;

  /**
   * A nested binding, not a view, whose root is the included view found under R.id.onDutyView.
   */
  @NonNull
  public final DutyStateViewBinding onDutyView;

  @NonNull
  public final DutyStateViewBinding personalDutyView;

  private V5DutyStatesSelectionViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull LinearLayout dutyStatesSection,
      @NonNull DutyStateViewBinding onDutyView,
      @NonNull DutyStateViewBinding personalDutyView) {
    this.rootView = rootView;
    this.container = container;
    this.dutyStatesSection = dutyStatesSection;
    this.onDutyView = onDutyView;
    this.personalDutyView = personalDutyView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V5DutyStatesSelectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V5DutyStatesSelectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v5_duty_states_selection_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V5DutyStatesSelectionViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.dutyStatesSection;
      LinearLayout dutyStatesSection = ViewBindings.findChildViewById(rootView, id);
      if (dutyStatesSection == null) {
        break missingId;
      }

      id = R.id.onDutyView;
      // Found as a plain View because only its presence is checked here; the nested bind does the
      // typed lookups inside it.
      View onDutyView = ViewBindings.findChildViewById(rootView, id);
      if (onDutyView == null) {
        break missingId;
      }
      // Runs before personalDutyView is looked up, so a failure inside this nested bind surfaces
      // before the second include is checked.
      DutyStateViewBinding binding_onDutyView = DutyStateViewBinding.bind(onDutyView);

      id = R.id.personalDutyView;
      View personalDutyView = ViewBindings.findChildViewById(rootView, id);
      if (personalDutyView == null) {
        break missingId;
      }
      DutyStateViewBinding binding_personalDutyView = DutyStateViewBinding.bind(personalDutyView);

      return new V5DutyStatesSelectionViewBinding((RelativeLayout) rootView, container,
          dutyStatesSection, binding_onDutyView, binding_personalDutyView);
    }
    // id still holds the last required id tried, so the message names whichever of the three ids
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
