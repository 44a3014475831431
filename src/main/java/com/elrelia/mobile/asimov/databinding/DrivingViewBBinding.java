/*
 * Binds the driving_view_b layout, whose ConstraintLayout root holds a CheckYourSpeedViewB, a
 * SpeedViewB, an InTripArcView, a needle image, an events RecyclerView, duty and settings buttons,
 * an InTripSettingsBottomSheetView, a TopPopupNotificationViewB and a Lottie animation. inflate
 * builds the tree detached and hands its root to bind. bind resolves fourteen children in a set
 * order and calls the private constructor only when all of them are found; otherwise it throws
 * with the first missing id. The root is exposed twice, through getRoot and through
 * drivingViewBContainer.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elrelia.mobile.asimov.OSScreens.DrivingScreen.components.TopPopupNotificationViewB;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.views.cutomeVIews.CheckYourSpeedViewB;
import com.elrelia.mobile.asimov.views.cutomeVIews.InTripArcView;
import com.elrelia.mobile.asimov.views.cutomeVIews.InTripSettingsBottomSheetView;
import com.elrelia.mobile.asimov.views.cutomeVIews.SpeedViewB;

public final class DrivingViewBBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckYourSpeedViewB checkYourSpeedB;

  /**
   * Not looked up by id: bind assigns the cast root here, so this field and getRoot return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout drivingViewBContainer;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final InTripArcView inTripArcView;

  @NonNull
  public final ImageView inTripCoffeeIcn;

  @NonNull
  public final ImageButton inTripDutyBtn;

  /**
   * The binding only stores this reference, so the adapter and layout manager are left for the
   * caller to set up.
   */
  @NonNull
  public final RecyclerView inTripEventsList;

  @NonNull
  public final ImageView inTripNeedle;

  @NonNull
  public final InTripSettingsBottomSheetView inTripSettingsBottomSheet;

  @NonNull
  public final ImageButton inTripSettingsBtn;

  @NonNull
  public final SpeedViewB inTripSpeedView;

  @NonNull
  public final TopPopupNotificationViewB inTripTopNotificationView;

  @NonNull
  public final LottieAnimationView lottieCoffeCup;

  @NonNull
  public final View settingsModalObscure;

  @NonNull
  public final View view30;

  /**
   * Receives the root twice, once as rootView and once as drivingViewBContainer; when called from
   * bind, the two arguments are the same object.
   */
  private DrivingViewBBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckYourSpeedViewB checkYourSpeedB,
      @NonNull ConstraintLayout drivingViewBContainer, @NonNull ImageView imageView6,
      @NonNull InTripArcView inTripArcView, @NonNull ImageView inTripCoffeeIcn,
      @NonNull ImageButton inTripDutyBtn, @NonNull RecyclerView inTripEventsList,
      @NonNull ImageView inTripNeedle,
      @NonNull InTripSettingsBottomSheetView inTripSettingsBottomSheet,
      @NonNull ImageButton inTripSettingsBtn, @NonNull SpeedViewB inTripSpeedView,
      @NonNull TopPopupNotificationViewB inTripTopNotificationView,
      @NonNull LottieAnimationView lottieCoffeCup, @NonNull View settingsModalObscure,
      @NonNull View view30) {
    this.rootView = rootView;
    this.checkYourSpeedB = checkYourSpeedB;
    this.drivingViewBContainer = drivingViewBContainer;
    this.imageView6 = imageView6;
    this.inTripArcView = inTripArcView;
    this.inTripCoffeeIcn = inTripCoffeeIcn;
    this.inTripDutyBtn = inTripDutyBtn;
    this.inTripEventsList = inTripEventsList;
    this.inTripNeedle = inTripNeedle;
    this.inTripSettingsBottomSheet = inTripSettingsBottomSheet;
    this.inTripSettingsBtn = inTripSettingsBtn;
    this.inTripSpeedView = inTripSpeedView;
    this.inTripTopNotificationView = inTripTopNotificationView;
    this.lottieCoffeCup = lottieCoffeCup;
    this.settingsModalObscure = settingsModalObscure;
    this.view30 = view30;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrivingViewBBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params come from a parent, so the root's layout_* attributes
    // are dropped until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrivingViewBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.driving_view_b, parent, false);
    // Attaching after inflation, rather than inside inflate, keeps the returned view the layout
    // root, which bind requires. With a null parent and true, this call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrivingViewBBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.checkYourSpeedB;
      CheckYourSpeedViewB checkYourSpeedB = ViewBindings.findChildViewById(rootView, id);
      if (checkYourSpeedB == null) {
        break missingId;
      }

      // This cast needs no id, so a wrong root type throws ClassCastException here instead of
      // producing the missing-view error.
      ConstraintLayout drivingViewBContainer = (ConstraintLayout) rootView;

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.inTripArcView;
      InTripArcView inTripArcView = ViewBindings.findChildViewById(rootView, id);
      if (inTripArcView == null) {
        break missingId;
      }

      id = R.id.inTripCoffeeIcn;
      ImageView inTripCoffeeIcn = ViewBindings.findChildViewById(rootView, id);
      if (inTripCoffeeIcn == null) {
        break missingId;
      }

      id = R.id.inTripDutyBtn;
      ImageButton inTripDutyBtn = ViewBindings.findChildViewById(rootView, id);
      if (inTripDutyBtn == null) {
        break missingId;
      }

      id = R.id.inTripEventsList;
      RecyclerView inTripEventsList = ViewBindings.findChildViewById(rootView, id);
      if (inTripEventsList == null) {
        break missingId;
      }

      id = R.id.inTripNeedle;
      ImageView inTripNeedle = ViewBindings.findChildViewById(rootView, id);
      if (inTripNeedle == null) {
        break missingId;
      }

      id = R.id.inTripSettingsBottomSheet;
      // Custom view classes are matched by their declared type, so a layout entry with this id but
      // a different class raises ClassCastException here.
      InTripSettingsBottomSheetView inTripSettingsBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (inTripSettingsBottomSheet == null) {
        break missingId;
      }

      id = R.id.inTripSettingsBtn;
      ImageButton inTripSettingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (inTripSettingsBtn == null) {
        break missingId;
      }

      id = R.id.inTripSpeedView;
      SpeedViewB inTripSpeedView = ViewBindings.findChildViewById(rootView, id);
      if (inTripSpeedView == null) {
        break missingId;
      }

      id = R.id.inTripTopNotificationView;
      TopPopupNotificationViewB inTripTopNotificationView = ViewBindings.findChildViewById(rootView, id);
      if (inTripTopNotificationView == null) {
        break missingId;
      }

      id = R.id.lottieCoffeCup;
      LottieAnimationView lottieCoffeCup = ViewBindings.findChildViewById(rootView, id);
      if (lottieCoffeCup == null) {
        break missingId;
      }

      id = R.id.settingsModalObscure;
      // Lookups stop at the first null: if both settingsModalObscure and view30 are absent, only
      // settingsModalObscure's name appears in the exception.
      View settingsModalObscure = ViewBindings.findChildViewById(rootView, id);
      if (settingsModalObscure == null) {
        break missingId;
      }

      id = R.id.view30;
      View view30 = ViewBindings.findChildViewById(rootView, id);
      if (view30 == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly. Several parameters
      // share a type (three ImageView, two ImageButton, two View), so a swap would still compile
      // and bind the wrong view.
      return new DrivingViewBBinding((ConstraintLayout) rootView, checkYourSpeedB, drivingViewBContainer, imageView6, inTripArcView, inTripCoffeeIcn, inTripDutyBtn, inTripEventsList, inTripNeedle, inTripSettingsBottomSheet, inTripSettingsBtn, inTripSpeedView, inTripTopNotificationView, lottieCoffeCup, settingsModalObscure, view30);
    }
    // id holds the last lookup attempted before the break, which is the missing one;
    // getResourceName turns it into a package:id/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
