/*
 * Binds the login history dialog layout, giving typed access to its list, title and one plain
 * View. bind requires all three IDs under the root and casts the root to ConstraintLayout when
 * constructing, so an absent child and a root of another type both end in an exception instead of
 * a binding.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

public final class AlertDialogLoginHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the RecyclerView reference is held; no adapter or layout manager is set here, so the
   * caller must attach both before the list shows any rows.
   */
  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Typed as plain View, so bind accepts any widget class under view4 and only checks that it is
   * present.
   */
  @NonNull
  public final View view4;

  private AlertDialogLoginHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView historyList, @NonNull AppCompatTextView title, @NonNull View view4) {
    this.rootView = rootView;
    this.historyList = historyList;
    this.title = title;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogLoginHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogLoginHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params; the root is attached below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.alert_dialog_login_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogLoginHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is checked first, so when both historyList and title are absent, the exception
      // names historyList.
      id = R.id.historyList;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only here, after all three lookups, so a wrong root type
      // is reported only when every child is present.
      return new AlertDialogLoginHistoryBinding((ConstraintLayout) rootView, historyList, title,
          view4);
    }
    // The message names the first absent ID in lookup order, since id is not changed after the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
