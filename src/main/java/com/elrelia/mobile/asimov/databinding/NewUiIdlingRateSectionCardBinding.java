/*
 * Binds the new_ui_idling_rate_section_card layout, a ConstraintLayout root holding a section
 * title and an included idling rate view. bind finds the include's root by R.id.idlingRate, wraps
 * it with NewUiIdlingRateViewBinding.bind, then finds the title. The constructor stores the nested
 * binding, so its four children are reachable through idlingRate.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

public final class NewUiIdlingRateSectionCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NewUiIdlingRateViewBinding idlingRate;

  @NonNull
  public final AppCompatTextView idlingRateSectionTitle;

  private NewUiIdlingRateSectionCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull NewUiIdlingRateViewBinding idlingRate,
      @NonNull AppCompatTextView idlingRateSectionTitle) {
    this.rootView = rootView;
    this.idlingRate = idlingRate;
    this.idlingRateSectionTitle = idlingRateSectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewUiIdlingRateSectionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewUiIdlingRateSectionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a true attachToParent adds the view afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.new_ui_idling_rate_section_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewUiIdlingRateSectionCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.idlingRate;
      View idlingRate = ViewBindings.findChildViewById(rootView, id);
      if (idlingRate == null) {
        break missingId;
      }
      // The nested bind runs before the title lookup. If a view inside the include is missing, it
      // throws with that inner id, for example id/idlingTrend, and the title is never checked.
      NewUiIdlingRateViewBinding binding_idlingRate = NewUiIdlingRateViewBinding.bind(idlingRate);

      // The resource id is idling_rate_section_title; the field name idlingRateSectionTitle is its
      // camel-case form.
      id = R.id.idling_rate_section_title;
      AppCompatTextView idlingRateSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (idlingRateSectionTitle == null) {
        break missingId;
      }

      return new NewUiIdlingRateSectionCardBinding((ConstraintLayout) rootView,
          binding_idlingRate, idlingRateSectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
