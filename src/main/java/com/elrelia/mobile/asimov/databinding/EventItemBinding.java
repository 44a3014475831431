/*
 * Gives typed access to the 18 child views of the event_item layout under a LinearLayout root.
 * These are text views for an event's title, type and time and for map details (duration,
 * location, maximum speed, speed limit), a divider, a watch-video button, and a video area made of
 * a media3 PlayerView, previous and next image views, a counter, error text, a progress bar and a
 * close button. inflate builds the tree and calls bind. bind looks up every child by id in a fixed
 * order and returns a binding only when all are present; otherwise it throws, naming the first
 * missing id. Every field is final and is set once in the private constructor.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

public final class EventItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * closeVideoButton and watchVideo are AppCompatButtons. The matching views in the layout must be
   * that class or a subclass, or the typed lookup in bind throws ClassCastException instead of
   * returning null.
   */
  @NonNull
  public final AppCompatButton closeVideoButton;

  @NonNull
  public final TextView eventTime;

  @NonNull
  public final TextView eventTitle;

  @NonNull
  public final TextView eventType;

  /**
   * The four mapEvent text views are plain TextViews; this class only holds them and writes no
   * text into them.
   */
  @NonNull
  public final TextView mapEventDurationText;

  @NonNull
  public final TextView mapEventLocationText;

  @NonNull
  public final TextView mapEventMaxSpeedText;

  @NonNull
  public final TextView mapEventSpeedLimitText;

  /**
   * titleDivider is held as a plain View, so any view type with that id is accepted.
   */
  @NonNull
  public final View titleDivider;

  @NonNull
  public final TextView videoCounterText;

  @NonNull
  public final TextView videoErrorText;

  /**
   * A ProgressBar reference only; this class sets no visibility or progress on it.
   */
  @NonNull
  public final ProgressBar videoLoadingProgress;

  /**
   * videoNavigationBar and videoPlayerContainer are containers, yet they are bound as separate
   * fields alongside the views in the video area. Lookups in bind search by id through the tree
   * below the root, so nesting in the layout does not change how a field is found.
   */
  @NonNull
  public final RelativeLayout videoNavigationBar;

  @NonNull
  public final ImageView videoNextButton;

  @NonNull
  public final LinearLayout videoPlayerContainer;

  /**
   * A media3 PlayerView; the binding holds only the view, and no player is attached to it here.
   */
  @NonNull
  public final PlayerView videoPlayerView;

  @NonNull
  public final ImageView videoPrevButton;

  @NonNull
  public final AppCompatButton watchVideo;

  /**
   * The constructor is private, so instances come only from bind, which passes a non-null view for
   * every argument.
   */
  private EventItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton closeVideoButton, @NonNull TextView eventTime,
      @NonNull TextView eventTitle, @NonNull TextView eventType,
      @NonNull TextView mapEventDurationText, @NonNull TextView mapEventLocationText,
      @NonNull TextView mapEventMaxSpeedText, @NonNull TextView mapEventSpeedLimitText,
      @NonNull View titleDivider, @NonNull TextView videoCounterText,
      @NonNull TextView videoErrorText, @NonNull ProgressBar videoLoadingProgress,
      @NonNull RelativeLayout videoNavigationBar, @NonNull ImageView videoNextButton,
      @NonNull LinearLayout videoPlayerContainer, @NonNull PlayerView videoPlayerView,
      @NonNull ImageView videoPrevButton, @NonNull AppCompatButton watchVideo) {
    this.rootView = rootView;
    this.closeVideoButton = closeVideoButton;
    this.eventTime = eventTime;
    this.eventTitle = eventTitle;
    this.eventType = eventType;
    this.mapEventDurationText = mapEventDurationText;
    this.mapEventLocationText = mapEventLocationText;
    this.mapEventMaxSpeedText = mapEventMaxSpeedText;
    this.mapEventSpeedLimitText = mapEventSpeedLimitText;
    this.titleDivider = titleDivider;
    this.videoCounterText = videoCounterText;
    this.videoErrorText = videoErrorText;
    this.videoLoadingProgress = videoLoadingProgress;
    this.videoNavigationBar = videoNavigationBar;
    this.videoNextButton = videoNextButton;
    this.videoPlayerContainer = videoPlayerContainer;
    this.videoPlayerView = videoPlayerView;
    this.videoPrevButton = videoPrevButton;
    this.watchVideo = watchVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the LinearLayout root that it casts at the
    // end.
    View root = inflater.inflate(R.layout.event_item, parent, false);
    // attachToParent true with a null parent fails at addView, so a parent must be given whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The 18 lookups run in field order. For example, if eventTitle and watchVideo are both
    // missing, the block is left at eventTitle with id equal to R.id.eventTitle; watchVideo is
    // never tried, and only eventTitle is reported.
    missingId: {
      id = R.id.closeVideoButton;
      AppCompatButton closeVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (closeVideoButton == null) {
        break missingId;
      }

      id = R.id.eventTime;
      TextView eventTime = ViewBindings.findChildViewById(rootView, id);
      if (eventTime == null) {
        break missingId;
      }

      id = R.id.eventTitle;
      TextView eventTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      id = R.id.eventType;
      TextView eventType = ViewBindings.findChildViewById(rootView, id);
      if (eventType == null) {
        break missingId;
      }

      id = R.id.mapEventDurationText;
      TextView mapEventDurationText = ViewBindings.findChildViewById(rootView, id);
      if (mapEventDurationText == null) {
        break missingId;
      }

      id = R.id.mapEventLocationText;
      TextView mapEventLocationText = ViewBindings.findChildViewById(rootView, id);
      if (mapEventLocationText == null) {
        break missingId;
      }

      id = R.id.mapEventMaxSpeedText;
      TextView mapEventMaxSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (mapEventMaxSpeedText == null) {
        break missingId;
      }

      id = R.id.mapEventSpeedLimitText;
      TextView mapEventSpeedLimitText = ViewBindings.findChildViewById(rootView, id);
      if (mapEventSpeedLimitText == null) {
        break missingId;
      }

      id = R.id.titleDivider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      id = R.id.videoCounterText;
      TextView videoCounterText = ViewBindings.findChildViewById(rootView, id);
      if (videoCounterText == null) {
        break missingId;
      }

      id = R.id.videoErrorText;
      TextView videoErrorText = ViewBindings.findChildViewById(rootView, id);
      if (videoErrorText == null) {
        break missingId;
      }

      id = R.id.videoLoadingProgress;
      ProgressBar videoLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoLoadingProgress == null) {
        break missingId;
      }

      id = R.id.videoNavigationBar;
      RelativeLayout videoNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (videoNavigationBar == null) {
        break missingId;
      }

      id = R.id.videoNextButton;
      ImageView videoNextButton = ViewBindings.findChildViewById(rootView, id);
      if (videoNextButton == null) {
        break missingId;
      }

      id = R.id.videoPlayerContainer;
      LinearLayout videoPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerContainer == null) {
        break missingId;
      }

      // The lookup is generic, so its result is cast to PlayerView at this assignment; a view of
      // another class with this id throws ClassCastException rather than ending the block.
      id = R.id.videoPlayerView;
      PlayerView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      id = R.id.videoPrevButton;
      ImageView videoPrevButton = ViewBindings.findChildViewById(rootView, id);
      if (videoPrevButton == null) {
        break missingId;
      }

      id = R.id.watchVideo;
      AppCompatButton watchVideo = ViewBindings.findChildViewById(rootView, id);
      if (watchVideo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new EventItemBinding((LinearLayout) rootView, closeVideoButton, eventTime, eventTitle,
          eventType, mapEventDurationText, mapEventLocationText, mapEventMaxSpeedText,
          mapEventSpeedLimitText, titleDivider, videoCounterText, videoErrorText,
          videoLoadingProgress, videoNavigationBar, videoNextButton, videoPlayerContainer,
          videoPlayerView, videoPrevButton, watchVideo);
    }
    // id still holds the lookup that returned null; its resource name goes into the message of the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
