/*
 * Binds the item_safety_events_lv0 layout to typed view references. Both inflate methods inflate
 * that layout and pass its top view to bind. bind finds seven required child views by id and hands
 * them, with the RelativeLayout root, to the private constructor. Each binding holds only the
 * views of the one tree it was built from and shares no other state. If the top view is not a
 * RelativeLayout, or any of the seven ids is absent, bind throws rather than returning a partial
 * binding.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

public final class ItemSafetyEventsLv0Binding implements ViewBinding {
  /**
   * Top view of the bound tree. It is kept private and exposed through getRoot, so callers receive
   * it typed as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView eventType;

  @NonNull
  public final ImageView safetyEventsLv0ItemEventExpandBtn;

  @NonNull
  public final ImageView safetyEventsLv0ItemEventImage;

  @NonNull
  public final TextView safetyEventsLv0ItemEventName;

  @NonNull
  public final TextView safetyEventsLv0ItemEventTime;

  @NonNull
  public final LinearLayout safetyEventsLv0ItemTextLayout;

  @NonNull
  public final ImageView videoIcon;

  /**
   * Reached only from bind, after every lookup has returned a view, so none of the final fields is
   * ever null.
   */
  private ItemSafetyEventsLv0Binding(@NonNull RelativeLayout rootView, @NonNull TextView eventType,
      @NonNull ImageView safetyEventsLv0ItemEventExpandBtn,
      @NonNull ImageView safetyEventsLv0ItemEventImage,
      @NonNull TextView safetyEventsLv0ItemEventName, @NonNull TextView safetyEventsLv0ItemEventTime,
      @NonNull LinearLayout safetyEventsLv0ItemTextLayout, @NonNull ImageView videoIcon) {
    this.rootView = rootView;
    this.eventType = eventType;
    this.safetyEventsLv0ItemEventExpandBtn = safetyEventsLv0ItemEventExpandBtn;
    this.safetyEventsLv0ItemEventImage = safetyEventsLv0ItemEventImage;
    this.safetyEventsLv0ItemEventName = safetyEventsLv0ItemEventName;
    this.safetyEventsLv0ItemEventTime = safetyEventsLv0ItemEventTime;
    this.safetyEventsLv0ItemTextLayout = safetyEventsLv0ItemTextLayout;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSafetyEventsLv0Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater has no container against which to turn the root's
    // layout_ attributes into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSafetyEventsLv0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so parent only supplies layout params. Attaching is
    // done separately by addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_safety_events_lv0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSafetyEventsLv0Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the id just searched. For example, if eventType is found but the expand button is not,
    // id ends as R.id.safetyEventsLv0ItemEventExpandBtn.
    missingId: {
      id = R.id.eventType;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id.
      TextView eventType = ViewBindings.findChildViewById(rootView, id);
      if (eventType == null) {
        break missingId;
      }

      id = R.id.safetyEventsLv0ItemEventExpandBtn;
      ImageView safetyEventsLv0ItemEventExpandBtn = ViewBindings.findChildViewById(rootView, id);
      if (safetyEventsLv0ItemEventExpandBtn == null) {
        break missingId;
      }

      id = R.id.safetyEventsLv0ItemEventImage;
      ImageView safetyEventsLv0ItemEventImage = ViewBindings.findChildViewById(rootView, id);
      if (safetyEventsLv0ItemEventImage == null) {
        break missingId;
      }

      id = R.id.safetyEventsLv0ItemEventName;
      TextView safetyEventsLv0ItemEventName = ViewBindings.findChildViewById(rootView, id);
      if (safetyEventsLv0ItemEventName == null) {
        break missingId;
      }

      id = R.id.safetyEventsLv0ItemEventTime;
      TextView safetyEventsLv0ItemEventTime = ViewBindings.findChildViewById(rootView, id);
      if (safetyEventsLv0ItemEventTime == null) {
        break missingId;
      }

      id = R.id.safetyEventsLv0ItemTextLayout;
      LinearLayout safetyEventsLv0ItemTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (safetyEventsLv0ItemTextLayout == null) {
        break missingId;
      }

      id = R.id.videoIcon;
      ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a RelativeLayout, even
      // when all seven children were found.
      return new ItemSafetyEventsLv0Binding((RelativeLayout) rootView, eventType,
          safetyEventsLv0ItemEventExpandBtn, safetyEventsLv0ItemEventImage,
          safetyEventsLv0ItemEventName, safetyEventsLv0ItemEventTime, safetyEventsLv0ItemTextLayout,
          videoIcon);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
