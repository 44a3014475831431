/*
 * Inflates the ou_tree_row_item layout and holds its RelativeLayout root and five named children:
 * an arrow ImageView, two RelativeLayouts, a TextView and a plain View. inflate always ends in
 * bind. bind resolves each child by id and returns a binding only when all five are present;
 * otherwise it throws with the first missing id.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

public final class OuTreeRowItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlIndicator;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewDashed;

  private OuTreeRowItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgArrow,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlIndicator,
      @NonNull TextView tvName, @NonNull View viewDashed) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.rlContent = rlContent;
    this.rlIndicator = rlIndicator;
    this.tvName = tvName;
    this.viewDashed = viewDashed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OuTreeRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OuTreeRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is never requested from inflate, because inflate would then return the parent rather
    // than the row root that bind expects.
    View root = inflater.inflate(R.layout.ou_tree_row_item, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OuTreeRowItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks to the throw after this block; id keeps the failing id because it is
    // assigned just before each lookup.
    missingId: {
      id = R.id.imgArrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rlIndicator;
      RelativeLayout rlIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rlIndicator == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewDashed;
      View viewDashed = ViewBindings.findChildViewById(rootView, id);
      if (viewDashed == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a RelativeLayout; otherwise this throws
      // ClassCastException.
      return new OuTreeRowItemBinding((RelativeLayout) rootView, imgArrow, rlContent, rlIndicator,
          tvName, viewDashed);
    }
    // For example, a missing tvName view yields a message whose resource name ends in id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
