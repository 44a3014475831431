/*
 * Binds the driving_view_c layout: a ConstraintLayout root with nineteen named children, among
 * them bottomSpeedometer, an events RecyclerView, exit and mute controls, idling and ignition
 * texts, the message, badge, banner and safety event custom views, two Lottie animations, and a
 * ConstraintLayout Group. inflate builds the tree detached and passes its root to bind. bind
 * resolves every child in alphabetical id order and only then constructs the binding. The first
 * missing id aborts with a NullPointerException that names it. No field here aliases the root; it
 * is reachable only through getRoot.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.views.cutomeVIews.DrivingScreenCBottom;
import com.elrelia.mobile.asimov.views.cutomeVIews.DrivingScreenCMessage;
import com.elrelia.mobile.asimov.views.cutomeVIews.DrivingScreenCSafetyEventView;
import com.elrelia.mobile.asimov.views.cutomeVIews.DrivingScreenCTopBadge;
import com.elrelia.mobile.asimov.views.cutomeVIews.DrivingScreenCTopNotificationView;

/**
 * Holds only view references and registers no listeners, so calling bind again on the same root
 * yields a binding to the same views.
 */
public final class DrivingViewCBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View androidFifteenBar;

  @NonNull
  public final DrivingScreenCBottom bottomSpeedometer;

  @NonNull
  public final LottieAnimationView confetti;

  @NonNull
  public final ImageView cradleIcon;

  @NonNull
  public final ImageView drivingLogo;

  @NonNull
  public final RecyclerView eventsList;

  @NonNull
  public final ImageButton exitButton;

  @NonNull
  public final AppCompatTextView idlingState;

  @NonNull
  public final AppCompatTextView ignitionState;

  @NonNull
  public final DrivingScreenCMessage messageCV;

  /**
   * A ConstraintLayout Group is a helper rather than a drawn view: setting its visibility applies
   * to the views it references in the layout. It is still found by id like any other child.
   */
  @NonNull
  public final Group minimalGroup;

  @NonNull
  public final AppCompatTextView minimalUiText;

  /**
   * muteButtonBg and muteButtonIcon are looked up from the root, not from this container. The
   * search descends through all children, so they are found wherever they sit under the root.
   */
  @NonNull
  public final ConstraintLayout muteButton;

  @NonNull
  public final ImageView muteButtonBg;

  @NonNull
  public final ImageView muteButtonIcon;

  @NonNull
  public final DrivingScreenCSafetyEventView safetyEventView;

  @NonNull
  public final DrivingScreenCTopBadge topBadge;

  @NonNull
  public final DrivingScreenCTopNotificationView topBanner;

  @NonNull
  public final LottieAnimationView wifiAnimation;

  /**
   * Twenty parameters with repeated types: four ImageView, three AppCompatTextView and two
   * LottieAnimationView. Only bind calls this, so its argument order is what keeps each field on
   * the right view.
   */
  private DrivingViewCBinding(@NonNull ConstraintLayout rootView, @NonNull View androidFifteenBar,
      @NonNull DrivingScreenCBottom bottomSpeedometer, @NonNull LottieAnimationView confetti,
      @NonNull ImageView cradleIcon, @NonNull ImageView drivingLogo,
      @NonNull RecyclerView eventsList, @NonNull ImageButton exitButton,
      @NonNull AppCompatTextView idlingState, @NonNull AppCompatTextView ignitionState,
      @NonNull DrivingScreenCMessage messageCV, @NonNull Group minimalGroup,
      @NonNull AppCompatTextView minimalUiText, @NonNull ConstraintLayout muteButton,
      @NonNull ImageView muteButtonBg, @NonNull ImageView muteButtonIcon,
      @NonNull DrivingScreenCSafetyEventView safetyEventView,
      @NonNull DrivingScreenCTopBadge topBadge, @NonNull DrivingScreenCTopNotificationView topBanner,
      @NonNull LottieAnimationView wifiAnimation) {
    this.rootView = rootView;
    this.androidFifteenBar = androidFifteenBar;
    this.bottomSpeedometer = bottomSpeedometer;
    this.confetti = confetti;
    this.cradleIcon = cradleIcon;
    this.drivingLogo = drivingLogo;
    this.eventsList = eventsList;
    this.exitButton = exitButton;
    this.idlingState = idlingState;
    this.ignitionState = ignitionState;
    this.messageCV = messageCV;
    this.minimalGroup = minimalGroup;
    this.minimalUiText = minimalUiText;
    this.muteButton = muteButton;
    this.muteButtonBg = muteButtonBg;
    this.muteButtonIcon = muteButtonIcon;
    this.safetyEventView = safetyEventView;
    this.topBadge = topBadge;
    this.topBanner = topBanner;
    this.wifiAnimation = wifiAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout type rather than View, so callers can use its methods without
    // casting.
    return rootView;
  }

  @NonNull
  public static DrivingViewCBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrivingViewCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the root's layout_width and layout_height are read into that parent's
    // LayoutParams type; with null, they are dropped.
    View root = inflater.inflate(R.layout.driving_view_c, parent, false);
    // A manual addView after a detached inflate hands bind the layout root instead of the parent.
    // A null parent with true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrivingViewCBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.androidFifteenBar;
      // Typed as a plain View, so this lookup accepts any view class with this id and cannot fail
      // on type.
      View androidFifteenBar = ViewBindings.findChildViewById(rootView, id);
      if (androidFifteenBar == null) {
        break missingId;
      }

      id = R.id.bottomSpeedometer;
      DrivingScreenCBottom bottomSpeedometer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpeedometer == null) {
        break missingId;
      }

      id = R.id.confetti;
      LottieAnimationView confetti = ViewBindings.findChildViewById(rootView, id);
      if (confetti == null) {
        break missingId;
      }

      id = R.id.cradleIcon;
      ImageView cradleIcon = ViewBindings.findChildViewById(rootView, id);
      if (cradleIcon == null) {
        break missingId;
      }

      id = R.id.drivingLogo;
      ImageView drivingLogo = ViewBindings.findChildViewById(rootView, id);
      if (drivingLogo == null) {
        break missingId;
      }

      id = R.id.eventsList;
      RecyclerView eventsList = ViewBindings.findChildViewById(rootView, id);
      if (eventsList == null) {
        break missingId;
      }

      id = R.id.exitButton;
      ImageButton exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.idlingState;
      AppCompatTextView idlingState = ViewBindings.findChildViewById(rootView, id);
      if (idlingState == null) {
        break missingId;
      }

      id = R.id.ignitionState;
      AppCompatTextView ignitionState = ViewBindings.findChildViewById(rootView, id);
      if (ignitionState == null) {
        break missingId;
      }

      id = R.id.messageCV;
      DrivingScreenCMessage messageCV = ViewBindings.findChildViewById(rootView, id);
      if (messageCV == null) {
        break missingId;
      }

      id = R.id.minimalGroup;
      // Group extends ConstraintHelper, so the generic lookup casts to it. This id on some other
      // view type throws ClassCastException instead of reaching the missing-view path.
      Group minimalGroup = ViewBindings.findChildViewById(rootView, id);
      if (minimalGroup == null) {
        break missingId;
      }

      id = R.id.minimalUiText;
      AppCompatTextView minimalUiText = ViewBindings.findChildViewById(rootView, id);
      if (minimalUiText == null) {
        break missingId;
      }

      id = R.id.muteButton;
      ConstraintLayout muteButton = ViewBindings.findChildViewById(rootView, id);
      if (muteButton == null) {
        break missingId;
      }

      id = R.id.muteButtonBg;
      ImageView muteButtonBg = ViewBindings.findChildViewById(rootView, id);
      if (muteButtonBg == null) {
        break missingId;
      }

      id = R.id.muteButtonIcon;
      ImageView muteButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (muteButtonIcon == null) {
        break missingId;
      }

      id = R.id.safetyEventView;
      // The view found here must be this class or a subclass of it, because the result is cast to
      // the declared type.
      DrivingScreenCSafetyEventView safetyEventView = ViewBindings.findChildViewById(rootView, id);
      if (safetyEventView == null) {
        break missingId;
      }

      id = R.id.topBadge;
      DrivingScreenCTopBadge topBadge = ViewBindings.findChildViewById(rootView, id);
      if (topBadge == null) {
        break missingId;
      }

      id = R.id.topBanner;
      DrivingScreenCTopNotificationView topBanner = ViewBindings.findChildViewById(rootView, id);
      if (topBanner == null) {
        break missingId;
      }

      id = R.id.wifiAnimation;
      LottieAnimationView wifiAnimation = ViewBindings.findChildViewById(rootView, id);
      if (wifiAnimation == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed, so every @NonNull field is non-null.
      return new DrivingViewCBinding((ConstraintLayout) rootView, androidFifteenBar,
          bottomSpeedometer, confetti, cradleIcon, drivingLogo, eventsList, exitButton, idlingState,
          ignitionState, messageCV, minimalGroup, minimalUiText, muteButton, muteButtonBg,
          muteButtonIcon, safetyEventView, topBadge, topBanner, wifiAnimation);
    }
    // If muteButtonIcon and topBadge were both absent, the chain breaks at muteButtonIcon first,
    // and the message ends in id/muteButtonIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
