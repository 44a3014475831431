/*
 * Binds the view tree of R.layout.play_back_mode_selection_alert_dialog, a LinearLayout root under
 * which a RadioGroup and three RadioButtons are found by ID and held in final fields. Both inflate
 * methods end in bind, so every path to an instance runs the same lookups. bind either returns a
 * fully populated binding or throws NullPointerException naming the first view it could not find.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

public final class PlayBackModeSelectionAlertDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup playbackRefMode;

  @NonNull
  public final RadioButton radioNoRef;

  @NonNull
  public final RadioButton radioRefFile;

  @NonNull
  public final RadioButton radioTempRefFile;

  private PlayBackModeSelectionAlertDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup playbackRefMode, @NonNull RadioButton radioNoRef,
      @NonNull RadioButton radioRefFile, @NonNull RadioButton radioTempRefFile) {
    this.rootView = rootView;
    this.playbackRefMode = playbackRefMode;
    this.radioNoRef = radioNoRef;
    this.radioRefFile = radioRefFile;
    this.radioTempRefFile = radioTempRefFile;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayBackModeSelectionAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayBackModeSelectionAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so parent only supplies layout
    // parameters and the returned view is this layout's root, which bind needs; with true,
    // LayoutInflater would return parent instead.
    View root = inflater.inflate(R.layout.play_back_mode_selection_alert_dialog, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return PlayBackModeSelectionAlertDialogBinding.bind(root);
  }

  @NonNull
  public static PlayBackModeSelectionAlertDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID to id before searching, so a break leaves id holding the first ID
    // not found, in the order below.
    missingId: {
      id = R.id.playbackRefMode;
      RadioGroup playbackRefMode = ViewBindings.findChildViewById(rootView, id);
      if (playbackRefMode == null) {
        break missingId;
      }

      id = R.id.radioNoRef;
      RadioButton radioNoRef = ViewBindings.findChildViewById(rootView, id);
      if (radioNoRef == null) {
        break missingId;
      }

      id = R.id.radioRefFile;
      RadioButton radioRefFile = ViewBindings.findChildViewById(rootView, id);
      if (radioRefFile == null) {
        break missingId;
      }

      id = R.id.radioTempRefFile;
      RadioButton radioTempRefFile = ViewBindings.findChildViewById(rootView, id);
      if (radioTempRefFile == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new PlayBackModeSelectionAlertDialogBinding((LinearLayout) rootView, playbackRefMode,
          radioNoRef, radioRefFile, radioTempRefFile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
