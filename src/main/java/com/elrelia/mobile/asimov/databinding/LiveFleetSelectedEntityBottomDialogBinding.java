/*
 * Gives typed access to the centerOnEntity and stopCenterOnEntity images and the entityName
 * ScrollingTextView in a live_fleet_selected_entity_bottom_dialog layout. The inflate overloads
 * create that tree and hand it to bind. bind finds the three children in that order and either
 * wraps them with the ConstraintLayout root or throws naming the first one absent.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.views.cutomeVIews.ScrollingTextView;

public final class LiveFleetSelectedEntityBottomDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView centerOnEntity;

  @NonNull
  public final ScrollingTextView entityName;

  @NonNull
  public final ImageView stopCenterOnEntity;

  private LiveFleetSelectedEntityBottomDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView centerOnEntity, @NonNull ScrollingTextView entityName,
      @NonNull ImageView stopCenterOnEntity) {
    this.rootView = rootView;
    this.centerOnEntity = centerOnEntity;
    this.entityName = entityName;
    this.stopCenterOnEntity = stopCenterOnEntity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFleetSelectedEntityBottomDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFleetSelectedEntityBottomDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; parent, if given, only sets the root's layout
    // params.
    View root = inflater.inflate(R.layout.live_fleet_selected_entity_bottom_dialog, parent, false);
    // addView is called on parent directly, so attachToParent true with a null parent is not
    // allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFleetSelectedEntityBottomDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // A failed lookup skips the constructor and falls to the code after this block, where id still
    // names the view that failed.
    missingId: {
      id = R.id.centerOnEntity;
      ImageView centerOnEntity = ViewBindings.findChildViewById(rootView, id);
      if (centerOnEntity == null) {
        break missingId;
      }

      id = R.id.entityName;
      ScrollingTextView entityName = ViewBindings.findChildViewById(rootView, id);
      if (entityName == null) {
        break missingId;
      }

      id = R.id.stopCenterOnEntity;
      ImageView stopCenterOnEntity = ViewBindings.findChildViewById(rootView, id);
      if (stopCenterOnEntity == null) {
        break missingId;
      }

      // A view that is not a ConstraintLayout fails at this cast even if all three children exist.
      return new LiveFleetSelectedEntityBottomDialogBinding((ConstraintLayout) rootView,
          centerOnEntity, entityName, stopCenterOnEntity);
    }
    // id was set by the lookup that failed, for example com.elrelia.mobile.asimov:id/entityName
    // when the entityName view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
