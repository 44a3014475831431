/*
 * Binds one event row of the trip summary: a LinearLayout root holding an amount text, an icon and
 * a name text. The inflate overloads create the row detached, attach it to parent only when asked,
 * and bind it. bind looks up the three children in order and builds the binding only when all
 * exist. A missing child produces a NullPointerException naming its ID, and a root that is not a
 * LinearLayout fails with a ClassCastException when the binding is built.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

/** A view binding over {@code trip_summary_event_single_item.xml}. */
public final class TripSummaryEventSingleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** {@code @id/eventAmountText}. */
  @NonNull
  public final TextView eventAmountText;

  /** {@code @id/eventIcon}. */
  @NonNull
  public final ImageView eventIcon;

  /** {@code @id/eventName}. */
  @NonNull
  public final TextView eventName;

  private TripSummaryEventSingleItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView eventAmountText, @NonNull ImageView eventIcon,
      @NonNull TextView eventName) {
    this.rootView = rootView;
    this.eventAmountText = eventAmountText;
    this.eventIcon = eventIcon;
    this.eventName = eventName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Inflates this layout from {@code inflater}. The view is not attached to a parent. */
  @NonNull
  public static TripSummaryEventSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build the root's layout params from, so they
    // stay unset until the row is added to a container.
    return inflate(inflater, null, false);
  }

  /** Inflates this layout from {@code parent}. The view is optionally attached to the parent. */
  @NonNull
  public static TripSummaryEventSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.trip_summary_event_single_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /** Binds a reference to an inflated layout. */
  @NonNull
  public static TripSummaryEventSingleItemBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup jumps past the return to the error path with id still holding the ID
    // just tried; for example, it holds eventIcon when the amount text was found but the icon was
    // not.
    missingId: {
      id = R.id.eventAmountText;
      TextView eventAmountText = ViewBindings.findChildViewById(rootView, id);
      if (eventAmountText == null) {
        break missingId;
      }

      id = R.id.eventIcon;
      ImageView eventIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventIcon == null) {
        break missingId;
      }

      id = R.id.eventName;
      TextView eventName = ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
        break missingId;
      }

      return new TripSummaryEventSingleItemBinding((LinearLayout) rootView, eventAmountText,
          eventIcon, eventName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
