/*
 * Gives typed access to the single approval text view of the trip approval summary layout. inflate
 * attaches the layout's views to a required parent and binds against that parent. bind throws a
 * NullPointerException with the resource name when the text view is not found under the root.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

/** A view binding over {@code trip_approval_summary_view.xml}. */
public final class TripApprovalSummaryViewBinding {
  private final View rootView;

  /** {@code @id/tripApprovalText}. */
  public final TextView tripApprovalText;

  private TripApprovalSummaryViewBinding(View rootView, TextView tripApprovalText) {
    this.rootView = rootView;
    this.tripApprovalText = tripApprovalText;
  }

  public View getRoot() {
    return rootView;
  }

  /** Inflates this layout into {@code parent} and binds it. */
  public static TripApprovalSummaryViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching here is what lets bind find tripApprovalText as a child of parent rather than of a
    // separately returned view.
    inflater.inflate(R.layout.trip_approval_summary_view, parent);
    return bind(parent);
  }

  public static TripApprovalSummaryViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tripApprovalText;
      TextView tripApprovalText = ViewBindings.findChildViewById(rootView, id);
      if (tripApprovalText == null) {
        break missingId;
      }

      return new TripApprovalSummaryViewBinding((View) rootView, tripApprovalText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
