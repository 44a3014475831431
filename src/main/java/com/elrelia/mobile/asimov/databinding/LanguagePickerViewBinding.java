/*
 * Wraps the inflated language picker layout, a ConstraintLayout holding a RecyclerView list and a
 * title text view, as typed fields. Both inflate overloads end in bind, which checks each required
 * child and only then builds the instance through the private constructor. A caller therefore gets
 * either a complete binding or an exception. getRoot hands back the top view for adding to a
 * screen or dialog.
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

public final class LanguagePickerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView languageList;

  @NonNull
  public final AppCompatTextView languagePickerTitle;

  @NonNull
  public static LanguagePickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguagePickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; passing the parent only lets it supply layout params.
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.language_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguagePickerViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.languageList;
      RecyclerView languageList = ViewBindings.findChildViewById(rootView, id);
      if (languageList == null) {
        break missingId;
      }

      id = R.id.languagePickerTitle;
      AppCompatTextView languagePickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (languagePickerTitle == null) {
        break missingId;
      }

      return new LanguagePickerViewBinding((ConstraintLayout) rootView, languageList,
          languagePickerTitle);
    }
    // Reached only through a break, with id still holding the failed lookup; if only the title is
    // missing, the message names it in the form package:id/languagePickerTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private LanguagePickerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView languageList, @NonNull AppCompatTextView languagePickerTitle) {
    this.rootView = rootView;
    this.languageList = languageList;
    this.languagePickerTitle = languagePickerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
