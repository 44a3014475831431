/*
 * Inflates the other_user_triphistory_view_shimmer layout and wraps it in an object that holds its
 * ConstraintLayout root and eleven child views, all typed as plain View. The inflate overloads
 * build the view tree and pass it to bind. Callers that already have the tree can call bind
 * directly. bind looks up each child by id in a fixed order and throws at the first one that is
 * absent, so any instance it returns has every field set.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

public final class OtherUserTriphistoryViewShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View row;

  @NonNull
  public final View row10;

  @NonNull
  public final View row11;

  @NonNull
  public final View row12;

  @NonNull
  public final View row13;

  @NonNull
  public final View row14;

  @NonNull
  public final View row15;

  @NonNull
  public final View row16;

  @NonNull
  public final View view25;

  @NonNull
  public final View view27;

  @NonNull
  public final View view28;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private OtherUserTriphistoryViewShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View row, @NonNull View row10, @NonNull View row11, @NonNull View row12,
      @NonNull View row13, @NonNull View row14, @NonNull View row15, @NonNull View row16,
      @NonNull View view25, @NonNull View view27, @NonNull View view28) {
    this.rootView = rootView;
    this.row = row;
    this.row10 = row10;
    this.row11 = row11;
    this.row12 = row12;
    this.row13 = row13;
    this.row14 = row14;
    this.row15 = row15;
    this.row16 = row16;
    this.view25 = view25;
    this.view27 = view27;
    this.view28 = view28;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherUserTriphistoryViewShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout root's layout_* params are not applied, and the returned view
    // is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherUserTriphistoryViewShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always declined here, because with attachToRoot true inflate would return the
    // parent instead of the new layout root that bind needs; the parent is still passed so it can
    // supply layout params.
    View root = inflater.inflate(R.layout.other_user_triphistory_view_shimmer, parent, false);
    // attachToParent true requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherUserTriphistoryViewShimmerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below while id still holds the
    // id that was not found, so only the first missing view in this order is reported.
    missingId: {
      id = R.id.row;
      View row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      id = R.id.row10;
      View row10 = ViewBindings.findChildViewById(rootView, id);
      if (row10 == null) {
        break missingId;
      }

      id = R.id.row11;
      View row11 = ViewBindings.findChildViewById(rootView, id);
      if (row11 == null) {
        break missingId;
      }

      id = R.id.row12;
      View row12 = ViewBindings.findChildViewById(rootView, id);
      if (row12 == null) {
        break missingId;
      }

      id = R.id.row13;
      View row13 = ViewBindings.findChildViewById(rootView, id);
      if (row13 == null) {
        break missingId;
      }

      id = R.id.row14;
      View row14 = ViewBindings.findChildViewById(rootView, id);
      if (row14 == null) {
        break missingId;
      }

      id = R.id.row15;
      View row15 = ViewBindings.findChildViewById(rootView, id);
      if (row15 == null) {
        break missingId;
      }

      id = R.id.row16;
      View row16 = ViewBindings.findChildViewById(rootView, id);
      if (row16 == null) {
        break missingId;
      }

      id = R.id.view25;
      View view25 = ViewBindings.findChildViewById(rootView, id);
      if (view25 == null) {
        break missingId;
      }

      id = R.id.view27;
      View view27 = ViewBindings.findChildViewById(rootView, id);
      if (view27 == null) {
        break missingId;
      }

      id = R.id.view28;
      View view28 = ViewBindings.findChildViewById(rootView, id);
      if (view28 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of any other type fails
      // here with ClassCastException.
      return new OtherUserTriphistoryViewShimmerBinding((ConstraintLayout) rootView, row, row10,
          row11, row12, row13, row14, row15, row16, view25, view27, view28);
    }
    // The numeric id is turned into its full resource name for the message, so a missing row view
    // is reported by a name ending in id/row.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
