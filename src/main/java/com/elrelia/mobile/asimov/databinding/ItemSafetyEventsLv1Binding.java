/*
 * Binds the item_safety_events_lv1 layout, a LinearLayout root holding a MapView, TextViews and a
 * nested LinearLayout, to typed fields. Both inflate overloads create the view tree and always
 * route it through bind. bind looks up ten children by id, reuses the root itself as the eleventh
 * field, and builds the binding only when every lookup succeeds. The first missing id ends the
 * search and becomes a NullPointerException that names that id.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.elrelia.mobile.asimov.R;

public final class ItemSafetyEventsLv1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cabinFootageButton;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView frontCameraFootageButton;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView maxSpeedText;

  /**
   * Only the reference is stored; nothing in this class calls any lifecycle method of the map.
   */
  @NonNull
  public final MapView miniMap;

  @NonNull
  public final LinearLayout safetyEventsButtonsContainer;

  /**
   * Refers to the same object as rootView, so changes made through either field affect the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout safetyEventsLv1Container;

  @NonNull
  public final TextView somethingWrong;

  @NonNull
  public final TextView speedCorrection;

  @NonNull
  public final TextView speedLimitText;

  /**
   * Called only from bind, once all ten lookups have returned non-null views.
   */
  private ItemSafetyEventsLv1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView cabinFootageButton, @NonNull TextView durationText,
      @NonNull TextView frontCameraFootageButton, @NonNull TextView locationText,
      @NonNull TextView maxSpeedText, @NonNull MapView miniMap,
      @NonNull LinearLayout safetyEventsButtonsContainer,
      @NonNull LinearLayout safetyEventsLv1Container, @NonNull TextView somethingWrong,
      @NonNull TextView speedCorrection, @NonNull TextView speedLimitText) {
    this.rootView = rootView;
    this.cabinFootageButton = cabinFootageButton;
    this.durationText = durationText;
    this.frontCameraFootageButton = frontCameraFootageButton;
    this.locationText = locationText;
    this.maxSpeedText = maxSpeedText;
    this.miniMap = miniMap;
    this.safetyEventsButtonsContainer = safetyEventsButtonsContainer;
    this.safetyEventsLv1Container = safetyEventsLv1Container;
    this.somethingWrong = somethingWrong;
    this.speedCorrection = speedCorrection;
    this.speedLimitText = speedLimitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSafetyEventsLv1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSafetyEventsLv1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is hard-wired to false here. attachToParent is applied afterwards through addView, so
    // a true flag with a null parent fails on that call.
    View root = inflater.inflate(R.layout.item_safety_events_lv1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSafetyEventsLv1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ids are checked in this fixed order and the block is left at the first absent one. If
    // several views are missing, only the first is reported.
    missingId: {
      id = R.id.cabinFootageButton;
      TextView cabinFootageButton = ViewBindings.findChildViewById(rootView, id);
      if (cabinFootageButton == null) {
        break missingId;
      }

      id = R.id.durationText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.frontCameraFootageButton;
      TextView frontCameraFootageButton = ViewBindings.findChildViewById(rootView, id);
      if (frontCameraFootageButton == null) {
        break missingId;
      }

      id = R.id.locationText;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.maxSpeedText;
      TextView maxSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (maxSpeedText == null) {
        break missingId;
      }

      id = R.id.miniMap;
      // The lookup result is cast to the variable's type. A view with this id that is not a
      // MapView therefore fails with ClassCastException, not with the missing-view error.
      MapView miniMap = ViewBindings.findChildViewById(rootView, id);
      if (miniMap == null) {
        break missingId;
      }

      id = R.id.safetyEventsButtonsContainer;
      LinearLayout safetyEventsButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (safetyEventsButtonsContainer == null) {
        break missingId;
      }

      // The container is the root itself, which findChildViewById would not match among the
      // descendants, so it is taken by cast with no id check. It can fail only with
      // ClassCastException, if the top view is not a LinearLayout.
      LinearLayout safetyEventsLv1Container = (LinearLayout) rootView;

      id = R.id.somethingWrong;
      TextView somethingWrong = ViewBindings.findChildViewById(rootView, id);
      if (somethingWrong == null) {
        break missingId;
      }

      id = R.id.speedCorrection;
      TextView speedCorrection = ViewBindings.findChildViewById(rootView, id);
      if (speedCorrection == null) {
        break missingId;
      }

      id = R.id.speedLimitText;
      TextView speedLimitText = ViewBindings.findChildViewById(rootView, id);
      if (speedLimitText == null) {
        break missingId;
      }

      return new ItemSafetyEventsLv1Binding((LinearLayout) rootView, cabinFootageButton,
          durationText, frontCameraFootageButton, locationText, maxSpeedText, miniMap,
          safetyEventsButtonsContainer, safetyEventsLv1Container, somethingWrong, speedCorrection,
          speedLimitText);
    }
    // Resolves the numeric id to its resource name for the error message. For example, if only
    // speedLimitText is absent, all nine earlier lookups succeed and the message ends with that
    // view's package-qualified entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
