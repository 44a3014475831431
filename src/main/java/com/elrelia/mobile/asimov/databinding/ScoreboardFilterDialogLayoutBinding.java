/*
 * Binds the scoreboard filter dialog layout. It has a RelativeLayout root, apply and cancel text
 * views, a radio group and three radio buttons labelled all, on duty and off duty. The inflate
 * overloads inflate detached, optionally attach, then call bind. bind searches the root's subtree
 * for each child ID in a fixed order and stops at the first one that is absent. It throws instead
 * of returning a partly filled binding, so every public field is non-null once construction
 * succeeds.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

/**
 * A view binding class for the layout resource {@code scoreboard_filter_dialog_layout.xml}.
 *
 * <p>Note: This class is a generated view binding class that AndroidX view binding tools
 * create.
 */
public final class ScoreboardFilterDialogLayoutBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final TextView applyButton;

  @NonNull public final TextView cancelButton;

  /**
   * Not a looked-up child: bind stores the root itself here, so it is the same object as rootView.
   */
  @NonNull public final RelativeLayout parentPanel;

  /**
   * The radio buttons are found by their own IDs anywhere under the root. Nothing here checks that
   * they sit inside radioGroup.
   */
  @NonNull public final AppCompatRadioButton radioAll;

  @NonNull public final RadioGroup radioGroup;

  @NonNull public final AppCompatRadioButton radioOffDuty;

  @NonNull public final AppCompatRadioButton radioOnDuty;

  private ScoreboardFilterDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView applyButton, @NonNull TextView cancelButton,
      @NonNull RelativeLayout parentPanel, @NonNull AppCompatRadioButton radioAll,
      @NonNull RadioGroup radioGroup, @NonNull AppCompatRadioButton radioOffDuty,
      @NonNull AppCompatRadioButton radioOnDuty) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.cancelButton = cancelButton;
    this.parentPanel = parentPanel;
    this.radioAll = radioAll;
    this.radioGroup = radioGroup;
    this.radioOffDuty = radioOffDuty;
    this.radioOnDuty = radioOnDuty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreboardFilterDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreboardFilterDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView has the same effect as letting the inflater
    // attach, but keeps one code path into bind.
    View root = inflater.inflate(R.layout.scoreboard_filter_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreboardFilterDialogLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID that was
    // searched for. Full success returns from inside the block, so the code after it runs only on
    // a missing view.
    missingId: {
      id = R.id.applyButton;
      // findChildViewById searches the root's children and their descendants, not the root view
      // itself.
      TextView applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // Not a lookup, so id is left unchanged. A root that is not a RelativeLayout throws
      // ClassCastException here, not the missing-view exception.
      RelativeLayout parentPanel = (RelativeLayout) rootView;

      id = R.id.radioAll;
      AppCompatRadioButton radioAll = ViewBindings.findChildViewById(rootView, id);
      if (radioAll == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioOffDuty;
      AppCompatRadioButton radioOffDuty = ViewBindings.findChildViewById(rootView, id);
      if (radioOffDuty == null) {
        break missingId;
      }

      id = R.id.radioOnDuty;
      AppCompatRadioButton radioOnDuty = ViewBindings.findChildViewById(rootView, id);
      if (radioOnDuty == null) {
        break missingId;
      }

      return new ScoreboardFilterDialogLayoutBinding((RelativeLayout) rootView, applyButton,
          cancelButton, parentPanel, radioAll, radioGroup, radioOffDuty, radioOnDuty);
    }
    // getResourceName gives the package:type/entry form. A missing radioGroup, for example, yields
    // "Missing required view with ID: com.elrelia.mobile.asimov:id/radioGroup".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
