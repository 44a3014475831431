/*
 * Holds typed references to the views of the view_driver_events_stats layout, so callers can read
 * and update them without doing their own lookups. Callers get an instance through inflate, which
 * adds the layout's views into a given parent and then binds that parent. They can also call bind
 * on a view that already contains those views. bind searches the root for every expected id in a
 * fixed order and calls the private constructor only once all of them are found, so each public
 * field is non-null after construction. If any id is absent, bind throws instead of returning a
 * partial binding.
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
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class ViewDriverEventsStatsBinding {
  /**
   * The view that bind searched. inflate passes the parent here, so getRoot returns that parent
   * rather than a view created by the inflation.
   */
  @NonNull
  private final View rootView;

  /**
   * Every public field is final and set once in the constructor, so a binding keeps pointing at
   * the same views for its whole life. Binding a fresh view hierarchy needs a new call to bind.
   */
  @NonNull
  public final LinearLayout accScoreContainer;

  @NonNull
  public final TextView accelerateTips;

  @NonNull
  public final TextView accelerationEvents;

  @NonNull
  public final ImageView accelerationIcon;

  /**
   * The indicator fields are typed as plain View, so only View methods such as visibility or
   * background are available on them without a cast.
   */
  @NonNull
  public final View accelerationIndicator;

  @NonNull
  public final LinearLayout allContainer;

  @NonNull
  public final TextView braking;

  @NonNull
  public final TextView brakingEvents;

  @NonNull
  public final ImageView brakingIcon;

  @NonNull
  public final View brakingIndicator;

  @NonNull
  public final TextView brakingTips;

  @NonNull
  public final TextView corneringEvents;

  @NonNull
  public final ImageView corneringIcon;

  @NonNull
  public final View corneringIndicator;

  @NonNull
  public final TextView corneringTips;

  @NonNull
  public final TextView eventDistribution;

  @NonNull
  public final TextView laneChangeEvents;

  @NonNull
  public final View laneChangeIndicator;

  @NonNull
  public final TextView laneHandling;

  @NonNull
  public final View laneHandlingDivider;

  @NonNull
  public final ImageView laneHandlingIcon;

  @NonNull
  public final RelativeLayout laneHandlingRow;

  @NonNull
  public final TextView laneTips;

  /**
   * Typed as the loading-indicator widget from the com.wang.avi library. bind finds it under the
   * snake-case id loading_indicator, not a camel-case one.
   */
  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  @NonNull
  public final TextView speeding;

  @NonNull
  public final TextView speedingEvents;

  @NonNull
  public final ImageView speedingIcon;

  @NonNull
  public final View speedingIndicator;

  @NonNull
  public final TextView speedingTips;

  /**
   * textView7 and textView8 are bound like the other views and are just as required by bind.
   */
  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * Private so that instances can only come from bind, which has already checked each argument for
   * null. The constructor itself stores the references without checks.
   */
  private ViewDriverEventsStatsBinding(@NonNull View rootView,
      @NonNull LinearLayout accScoreContainer, @NonNull TextView accelerateTips,
      @NonNull TextView accelerationEvents, @NonNull ImageView accelerationIcon,
      @NonNull View accelerationIndicator, @NonNull LinearLayout allContainer,
      @NonNull TextView braking, @NonNull TextView brakingEvents, @NonNull ImageView brakingIcon,
      @NonNull View brakingIndicator, @NonNull TextView brakingTips,
      @NonNull TextView corneringEvents, @NonNull ImageView corneringIcon,
      @NonNull View corneringIndicator, @NonNull TextView corneringTips,
      @NonNull TextView eventDistribution, @NonNull TextView laneChangeEvents,
      @NonNull View laneChangeIndicator, @NonNull TextView laneHandling,
      @NonNull View laneHandlingDivider, @NonNull ImageView laneHandlingIcon,
      @NonNull RelativeLayout laneHandlingRow, @NonNull TextView laneTips,
      @NonNull AVLoadingIndicatorView loadingIndicator, @NonNull TextView speeding,
      @NonNull TextView speedingEvents, @NonNull ImageView speedingIcon,
      @NonNull View speedingIndicator, @NonNull TextView speedingTips, @NonNull TextView textView7,
      @NonNull TextView textView8, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.accScoreContainer = accScoreContainer;
    this.accelerateTips = accelerateTips;
    this.accelerationEvents = accelerationEvents;
    this.accelerationIcon = accelerationIcon;
    this.accelerationIndicator = accelerationIndicator;
    this.allContainer = allContainer;
    this.braking = braking;
    this.brakingEvents = brakingEvents;
    this.brakingIcon = brakingIcon;
    this.brakingIndicator = brakingIndicator;
    this.brakingTips = brakingTips;
    this.corneringEvents = corneringEvents;
    this.corneringIcon = corneringIcon;
    this.corneringIndicator = corneringIndicator;
    this.corneringTips = corneringTips;
    this.eventDistribution = eventDistribution;
    this.laneChangeEvents = laneChangeEvents;
    this.laneChangeIndicator = laneChangeIndicator;
    this.laneHandling = laneHandling;
    this.laneHandlingDivider = laneHandlingDivider;
    this.laneHandlingIcon = laneHandlingIcon;
    this.laneHandlingRow = laneHandlingRow;
    this.laneTips = laneTips;
    this.loadingIndicator = loadingIndicator;
    this.speeding = speeding;
    this.speedingEvents = speedingEvents;
    this.speedingIcon = speedingIcon;
    this.speedingIndicator = speedingIndicator;
    this.speedingTips = speedingTips;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.titleContainer = titleContainer;
  }

  /**
   * Returns the view given to bind. After inflate that is the parent passed in, which may already
   * hold other children.
   */
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is required because the layout is inflated straight into it with attachment, and
   * the resulting binding is rooted at the parent itself.
   */
  @NonNull
  public static ViewDriverEventsStatsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here with a
    // NullPointerException whose message is "parent", before the inflater is used.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so by the next line they are
    // already its descendants and bind can find them there.
    inflater.inflate(R.layout.view_driver_events_stats, parent);
    return bind(parent);
  }

  /**
   * Finds every required view under rootView and wraps them in a new binding, or throws a
   * NullPointerException naming the first id that is missing.
   */
  @NonNull
  public static ViewDriverEventsStatsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, for the error message below.
    int id;
    // Each lookup sets id first and breaks out of this block on null. The block can only end by
    // returning, so reaching the code after it always means a view was missing.
    missingId: {
      id = R.id.accScoreContainer;
      // findChildViewById returns a generic type inferred from the variable. A view with this id
      // but of another class would therefore fail with ClassCastException at this assignment
      // rather than come back as null.
      LinearLayout accScoreContainer = ViewBindings.findChildViewById(rootView, id);
      // Checks run in declaration order and stop at the first failure. For example, if
      // accScoreContainer and accelerateTips are found but accelerationEvents is not, id is left
      // at R.id.accelerationEvents and the remaining ids are never looked up.
      if (accScoreContainer == null) {
        break missingId;
      }

      id = R.id.accelerateTips;
      TextView accelerateTips = ViewBindings.findChildViewById(rootView, id);
      if (accelerateTips == null) {
        break missingId;
      }

      id = R.id.accelerationEvents;
      TextView accelerationEvents = ViewBindings.findChildViewById(rootView, id);
      if (accelerationEvents == null) {
        break missingId;
      }

      id = R.id.accelerationIcon;
      ImageView accelerationIcon = ViewBindings.findChildViewById(rootView, id);
      if (accelerationIcon == null) {
        break missingId;
      }

      id = R.id.accelerationIndicator;
      View accelerationIndicator = ViewBindings.findChildViewById(rootView, id);
      if (accelerationIndicator == null) {
        break missingId;
      }

      id = R.id.allContainer;
      LinearLayout allContainer = ViewBindings.findChildViewById(rootView, id);
      if (allContainer == null) {
        break missingId;
      }

      id = R.id.braking;
      TextView braking = ViewBindings.findChildViewById(rootView, id);
      if (braking == null) {
        break missingId;
      }

      id = R.id.brakingEvents;
      TextView brakingEvents = ViewBindings.findChildViewById(rootView, id);
      if (brakingEvents == null) {
        break missingId;
      }

      id = R.id.brakingIcon;
      ImageView brakingIcon = ViewBindings.findChildViewById(rootView, id);
      if (brakingIcon == null) {
        break missingId;
      }

      id = R.id.brakingIndicator;
      View brakingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (brakingIndicator == null) {
        break missingId;
      }

      id = R.id.brakingTips;
      TextView brakingTips = ViewBindings.findChildViewById(rootView, id);
      if (brakingTips == null) {
        break missingId;
      }

      id = R.id.corneringEvents;
      TextView corneringEvents = ViewBindings.findChildViewById(rootView, id);
      if (corneringEvents == null) {
        break missingId;
      }

      id = R.id.corneringIcon;
      ImageView corneringIcon = ViewBindings.findChildViewById(rootView, id);
      if (corneringIcon == null) {
        break missingId;
      }

      id = R.id.corneringIndicator;
      View corneringIndicator = ViewBindings.findChildViewById(rootView, id);
      if (corneringIndicator == null) {
        break missingId;
      }

      id = R.id.corneringTips;
      TextView corneringTips = ViewBindings.findChildViewById(rootView, id);
      if (corneringTips == null) {
        break missingId;
      }

      id = R.id.eventDistribution;
      TextView eventDistribution = ViewBindings.findChildViewById(rootView, id);
      if (eventDistribution == null) {
        break missingId;
      }

      id = R.id.laneChangeEvents;
      TextView laneChangeEvents = ViewBindings.findChildViewById(rootView, id);
      if (laneChangeEvents == null) {
        break missingId;
      }

      id = R.id.laneChangeIndicator;
      View laneChangeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (laneChangeIndicator == null) {
        break missingId;
      }

      id = R.id.laneHandling;
      TextView laneHandling = ViewBindings.findChildViewById(rootView, id);
      if (laneHandling == null) {
        break missingId;
      }

      id = R.id.laneHandlingDivider;
      View laneHandlingDivider = ViewBindings.findChildViewById(rootView, id);
      if (laneHandlingDivider == null) {
        break missingId;
      }

      id = R.id.laneHandlingIcon;
      ImageView laneHandlingIcon = ViewBindings.findChildViewById(rootView, id);
      if (laneHandlingIcon == null) {
        break missingId;
      }

      id = R.id.laneHandlingRow;
      RelativeLayout laneHandlingRow = ViewBindings.findChildViewById(rootView, id);
      if (laneHandlingRow == null) {
        break missingId;
      }

      id = R.id.laneTips;
      TextView laneTips = ViewBindings.findChildViewById(rootView, id);
      if (laneTips == null) {
        break missingId;
      }

      // The id constant is loading_indicator while the field is loadingIndicator, so searching the
      // layout for the field name will not find this id.
      id = R.id.loading_indicator;
      AVLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.speeding;
      TextView speeding = ViewBindings.findChildViewById(rootView, id);
      if (speeding == null) {
        break missingId;
      }

      id = R.id.speedingEvents;
      TextView speedingEvents = ViewBindings.findChildViewById(rootView, id);
      if (speedingEvents == null) {
        break missingId;
      }

      id = R.id.speedingIcon;
      ImageView speedingIcon = ViewBindings.findChildViewById(rootView, id);
      if (speedingIcon == null) {
        break missingId;
      }

      id = R.id.speedingIndicator;
      View speedingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (speedingIndicator == null) {
        break missingId;
      }

      id = R.id.speedingTips;
      TextView speedingTips = ViewBindings.findChildViewById(rootView, id);
      if (speedingTips == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // titleContainer is the final required view, so reaching the return below means all 32
      // lookups succeeded.
      id = R.id.titleContainer;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Many neighbouring
      // parameters share a type, so swapping two of them would still compile but wire the wrong
      // view to a field.
      return new ViewDriverEventsStatsBinding(rootView, accScoreContainer, accelerateTips,
          accelerationEvents, accelerationIcon, accelerationIndicator, allContainer, braking,
          brakingEvents, brakingIcon, brakingIndicator, brakingTips, corneringEvents, corneringIcon,
          corneringIndicator, corneringTips, eventDistribution, laneChangeEvents,
          laneChangeIndicator, laneHandling, laneHandlingDivider, laneHandlingIcon, laneHandlingRow,
          laneTips, loadingIndicator, speeding, speedingEvents, speedingIcon, speedingIndicator,
          speedingTips, textView7, textView8, titleContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable. In the case above, the name ends in id/accelerationEvents.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch failures from bind must catch that
    // type rather than a layout-specific exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
