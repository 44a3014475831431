/*
 * Binds R.layout.progress_bar, a RelativeLayout root under which two TextViews and a ProgressBar
 * are found by ID and kept in final fields. The inflate overloads inflate the layout unattached,
 * optionally add it to parent, then hand the view to bind, which checks all three lookups before
 * building the instance.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

public final class ProgressBarBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView msg;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressNumber;

  private ProgressBarBinding(@NonNull RelativeLayout rootView, @NonNull TextView msg,
      @NonNull ProgressBar progressBar, @NonNull TextView progressNumber) {
    this.rootView = rootView;
    this.msg = msg;
    this.progressBar = progressBar;
    this.progressNumber = progressNumber;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root, not parent; the next step
    // attaches it and throws NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ProgressBarBinding.bind(root);
  }

  @NonNull
  public static ProgressBarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a miss the break skips the constructor with id still
    // naming the view searched for, e.g. R.id.progress_bar when msg exists but the bar does not.
    missingId: {
      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressNumber;
      TextView progressNumber = ViewBindings.findChildViewById(rootView, id);
      if (progressNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even when all three
      // children were found.
      return new ProgressBarBinding((RelativeLayout) rootView, msg, progressBar, progressNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
