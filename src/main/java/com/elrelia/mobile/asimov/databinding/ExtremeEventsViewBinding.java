/*
 * Binds the extreme_events_view layout, which is inflated straight into a parent supplied by the
 * caller. inflate attaches the layout to that parent and then binds the parent itself, so
 * getRoot() returns the parent. bind then searches below that parent for allContainer, countText,
 * eventDistribution, the loading indicator and titleContainer. No inflate overload works without a
 * parent, and none lets the caller defer attaching.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class ExtremeEventsViewBinding implements ViewBinding {
  /**
   * A plain View: the parent passed to inflate, or whatever view was given to bind. No cast is
   * made on it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout allContainer;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView eventDistribution;

  /**
   * The indicator view comes from the com.wang.avi library; its resource id is loading_indicator,
   * unlike the camelCase ids of the other fields.
   */
  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  @NonNull
  public final LinearLayout titleContainer;

  private ExtremeEventsViewBinding(@NonNull View rootView, @NonNull LinearLayout allContainer,
      @NonNull TextView countText, @NonNull TextView eventDistribution,
      @NonNull AVLoadingIndicatorView loadingIndicator, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.allContainer = allContainer;
    this.countText = countText;
    this.eventDistribution = eventDistribution;
    this.loadingIndicator = loadingIndicator;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtremeEventsViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and the first null ends the block with id naming that view. For
    // example, a missing countText means eventDistribution and later ids are never tried.
    missingId: {
      id = R.id.allContainer;
      LinearLayout allContainer = ViewBindings.findChildViewById(rootView, id);
      if (allContainer == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.eventDistribution;
      TextView eventDistribution = ViewBindings.findChildViewById(rootView, id);
      if (eventDistribution == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      AVLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // rootView is stored as given, so a view of any type can be the root here.
      return new ExtremeEventsViewBinding(rootView, allContainer, countText, eventDistribution,
          loadingIndicator, titleContainer);
    }
    // Converts the id that failed into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ExtremeEventsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent becomes the binding's root, so it is checked before inflating; a null parent
    // throws NullPointerException with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the layout to it, so the child
    // views already exist under parent before bind searches for them. Swapping this line with the
    // next would make bind fail on the first id.
    inflater.inflate(R.layout.extreme_events_view, parent);
    // The parent, not the value returned by inflate, is handed to bind, so the lookups search the
    // parent's whole tree.
    return bind(parent);
  }
}
