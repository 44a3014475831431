/*
 * Builds and holds the views of the language_picker_single_item_view layout, whose root is a
 * ConstraintLayout. inflate creates the tree and passes it to bind. bind finds the single
 * languageName text view and throws if the layout lacks it.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

public final class LanguagePickerSingleItemViewBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout once the lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView languageName;

  private LanguagePickerSingleItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView languageName) {
    this.rootView = rootView;
    this.languageName = languageName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguagePickerSingleItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguagePickerSingleItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.language_picker_single_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguagePickerSingleItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.languageName;
      // Only children of the root are searched, and the result must be an AppCompatTextView or the
      // assignment throws ClassCastException.
      AppCompatTextView languageName = ViewBindings.findChildViewById(rootView, id);
      if (languageName == null) {
        break missingId;
      }

      // The root is cast only after languageName is found, so a missing child is reported before a
      // wrong root class.
      return new LanguagePickerSingleItemViewBinding((ConstraintLayout) rootView, languageName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
