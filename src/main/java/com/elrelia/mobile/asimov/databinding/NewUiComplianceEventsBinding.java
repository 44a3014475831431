/*
 * Binds the new_ui_compliance_events layout: a ConstraintLayout root with a title and two included
 * sub-layouts, each wrapped in its own MyTeamComplianceEventItemBinding. bind finds each include's
 * root view by id and immediately hands it to that binding's bind. The constructor receives the
 * resulting bindings rather than raw views. Callers reach the included layouts through the nested
 * bindings in complianceContinuous and complianceDistracted.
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

public final class NewUiComplianceEventsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a View; its root is the view found under
   * R.id.complianceContinuous.
   */
  @NonNull
  public final MyTeamComplianceEventItemBinding complianceContinuous;

  @NonNull
  public final MyTeamComplianceEventItemBinding complianceDistracted;

  @NonNull
  public final AppCompatTextView title;

  private NewUiComplianceEventsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyTeamComplianceEventItemBinding complianceContinuous,
      @NonNull MyTeamComplianceEventItemBinding complianceDistracted,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.complianceContinuous = complianceContinuous;
    this.complianceDistracted = complianceDistracted;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewUiComplianceEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewUiComplianceEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a true attachToParent adds the view afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.new_ui_compliance_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewUiComplianceEventsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.complianceContinuous;
      View complianceContinuous = ViewBindings.findChildViewById(rootView, id);
      if (complianceContinuous == null) {
        break missingId;
      }
      // The include root is wrapped as soon as it is found. Any exception thrown by that nested
      // bind propagates out of this one before complianceDistracted is even looked up.
      MyTeamComplianceEventItemBinding binding_complianceContinuous = MyTeamComplianceEventItemBinding.bind(complianceContinuous);

      id = R.id.complianceDistracted;
      View complianceDistracted = ViewBindings.findChildViewById(rootView, id);
      if (complianceDistracted == null) {
        break missingId;
      }
      MyTeamComplianceEventItemBinding binding_complianceDistracted = MyTeamComplianceEventItemBinding.bind(complianceDistracted);

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // title is searched only within this root, so R.id.title being used by other layouts, such
      // as the safety events card, does not clash here.
      return new NewUiComplianceEventsBinding((ConstraintLayout) rootView,
          binding_complianceContinuous, binding_complianceDistracted, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
