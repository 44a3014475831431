/*
 * Binds the ftue_custom_layout layout: a RelativeLayout root with ten FtueDescriptionTextView
 * children and three LinearLayout containers, all exposed as final public fields. The inflate
 * methods build the tree from the layout resource and pass its root to bind. bind looks up all
 * thirteen views in the same alphabetical id order the fields use and either returns a fully
 * populated binding or throws, so every view field of a returned instance is non-null.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.views.cutomeVIews.FtueDescriptionTextView;

/**
 * Instances come only from bind, since the constructor is private, and all fields are final, so a
 * binding stays tied to the view tree it was bound from.
 */
public final class FtueCustomLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FtueDescriptionTextView dashboardText;

  @NonNull
  public final FtueDescriptionTextView driverVehicleText;

  @NonNull
  public final FtueDescriptionTextView dutyStateText;

  @NonNull
  public final LinearLayout liveMapScoreBoardContainer;

  @NonNull
  public final FtueDescriptionTextView liveMapText;

  @NonNull
  public final FtueDescriptionTextView manualStartTripText;

  @NonNull
  public final FtueDescriptionTextView notificationsText;

  @NonNull
  public final FtueDescriptionTextView scoreBoardText;

  @NonNull
  public final LinearLayout settingsAndNotificationCenterContainer;

  @NonNull
  public final FtueDescriptionTextView settingsText;

  @NonNull
  public final LinearLayout topToolbarContainer;

  @NonNull
  public final FtueDescriptionTextView tripHistoryText;

  @NonNull
  public final FtueDescriptionTextView tripManagementText;

  /**
   * Arguments follow the field order, and most share one type, so swapping two of them would still
   * compile; bind is the only caller and passes each local under the matching name.
   */
  private FtueCustomLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FtueDescriptionTextView dashboardText,
      @NonNull FtueDescriptionTextView driverVehicleText,
      @NonNull FtueDescriptionTextView dutyStateText,
      @NonNull LinearLayout liveMapScoreBoardContainer, @NonNull FtueDescriptionTextView liveMapText,
      @NonNull FtueDescriptionTextView manualStartTripText,
      @NonNull FtueDescriptionTextView notificationsText,
      @NonNull FtueDescriptionTextView scoreBoardText,
      @NonNull LinearLayout settingsAndNotificationCenterContainer,
      @NonNull FtueDescriptionTextView settingsText, @NonNull LinearLayout topToolbarContainer,
      @NonNull FtueDescriptionTextView tripHistoryText,
      @NonNull FtueDescriptionTextView tripManagementText) {
    this.rootView = rootView;
    this.dashboardText = dashboardText;
    this.driverVehicleText = driverVehicleText;
    this.dutyStateText = dutyStateText;
    this.liveMapScoreBoardContainer = liveMapScoreBoardContainer;
    this.liveMapText = liveMapText;
    this.manualStartTripText = manualStartTripText;
    this.notificationsText = notificationsText;
    this.scoreBoardText = scoreBoardText;
    this.settingsAndNotificationCenterContainer = settingsAndNotificationCenterContainer;
    this.settingsText = settingsText;
    this.topToolbarContainer = topToolbarContainer;
    this.tripHistoryText = tripHistoryText;
    this.tripManagementText = tripManagementText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FtueCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FtueCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself; attaching by hand
    // afterwards keeps bind working on that root, and a true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.ftue_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FtueCustomLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step stores the id before searching, so when a view is missing the break leaves id set
    // to that view and the message names it.
    missingId: {
      id = R.id.dashboardText;
      FtueDescriptionTextView dashboardText = ViewBindings.findChildViewById(rootView, id);
      if (dashboardText == null) {
        break missingId;
      }

      id = R.id.driverVehicleText;
      FtueDescriptionTextView driverVehicleText = ViewBindings.findChildViewById(rootView, id);
      if (driverVehicleText == null) {
        break missingId;
      }

      id = R.id.dutyStateText;
      FtueDescriptionTextView dutyStateText = ViewBindings.findChildViewById(rootView, id);
      if (dutyStateText == null) {
        break missingId;
      }

      // The three containers are assigned as LinearLayout; if the layout gives one of these ids to
      // a different view type, the assignment throws ClassCastException instead of reporting a
      // missing id.
      id = R.id.liveMapScoreBoardContainer;
      LinearLayout liveMapScoreBoardContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveMapScoreBoardContainer == null) {
        break missingId;
      }

      id = R.id.liveMapText;
      FtueDescriptionTextView liveMapText = ViewBindings.findChildViewById(rootView, id);
      if (liveMapText == null) {
        break missingId;
      }

      id = R.id.manualStartTripText;
      FtueDescriptionTextView manualStartTripText = ViewBindings.findChildViewById(rootView, id);
      if (manualStartTripText == null) {
        break missingId;
      }

      id = R.id.notificationsText;
      FtueDescriptionTextView notificationsText = ViewBindings.findChildViewById(rootView, id);
      if (notificationsText == null) {
        break missingId;
      }

      id = R.id.scoreBoardText;
      FtueDescriptionTextView scoreBoardText = ViewBindings.findChildViewById(rootView, id);
      if (scoreBoardText == null) {
        break missingId;
      }

      id = R.id.settingsAndNotificationCenterContainer;
      LinearLayout settingsAndNotificationCenterContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsAndNotificationCenterContainer == null) {
        break missingId;
      }

      id = R.id.settingsText;
      FtueDescriptionTextView settingsText = ViewBindings.findChildViewById(rootView, id);
      if (settingsText == null) {
        break missingId;
      }

      id = R.id.topToolbarContainer;
      LinearLayout topToolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topToolbarContainer == null) {
        break missingId;
      }

      id = R.id.tripHistoryText;
      FtueDescriptionTextView tripHistoryText = ViewBindings.findChildViewById(rootView, id);
      if (tripHistoryText == null) {
        break missingId;
      }

      id = R.id.tripManagementText;
      FtueDescriptionTextView tripManagementText = ViewBindings.findChildViewById(rootView, id);
      if (tripManagementText == null) {
        break missingId;
      }

      // Reaching this line means all thirteen lookups succeeded; the root must also be a
      // RelativeLayout for the cast to pass.
      return new FtueCustomLayoutBinding((RelativeLayout) rootView, dashboardText, driverVehicleText,
          dutyStateText, liveMapScoreBoardContainer, liveMapText, manualStartTripText,
          notificationsText, scoreBoardText, settingsAndNotificationCenterContainer, settingsText,
          topToolbarContainer, tripHistoryText, tripManagementText);
    }
    // Only reached through a break, so id always holds the lookup that failed; for example a tree
    // lacking only settingsText fails after nine successful lookups and the message names
    // settingsText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
