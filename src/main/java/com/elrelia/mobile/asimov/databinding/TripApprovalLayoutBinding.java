/*
 * Gives typed access to the garbageCan button and the two text views of the trip approval layout.
 * inflate adds the layout's views into a required parent and passes that parent to bind. bind
 * looks up each child in turn and builds the binding only if all three exist; otherwise it throws
 * a NullPointerException naming the first missing ID.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

/** A view binding over {@code trip_approval_layout.xml}. */
public final class TripApprovalLayoutBinding {
  private final View rootView;

  /** {@code @id/garbageCan}. */
  public final ImageButton garbageCan;

  /** {@code @id/title}. */
  public final TextView title;

  /** {@code @id/tripApprovalText}. */
  public final TextView tripApprovalText;

  private TripApprovalLayoutBinding(View rootView, ImageButton garbageCan, TextView title,
      TextView tripApprovalText) {
    this.rootView = rootView;
    this.garbageCan = garbageCan;
    this.title = title;
    this.tripApprovalText = tripApprovalText;
  }

  public View getRoot() {
    return rootView;
  }

  /** Inflates this layout into {@code parent} and binds it. */
  public static TripApprovalLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so parent, not a fresh view,
    // becomes the root that bind searches.
    inflater.inflate(R.layout.trip_approval_layout, parent);
    return bind(parent);
  }

  public static TripApprovalLayoutBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was missing; for
    // example, it names title when garbageCan was found but title was not.
    missingId: {
      id = R.id.garbageCan;
      ImageButton garbageCan = ViewBindings.findChildViewById(rootView, id);
      if (garbageCan == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tripApprovalText;
      TextView tripApprovalText = ViewBindings.findChildViewById(rootView, id);
      if (tripApprovalText == null) {
        break missingId;
      }

      return new TripApprovalLayoutBinding((View) rootView, garbageCan, title, tripApprovalText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
