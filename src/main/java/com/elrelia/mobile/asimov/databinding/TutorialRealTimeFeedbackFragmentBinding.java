/*
 * Binds the tutorial_real_time_feedback_fragment layout, a RelativeLayout root with an image and a
 * text view. inflate produces the tree and hands it to bind, which needs both children before it
 * builds an instance, so the two public fields are never null.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

public final class TutorialRealTimeFeedbackFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView animationContainer;

  @NonNull
  public final TextView realTimeFragmentMsg;

  /**
   * Private; instances are made only through bind.
   */
  private TutorialRealTimeFeedbackFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView animationContainer, @NonNull TextView realTimeFragmentMsg) {
    this.rootView = rootView;
    this.animationContainer = animationContainer;
    this.realTimeFragmentMsg = realTimeFragmentMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialRealTimeFeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialRealTimeFeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The optional parent only shapes the root's layout params; attaching, if wanted, is done
    // separately below.
    View root = inflater.inflate(R.layout.tutorial_real_time_feedback_fragment, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialRealTimeFeedbackFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // animationContainer is checked before the message view, so if both are absent the error
      // names animationContainer.
      id = R.id.animationContainer;
      ImageView animationContainer = ViewBindings.findChildViewById(rootView, id);
      if (animationContainer == null) {
        break missingId;
      }

      id = R.id.real_time_fragment_msg;
      TextView realTimeFragmentMsg = ViewBindings.findChildViewById(rootView, id);
      if (realTimeFragmentMsg == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a RelativeLayout.
      return new TutorialRealTimeFeedbackFragmentBinding((RelativeLayout) rootView, animationContainer,
          realTimeFragmentMsg);
    }
    // Turns the failed id into its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
