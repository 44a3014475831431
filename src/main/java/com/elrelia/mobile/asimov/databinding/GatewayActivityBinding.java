/*
 * Binds the gateway_activity layout: a ConstraintLayout root holding an ImageButton, an ImageView,
 * a ScreenContainer and a MaterialCardView. The inflate methods build the tree from the layout
 * resource and pass the root to bind. bind fetches each view by id in a fixed order and returns
 * the binding only when all four are found; otherwise it throws naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.ScreenContainer;

public final class GatewayActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton languageBtn;

  @NonNull
  public final ImageView loginLogo;

  @NonNull
  public final ScreenContainer magellanContainer;

  @NonNull
  public final MaterialCardView screensContainerCV;

  /**
   * Private so that bind, which checks each view for null first, is the only way to get an
   * instance.
   */
  private GatewayActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton languageBtn, @NonNull ImageView loginLogo,
      @NonNull ScreenContainer magellanContainer, @NonNull MaterialCardView screensContainerCV) {
    this.rootView = rootView;
    this.languageBtn = languageBtn;
    this.loginLogo = loginLogo;
    this.magellanContainer = magellanContainer;
    this.screensContainerCV = screensContainerCV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GatewayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without parent layout params and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GatewayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself; attaching separately keeps
    // bind working on that root instead of the parent, and a true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.gateway_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GatewayActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    @SuppressWarnings("SpellCheckingInspection")
    @NonNull
    int id;
    // A break from this block jumps past the return to the error path, with id naming the view
    // just missed.
    missingId: {
      id = R.id.languageBtn;
      ImageButton languageBtn = ViewBindings.findChildViewById(rootView, id);
      if (languageBtn == null) {
        break missingId;
      }

      id = R.id.login_logo;
      ImageView loginLogo = ViewBindings.findChildViewById(rootView, id);
      if (loginLogo == null) {
        break missingId;
      }

      id = R.id.magellan_container;
      // The declared type makes this assignment throw ClassCastException if magellan_container
      // belongs to a view that is not a ScreenContainer.
      ScreenContainer magellanContainer = ViewBindings.findChildViewById(rootView, id);
      if (magellanContainer == null) {
        break missingId;
      }

      id = R.id.screensContainerCV;
      MaterialCardView screensContainerCV = ViewBindings.findChildViewById(rootView, id);
      if (screensContainerCV == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when all four
      // lookups passed.
      return new GatewayActivityBinding((ConstraintLayout) rootView, languageBtn, loginLogo,
          magellanContainer, screensContainerCV);
    }
    // For example, if login_logo is absent, languageBtn passes, id is set to R.id.login_logo, the
    // break fires and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
