/*
 * Gives typed access to the eleven views of the driver_association_view layout, whose root is a
 * CardView. Callers inflate through inflate, which always finishes by calling bind, or pass an
 * existing tree straight to bind. bind looks up each id in turn and throws on the first missing
 * one, naming it, so a returned instance always holds non-null references for every field.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.elrelia.mobile.asimov.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class DriverAssociationViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton clearDriverId;

  @NonNull
  public final AppCompatButton connectButton;

  @NonNull
  public final ImageButton driverAssociationBack;

  @NonNull
  public final AppCompatTextView driverAssociationTitle;

  @NonNull
  public final EditText driverId;

  @NonNull
  public final MaterialCardView driverIdCV;

  @NonNull
  public final AppCompatTextView driverIdTV;

  @NonNull
  public final AppCompatTextView errorTV;

  @NonNull
  public final ImageButton infoBtn;

  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  @NonNull
  public final ConstraintLayout mainContainer;

  private DriverAssociationViewBinding(@NonNull CardView rootView,
      @NonNull ImageButton clearDriverId, @NonNull AppCompatButton connectButton,
      @NonNull ImageButton driverAssociationBack,
      @NonNull AppCompatTextView driverAssociationTitle, @NonNull EditText driverId,
      @NonNull MaterialCardView driverIdCV, @NonNull AppCompatTextView driverIdTV,
      @NonNull AppCompatTextView errorTV, @NonNull ImageButton infoBtn,
      @NonNull AVLoadingIndicatorView loadingIndicator,
      @NonNull ConstraintLayout mainContainer) {
    this.rootView = rootView;
    this.clearDriverId = clearDriverId;
    this.connectButton = connectButton;
    this.driverAssociationBack = driverAssociationBack;
    this.driverAssociationTitle = driverAssociationTitle;
    this.driverId = driverId;
    this.driverIdCV = driverIdCV;
    this.driverIdTV = driverIdTV;
    this.errorTV = errorTV;
    this.infoBtn = infoBtn;
    this.loadingIndicator = loadingIndicator;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverAssociationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Same contract as the settings binding. The parent shapes the root's LayoutParams, and
   * attaching happens by addView only when the flag is true, which then requires a non-null
   * parent.
   */
  @NonNull
  public static DriverAssociationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.driver_association_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent remains in it.
    return bind(root);
  }

  /**
   * Searches for the ids from clearDriverId through mainContainer in the order written. The first
   * absent one ends the search. For example, with both errorTV and infoBtn missing, the message
   * names errorTV. The loading indicator comes from an external library, so a layout carrying a
   * different view type under that id fails with ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public static DriverAssociationViewBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block is the only way to reach the throw. A complete tree returns from
    // inside it.
    missingId: {
      id = R.id.clearDriverId;
      ImageButton clearDriverId = ViewBindings.findChildViewById(rootView, id);
      if (clearDriverId == null) {
        break missingId;
      }

      id = R.id.connectButton;
      AppCompatButton connectButton = ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      id = R.id.driverAssociationBack;
      ImageButton driverAssociationBack = ViewBindings.findChildViewById(rootView, id);
      if (driverAssociationBack == null) {
        break missingId;
      }

      id = R.id.driverAssociationTitle;
      AppCompatTextView driverAssociationTitle = ViewBindings.findChildViewById(rootView, id);
      if (driverAssociationTitle == null) {
        break missingId;
      }

      id = R.id.driverId;
      EditText driverId = ViewBindings.findChildViewById(rootView, id);
      if (driverId == null) {
        break missingId;
      }

      id = R.id.driverIdCV;
      MaterialCardView driverIdCV = ViewBindings.findChildViewById(rootView, id);
      if (driverIdCV == null) {
        break missingId;
      }

      id = R.id.driverIdTV;
      AppCompatTextView driverIdTV = ViewBindings.findChildViewById(rootView, id);
      if (driverIdTV == null) {
        break missingId;
      }

      id = R.id.errorTV;
      AppCompatTextView errorTV = ViewBindings.findChildViewById(rootView, id);
      if (errorTV == null) {
        break missingId;
      }

      id = R.id.infoBtn;
      ImageButton infoBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoBtn == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      AVLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // The CardView cast can fail with ClassCastException after all eleven lookups have
      // succeeded, so a wrong root type is only detected at this point.
      return new DriverAssociationViewBinding((CardView) rootView, clearDriverId, connectButton,
          driverAssociationBack, driverAssociationTitle, driverId, driverIdCV, driverIdTV, errorTV,
          infoBtn, loadingIndicator, mainContainer);
    }
    // id still holds the value assigned just before the failed lookup, which lets getResourceName
    // report exactly which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
