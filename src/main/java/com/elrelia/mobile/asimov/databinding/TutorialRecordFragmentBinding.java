/*
 * Binds the tutorial_record_fragment layout: inflate builds a RelativeLayout root and bind looks
 * up its one text view, so recordFragMsg is set on every instance.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

public final class TutorialRecordFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView recordFragMsg;

  private TutorialRecordFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView recordFragMsg) {
    this.rootView = rootView;
    this.recordFragMsg = recordFragMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialRecordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialRecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root itself is returned for bind.
    View root = inflater.inflate(R.layout.tutorial_record_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialRecordFragmentBinding bind(@NonNull View rootView) {
    // With a single child there is no labeled block; a failed lookup throws at once, naming the id
    // by its resource name.
    int id = R.id.record_frag_msg;
    TextView recordFragMsg = ViewBindings.findChildViewById(rootView, id);
    if (recordFragMsg == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root must be a RelativeLayout or this cast throws ClassCastException.
    return new TutorialRecordFragmentBinding((RelativeLayout) rootView, recordFragMsg);
  }
}
