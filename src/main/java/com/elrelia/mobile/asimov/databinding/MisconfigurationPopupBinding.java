/*
 * Binds the misconfiguration popup layout: a ConstraintLayout root holding a close ImageView, a
 * RecyclerView and an AppCompatTextView title. Both inflate overloads inflate without attaching,
 * optionally add the root to parent, then hand it to bind. bind looks up each required child in a
 * fixed order and either builds the binding or throws naming the first id it could not find.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

public final class MisconfigurationPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView misconfigPopupCloseBtn;

  @NonNull
  public final RecyclerView misconfigPopupRecyclerView;

  @NonNull
  public final AppCompatTextView misconfigPopupTitle;

  private MisconfigurationPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView misconfigPopupCloseBtn,
      @NonNull RecyclerView misconfigPopupRecyclerView,
      @NonNull AppCompatTextView misconfigPopupTitle) {
    this.rootView = rootView;
    this.misconfigPopupCloseBtn = misconfigPopupCloseBtn;
    this.misconfigPopupRecyclerView = misconfigPopupRecyclerView;
    this.misconfigPopupTitle = misconfigPopupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MisconfigurationPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static MisconfigurationPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.misconfiguration_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MisconfigurationPopupBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    // Lookups run close button, recycler view, title; each assigns id first so the break leaves it
    // pointing at the view that failed. For example, if the close button exists but the recycler
    // view does not, id is misconfigPopupRecyclerView and the title is never searched.
    missingId: {
      id = R.id.misconfigPopupCloseBtn;
      ImageView misconfigPopupCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (misconfigPopupCloseBtn == null) {
        break missingId;
      }

      id = R.id.misconfigPopupRecyclerView;
      RecyclerView misconfigPopupRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (misconfigPopupRecyclerView == null) {
        break missingId;
      }

      id = R.id.misconfigPopupTitle;
      AppCompatTextView misconfigPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (misconfigPopupTitle == null) {
        break missingId;
      }

      // The root cast happens only after all three children are found, so a wrong root type
      // surfaces as ClassCastException here.
      return new MisconfigurationPopupBinding((ConstraintLayout) rootView, misconfigPopupCloseBtn,
          misconfigPopupRecyclerView, misconfigPopupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
