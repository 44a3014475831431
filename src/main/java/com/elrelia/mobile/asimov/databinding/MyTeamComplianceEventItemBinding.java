/*
 * Holds the image, title and subtitle views of my_team_compliance_event_item under its
 * ConstraintLayout root. inflate creates the layout and bind finds the three views by id. The
 * fields keep camelCase names for the underscore ids, such as compliance_event_image becoming
 * complianceEventImage.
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

/**
 * Views of my_team_compliance_event_item, the compliance row that new_ui_compliance_events includes twice.
 */
public final class MyTeamComplianceEventItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView complianceEventImage;

  @NonNull
  public final AppCompatTextView complianceEventSubtitle;

  @NonNull
  public final AppCompatTextView complianceEventTitle;

  private MyTeamComplianceEventItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView complianceEventImage, @NonNull AppCompatTextView complianceEventSubtitle, @NonNull AppCompatTextView complianceEventTitle) {
    this.rootView = rootView;
    this.complianceEventImage = complianceEventImage;
    this.complianceEventSubtitle = complianceEventSubtitle;
    this.complianceEventTitle = complianceEventTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTeamComplianceEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTeamComplianceEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true, parent must not be null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.my_team_compliance_event_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTeamComplianceEventItemBinding bind(@NonNull View rootView) {
    int id;
    // Each of the three lookups writes id first, so when one returns null the break leaves id
    // pointing at that view and the exception below names it.
    missingId: {
      id = R.id.compliance_event_image;
      ImageView complianceEventImage = ViewBindings.findChildViewById(rootView, id);
      if (complianceEventImage == null) {
        break missingId;
      }

      id = R.id.compliance_event_subtitle;
      AppCompatTextView complianceEventSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (complianceEventSubtitle == null) {
        break missingId;
      }

      id = R.id.compliance_event_title;
      AppCompatTextView complianceEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (complianceEventTitle == null) {
        break missingId;
      }

      // Casting the root needs the layout's top view to be a ConstraintLayout, or
      // ClassCastException is thrown here.
      return new MyTeamComplianceEventItemBinding((ConstraintLayout) rootView, complianceEventImage, complianceEventSubtitle, complianceEventTitle);
    }
    // The label block returns on success, so this line runs only for a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
