/*
 * Binds a list of trip safety events into rows that show the title, the time, optional details and
 * a location, which is either given, marked unavailable or looked up from coordinates in the
 * background. Rows with videos show a watch button. Tapping it closes any earlier player, locks
 * scrolling, records the row and asks the Dal for playable URLs, with this adapter registered for
 * the EventVideosByUri result. update() then shows either an error panel or camera controls, and
 * starts an ExoPlayer on the first URL. A single player serves one open row, described by
 * currentPlayingPosition, currentViewHolder, currentVideoUrls and currentVideoIndex;
 * closeVideoPlayer or releasePlayer reset all of these together and re-enable scrolling, and
 * convert() reads them on rebind so the open row keeps its panel.
 */
package com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.SafetyEvents;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.analytics.AnalyticsAgent;
import com.elrelia.mobile.asimov.core.networking.requests.videos.VideosByUriRequest;
import com.elrelia.mobile.asimov.core.networking.responses.DalOutcomes;
import com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventVideo;
import com.elrelia.mobile.asimov.core.networking.responses.videos.VideosResponse;
import com.elrelia.mobile.asimov.utilities.GeoCodingManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Implements DalUpdatableInterface so the Dal can deliver the video URL response to update().
 */
public class MapEventsAdapter extends BaseQuickAdapter<DataForLargeMapEntity, BaseViewHolder>
        implements DalUpdatableInterface {

    /**
     * Started in the constructor and stopped in releasePlayer.
     */
    private GeoCodingManager geoCodingManager;
    /**
     * The one player shared by whichever row is open; it is null until the first URL plays and
     * again after close or release.
     */
    private ExoPlayer currentPlayer;
    /**
     * Layout position of the row whose video panel is open, or -1 when none is open; convert()
     * compares each bound row against it.
     */
    private int currentPlayingPosition = -1;
    /**
     * Holder of the open row, used for view lookups in update() and playVideoAtIndex(); when it is
     * null, late responses are ignored.
     */
    private BaseViewHolder currentViewHolder;
    private ScrollLockCallback scrollLockCallback;
    /**
     * Null means no response has arrived yet or the panel is closed; an empty list means the load
     * failed, and convert() shows the error controls for it.
     */
    private List<String> currentVideoUrls;
    /**
     * Index into currentVideoUrls of the camera on screen; prev and next wrap it around the ends.
     */
    private int currentVideoIndex = 0;
    /**
     * Kept as fields because the player listener is created once and must reach the views of the
     * current holder.
     */
    private ProgressBar currentLoadingProgress;
    private TextView currentErrorText;
    /**
     * True from the tap until the Dal responds; it blocks further taps and makes isVideoPlaying()
     * return true before any player exists.
     */
    private boolean isLoadingVideos = false;
    /**
     * Makes the playback-started analytics event fire once per video loaded, not on every resume.
     */
    private boolean hasTrackedPlay = false;

    /**
     * Lets the host freeze scrolling while a video panel is open or loading.
     */
    public interface ScrollLockCallback {
        void setScrollEnabled(boolean enabled);
    }

    /**
     * The callback may be null, because every use checks it.
     */
    public MapEventsAdapter(ArrayList<DataForLargeMapEntity> eventsArray, ScrollLockCallback callback) {
        super(R.layout.event_item, eventsArray);
        this.geoCodingManager = GeoCodingManager.getInstance();
        this.geoCodingManager.start();
        this.scrollLockCallback = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, DataForLargeMapEntity item) {
        helper.setText(R.id.eventTitle, item.getEventName());
        helper.setText(R.id.eventTime, item.getEventTime());

        // Holders are reused, so each optional field sets its visibility both ways: shown when it
        // has text, GONE when it is empty.
        if (!TextUtils.isEmpty(item.getEventTypeIdName())) {
            helper.setText(R.id.eventType, item.getEventTypeIdName());
            helper.getView(R.id.eventType).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.eventType).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.getDuration())) {
            helper.setText(R.id.mapEventDurationText, item.getDuration());
            helper.getView(R.id.mapEventDurationText).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.mapEventDurationText).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.getMaxSpeed())) {
            helper.setText(R.id.mapEventMaxSpeedText, item.getMaxSpeed());
            helper.getView(R.id.mapEventMaxSpeedText).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.mapEventMaxSpeedText).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.getSpeedLimitType())) {
            helper.setText(R.id.mapEventSpeedLimitText, item.getSpeedLimitType());
            helper.getView(R.id.mapEventSpeedLimitText).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.mapEventSpeedLimitText).setVisibility(View.GONE);
        }

        // Tags the view with its item before any async lookup, so the callback can tell whether
        // the holder has since been bound to another event.
        helper.getView(R.id.mapEventLocationText).setTag(R.id.mapEventLocationText, item);
        if (!TextUtils.isEmpty(item.getAddressLocation())) {
            helper.setText(R.id.mapEventLocationText, item.getAddressLocation());
            helper.getView(R.id.mapEventLocationText).setVisibility(View.VISIBLE);
        } else if (item.getLocation() != null && (item.getLocation().latitude == 0 || item.getLocation().longitude == 0)) {
            helper.setText(R.id.mapEventLocationText, mContext.getString(R.string.location_not_available_msg));
            helper.getView(R.id.mapEventLocationText).setVisibility(View.VISIBLE);
        } else if (item.getLocation() != null) {
            // The address arrives later through the callback and is wrapped in the location
            // string; an empty result uses the "address not available" text instead.
            geoCodingManager.getAddress(item.getLocation(), new GeoCodingManager.AddressCallback() {
                @Override
                public void Address(String s) {
                    // Identity check: if the tag is no longer this item, the holder now shows a
                    // different event and the stale address is dropped.
                    if (helper.getView(R.id.mapEventLocationText).getTag(R.id.mapEventLocationText) != item) {
                        return;
                    }
                    if (!TextUtils.isEmpty(s)) {
                        helper.setText(R.id.mapEventLocationText,
                                mContext.getString(R.string.trip_summary_event_lvl1_location, s));
                    } else {
                        helper.setText(R.id.mapEventLocationText,
                                mContext.getString(R.string.trip_summary_event_lvl1_location,
                                        mContext.getString(R.string.trip_summary_event_lvl1_address_not_available)));
                    }
                    helper.getView(R.id.mapEventLocationText).setVisibility(View.VISIBLE);
                }
            });
        }

        View videoPlayerContainer = helper.getView(R.id.videoPlayerContainer);
        View watchVideo = helper.getView(R.id.watchVideo);
        ProgressBar videoLoadingProgress = helper.getView(R.id.videoLoadingProgress);

        // Hidden by default on every bind; only the open row shows it again below.
        videoPlayerContainer.setVisibility(View.GONE);

        if (item.hasVideos()) {
            // This is the open row being rebound, for example by notifyDataSetChanged, so its
            // panel is restored instead of the watch button.
            if (currentPlayingPosition == helper.getLayoutPosition()) {
                watchVideo.setVisibility(View.GONE);
                videoPlayerContainer.setVisibility(View.VISIBLE);

                // An empty list means a previous load failed; a null list means the request is
                // still pending, so only the container is shown.
                if (currentVideoUrls != null && currentVideoUrls.isEmpty()) {
                    setupVideoControlsForError(helper);
                } else if (currentVideoUrls != null) {
                    setupVideoControls(helper);

                    // Reattaches the shared player to this holder's PlayerView after the rebind.
                    if (currentPlayer != null) {
                        PlayerView playerView = helper.getView(R.id.videoPlayerView);
                        playerView.setPlayer(currentPlayer);
                    }
                }
            } else {
                watchVideo.setVisibility(View.VISIBLE);

                watchVideo.setOnClickListener(v -> {
                    // Ignores taps while a request is pending, so no second request or
                    // registration starts.
                    if (isLoadingVideos) {
                        return;
                    }

                    AnalyticsAgent.getInstance().reportEvent("Video_Button_Tap");
                    // Closing first tears down any other row and resets the shared state to -1 and
                    // null; the new row's state is written only after that.
                    closeVideoPlayer();

                    // The position is read at tap time, not captured at bind time.
                    currentPlayingPosition = helper.getLayoutPosition();
                    currentViewHolder = helper;
                    currentVideoIndex = 0;

                    videoPlayerContainer.setVisibility(View.VISIBLE);
                    watchVideo.setVisibility(View.GONE);

                    ImageView prevButton = helper.getView(R.id.videoPrevButton);
                    ImageView nextButton = helper.getView(R.id.videoNextButton);
                    TextView counterText = helper.getView(R.id.videoCounterText);

                    // INVISIBLE keeps the space of the controls while loading; setupVideoControls
                    // shows them once URLs arrive.
                    prevButton.setVisibility(View.INVISIBLE);
                    nextButton.setVisibility(View.INVISIBLE);
                    counterText.setVisibility(View.INVISIBLE);

                    // Show loading state
                    isLoadingVideos = true;
                    videoLoadingProgress.setVisibility(View.VISIBLE);

                    // Scrolling stays locked until closeVideoPlayer, releasePlayer or
                    // ensureScrollUnlocked re-enables it.
                    if (scrollLockCallback != null) {
                        scrollLockCallback.setScrollEnabled(false);
                    }

                    View closeButton = helper.getView(R.id.closeVideoButton);
                    // Closing during loading unregisters first, so a late response never reaches
                    // update(), and clears the flag before closeVideoPlayer re-enables scrolling.
                    closeButton.setOnClickListener(view -> {
                        Dal.getInstance().unregister(this);
                        isLoadingVideos = false;
                        closeVideoPlayer();
                    });

                    // Collect the video URLs for the request
                    List<String> uris = new ArrayList<>();
                    for (EventVideo video : item.getEventVideos()) {
                        if (video != null && video.getVideoUrl() != null) {
                            uris.add(video.getVideoUrl());
                        }
                    }

                    VideosByUriRequest videosByUriRequest = new VideosByUriRequest(item.getEventId(), uris);

                    // Registers before issuing the request so the response is routed to update()
                    // on the UI thread.
                    Dal.getInstance().registerForUpdates(DalDataTypeEnum.EventVideosByUri, this);
                    Dal.getInstance().getVideosByUri(videosByUriRequest);
                });
            }
        } else {
            // With no videos the button keeps its space but is hidden.
            watchVideo.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Releases the player, restores the open holder's views, clears the shared state, re-enables
     * scrolling and rebinds every row.
     */
    private void closeVideoPlayer() {
        // Clean up player
        if (currentPlayer != null) {
            currentPlayer.stop();
            currentPlayer.setPlayWhenReady(false);
            currentPlayer.clearMediaItems();

            // Detaches the view before release so the PlayerView does not keep a released player.
            if (currentViewHolder != null) {
                PlayerView playerView = currentViewHolder.getView(R.id.videoPlayerView);
                playerView.setPlayer(null);
            }
            currentPlayer.release();
            currentPlayer = null;
        }

        // Reset ViewHolder state before notifyDataSetChanged
        if (currentViewHolder != null) {
            // These views are reset directly because the holder may not be rebound right away; the
            // state is cleared before notifyDataSetChanged so convert() sees no open row.
            View videoPlayerContainer = currentViewHolder.getView(R.id.videoPlayerContainer);
            View watchVideo = currentViewHolder.getView(R.id.watchVideo);
            TextView errorText = currentViewHolder.getView(R.id.videoErrorText);
            ProgressBar loadingProgress = currentViewHolder.getView(R.id.videoLoadingProgress);
            ImageView prevButton = currentViewHolder.getView(R.id.videoPrevButton);
            ImageView nextButton = currentViewHolder.getView(R.id.videoNextButton);
            TextView counterText = currentViewHolder.getView(R.id.videoCounterText);

            // Reset all UI elements
            videoPlayerContainer.setVisibility(View.GONE);
            watchVideo.setVisibility(View.VISIBLE);
            watchVideo.setEnabled(true);
            errorText.setVisibility(View.GONE);
            loadingProgress.setVisibility(View.GONE);
            prevButton.setVisibility(View.INVISIBLE);
            nextButton.setVisibility(View.INVISIBLE);
            counterText.setVisibility(View.INVISIBLE);
        }

        // Clear state variables
        currentPlayingPosition = -1;
        currentViewHolder = null;
        currentVideoUrls = null;
        currentVideoIndex = 0;
        currentLoadingProgress = null;
        currentErrorText = null;

        if (scrollLockCallback != null) {
            scrollLockCallback.setScrollEnabled(true);
        }

        // Reset tracking flag for next video
        hasTrackedPlay = false;

        // Every row is rebound with currentPlayingPosition at -1, so every row with videos shows
        // its watch button again.
        notifyDataSetChanged();
    }

    /**
     * Plays currentVideoUrls at index in the open row. With no open row, no URLs or an index out
     * of range, it returns and changes nothing. The player is built on the first call; later calls
     * stop it, clear it and reuse it with its listener.
     */
    private void playVideoAtIndex(int index) {
        if (currentViewHolder == null || currentVideoUrls == null || index < 0 || index >= currentVideoUrls.size()) {
            return;
        }

        // Reset so that each camera switched to reports its own playback start.
        hasTrackedPlay = false;
        PlayerView videoPlayerView = currentViewHolder.getView(R.id.videoPlayerView);
        currentLoadingProgress = currentViewHolder.getView(R.id.videoLoadingProgress);
        currentErrorText = currentViewHolder.getView(R.id.videoErrorText);

        currentLoadingProgress.setVisibility(View.VISIBLE);
        currentErrorText.setVisibility(View.GONE);

        // The listener reads fields, not locals, so it always updates the views and URL that are
        // current when each callback fires.
        if (currentPlayer == null) {
            currentPlayer = new ExoPlayer.Builder(mContext).build();
            videoPlayerView.setPlayer(currentPlayer);

            currentPlayer.addListener(new Player.Listener() {
                @Override
                public void onIsPlayingChanged(boolean isPlaying) {
                    // Example: after switching to index 1, the first isPlaying true reports the
                    // URL at index 1 and sets the flag, so pauses and resumes do not report again.
                    if (isPlaying && !hasTrackedPlay) {
                        hasTrackedPlay = true;
                        Map<String, Object> eventData = new HashMap<>();
                        eventData.put("video_id", currentVideoUrls.get(currentVideoIndex));
                        AnalyticsAgent.getInstance().reportEvent("Event_Video_Playback_Started", eventData);
                    }
                }

                @Override
                public void onPlaybackStateChanged(int state) {
                    ((Activity) mContext).runOnUiThread(() -> {
                        if (currentLoadingProgress != null) {
                            if (state == Player.STATE_READY) {
                                currentLoadingProgress.setVisibility(View.GONE);
                            } else if (state == Player.STATE_BUFFERING) {
                                currentLoadingProgress.setVisibility(View.VISIBLE);
                            } else if (state == Player.STATE_IDLE) {
                                currentLoadingProgress.setVisibility(View.GONE);
                            }
                        }
                    });
                }

                @Override
                public void onPlayerError(PlaybackException error) {
                    ((Activity) mContext).runOnUiThread(() -> {
                        if (currentLoadingProgress != null) {
                            currentLoadingProgress.setVisibility(View.GONE);
                        }
                        if (currentErrorText != null) {
                            currentErrorText.setText(R.string.videos_load_error);
                            currentErrorText.setVisibility(View.VISIBLE);
                        }
                    });
                }
            });
        } else {
            // The old item is stopped and cleared before the new one is set on the reused player.
            currentPlayer.stop();
            currentPlayer.clearMediaItems();

            currentLoadingProgress = currentViewHolder.getView(R.id.videoLoadingProgress);
            currentErrorText = currentViewHolder.getView(R.id.videoErrorText);
            currentErrorText.setVisibility(View.GONE);
            currentLoadingProgress.setVisibility(View.VISIBLE);
        }

        // The index was range-checked at the top, so this get cannot go out of bounds.
        Uri videoUri = Uri.parse(currentVideoUrls.get(index));
        MediaItem mediaItem = MediaItem.fromUri(videoUri);
        currentPlayer.setMediaItem(mediaItem);
        currentPlayer.prepare();
        // Playback starts once the player is prepared; STATE_READY then hides the spinner through
        // the listener.
        currentPlayer.setPlayWhenReady(true);
    }

    /**
     * Needs currentVideoUrls to be non-null and non-empty, because it reads the list's size.
     */
    private void setupVideoControls(BaseViewHolder holder) {
        ImageView prevButton = holder.getView(R.id.videoPrevButton);
        ImageView nextButton = holder.getView(R.id.videoNextButton);
        TextView counterText = holder.getView(R.id.videoCounterText);
        View closeButton = holder.getView(R.id.closeVideoButton);
        TextView errorText = holder.getView(R.id.videoErrorText);

        counterText.setVisibility(View.VISIBLE);
        // Example: index 0 gives "01" in the camera_number string; Locale.US keeps the digits
        // ASCII.
        String cameraText = String.format(Locale.US, "%02d", currentVideoIndex + 1);
        counterText.setText(mContext.getString(R.string.camera_number, cameraText));

        // With a single URL there is nothing to switch to, so the arrows are removed.
        if (currentVideoUrls.size() == 1) {
            prevButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
        } else {
            prevButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
        }

        // Holders are reused, so the old listeners are cleared before new ones are attached.
        prevButton.setOnClickListener(null);
        nextButton.setOnClickListener(null);
        closeButton.setOnClickListener(null);

        // Wraps backward: with 3 URLs at index 0, prev moves to index 2.
        prevButton.setOnClickListener(v -> {
            currentVideoIndex--;
            if (currentVideoIndex < 0) {
                currentVideoIndex = currentVideoUrls.size() - 1;
            }
            errorText.setVisibility(View.GONE);
            playVideoAtIndex(currentVideoIndex);
            String text = String.format(Locale.US, "%02d", currentVideoIndex + 1);
            counterText.setText(mContext.getString(R.string.camera_number, text));
        });

        // Wraps forward: with 3 URLs at index 2, next moves to index 0.
        nextButton.setOnClickListener(v -> {
            currentVideoIndex++;
            if (currentVideoIndex >= currentVideoUrls.size()) {
                currentVideoIndex = 0;
            }
            errorText.setVisibility(View.GONE);
            playVideoAtIndex(currentVideoIndex);
            String text = String.format(Locale.US, "%02d", currentVideoIndex + 1);
            counterText.setText(mContext.getString(R.string.camera_number, text));
        });

        // Replaces the loading-time close listener; the response has already arrived and update()
        // has already unregistered.
        closeButton.setOnClickListener(v -> closeVideoPlayer());

        prevButton.setClickable(true);
        nextButton.setClickable(true);
        closeButton.setClickable(true);
    }

    /**
     * In the error panel the only control left working is close.
     */
    private void setupVideoControlsForError(BaseViewHolder holder) {
        ImageView prevButton = holder.getView(R.id.videoPrevButton);
        ImageView nextButton = holder.getView(R.id.videoNextButton);
        TextView counterText = holder.getView(R.id.videoCounterText);
        View closeButton = holder.getView(R.id.closeVideoButton);

        prevButton.setVisibility(View.GONE);
        nextButton.setVisibility(View.GONE);
        counterText.setVisibility(View.GONE);

        closeButton.setOnClickListener(null);
        closeButton.setOnClickListener(v -> closeVideoPlayer());
        closeButton.setClickable(true);
    }

    /**
     * Re-enables scrolling only when no player exists and no request is pending.
     */
    public void ensureScrollUnlocked() {
        if (!isVideoPlaying() && scrollLockCallback != null) {
            scrollLockCallback.setScrollEnabled(true);
        }
    }

    /**
     * Also true while loading, before any player has been built.
     */
    public boolean isVideoPlaying() {
        return currentPlayer != null || isLoadingVideos;
    }

    /**
     * Pausing keeps the player, its item and the open row as they are.
     */
    public void pausePlayer() {
        if (currentPlayer != null) {
            currentPlayer.setPlayWhenReady(false);
        }
    }

    /**
     * Full teardown for the host. Unlike closeVideoPlayer, it leaves the holder views as they are,
     * triggers no rebind and also stops the geocoding manager.
     */
    public void releasePlayer() {
        // A pending request is unregistered so update() is not called after release.
        if (isLoadingVideos) {
            Dal.getInstance().unregister(this);
            isLoadingVideos = false;
        }

        if (currentPlayer != null) {
            currentPlayer.stop();
            currentPlayer.release();
            currentPlayer = null;
        }

        currentPlayingPosition = -1;
        currentViewHolder = null;
        currentVideoUrls = null;
        currentVideoIndex = 0;
        currentLoadingProgress = null;
        currentErrorText = null;

        if (scrollLockCallback != null) {
            scrollLockCallback.setScrollEnabled(true);
        }

        geoCodingManager.stop();
    }

    @Override
    public DalCallbackReturnMethod returnCallbackMethod() {
        // Results arrive on the UI thread, so update() can change views directly.
        return DalCallbackReturnMethod.UiThread;
    }

    /**
     * Handles one response per tap: it unregisters first, so later deliveries are not received.
     */
    @Override
    public void update(DalDataTypeEnum type, Object returnObj) {
        Dal.getInstance().unregister(this);
        isLoadingVideos = false;

        // The panel was closed before the response arrived, so there is nothing to show.
        if (currentViewHolder == null) {
            return;
        }

        ProgressBar loadingProgress = currentViewHolder.getView(R.id.videoLoadingProgress);
        TextView errorText = currentViewHolder.getView(R.id.videoErrorText);
        View watchVideo = currentViewHolder.getView(R.id.watchVideo);
        View videoPlayerContainer = currentViewHolder.getView(R.id.videoPlayerContainer);

        watchVideo.setEnabled(true);

        if (type == DalDataTypeEnum.EventVideosByUri) {
            // Handle error case
            if (returnObj instanceof DalOutcomes) {
                loadingProgress.setVisibility(View.GONE);
                errorText.setText(R.string.videos_load_error);
                errorText.setVisibility(View.VISIBLE);
                videoPlayerContainer.setVisibility(View.VISIBLE);
                watchVideo.setVisibility(View.GONE);
                currentVideoUrls = new ArrayList<>();
                setupVideoControlsForError(currentViewHolder);
                return;
            }

            if (returnObj instanceof VideosResponse) {
                VideosResponse videosResponse = (VideosResponse) returnObj;
                currentVideoUrls = videosResponse.getListOfUrls();

                // A successful but empty response is handled the same way as a failure.
                if (currentVideoUrls.isEmpty()) {
                    loadingProgress.setVisibility(View.GONE);
                    errorText.setText(R.string.videos_load_error);
                    errorText.setVisibility(View.VISIBLE);
                    videoPlayerContainer.setVisibility(View.VISIBLE);
                    watchVideo.setVisibility(View.GONE);
                    currentVideoUrls = new ArrayList<>();
                    setupVideoControlsForError(currentViewHolder);
                    return;
                }

                watchVideo.setVisibility(View.GONE);
                videoPlayerContainer.setVisibility(View.VISIBLE);
                errorText.setVisibility(View.GONE);

                setupVideoControls(currentViewHolder);
                // currentVideoIndex was set to 0 at the tap, so the first camera plays first.
                playVideoAtIndex(currentVideoIndex);
            }
        }
    }
}
