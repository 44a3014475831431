/*
 * A banner at the top of the screen slides down to show a notification and slides back up to hide
 * it, driven by its own TopPopupNotificationManager. The manager's view callback is moved onto the
 * hosting MainActivity's UI thread and either shows a new event or hides the current one. A show
 * goes through hidePopup first, and the image, texts and buttons are filled in inside its callback
 * before the slide down. The animationInProgress, isVisible and pendingCallback fields keep
 * animations in order, so a hide requested mid-animation is stored and replayed when the running
 * one ends.
 */
package com.elrelia.mobile.asimov.OSScreens.DrivingScreen.components;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.be.ed.processors.TripManagement;
import com.elrelia.mobile.asimov.core.di.DI;
import com.elrelia.mobile.asimov.interfaces.DrivingTopPopupAnimationListener;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType;
import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener;
import com.elrelia.mobile.asimov.utilities.UiUtils;
import com.elrelia.sdk.drive.Drive;
import com.elrelia.sdk.drive.sdkWrapper.enums.UserCommandManualTripEndReason;

public class TopPopupNotificationView extends LinearLayout implements View.OnClickListener {

    /**
     * Used only by the click and view-lookup log lines; the animation log lines use
     * TopPopupNotificationManager's simple name instead.
     */
    private static final String TAG = "TripEndSuspectView";

    /**
     * Filled by the root injector in init, which skips injection in edit mode.
     */
    @Inject
    private TripManagement tripManagement;

    /**
     * Found in init; checkButtonsClickers and the setters look them up again from the root view if
     * they are still null.
     */
    TextView noButton;
    TextView yesButton;
    private RelativeLayout buttonsContainer;
    ImageView popUpImage;
    TextView popUpTopText;
    TextView popUpBottomText;

    /**
     * Both durations are in milliseconds: 300 for the slide down, 600 for the slide up.
     */
    public static final int TRANSLATE_ANIMATION_DOWN_DURATION = 300;
    public static final int TRANSLATE_ANIMATION_UP_DURATION = 600;
    /**
     * Set in onSizeChanged and used as the slide distance; until the first layout it is 0, so both
     * animations move by 0 pixels.
     */
    private int viewHeight;
    private boolean isVisible = false;
    private boolean animationInProgress = false;
    /**
     * Holds one stored hide; a later request while animating overwrites an earlier one, so only
     * the last callback survives.
     */
    private AnimationWaitListener pendingCallback = null;

    private DrivingTopPopupAnimationListener drivingTopPopupAnimationListener;
    private TopPopupNotificationManager topPopupNotificationManager = new TopPopupNotificationManager();
    /**
     * When false, hidePopup and showPopup do nothing at all, including not running the callbacks
     * they were given.
     */
    private boolean shouldProcessAnimation = true;
    /**
     * Compared by identity in the manager callback so a repeated show of the event already on
     * screen is ignored.
     */
    private TopPopupNotificationManager.TopPopupEvent currentEvent = null;

    public TopPopupNotificationView(Context context) {
        super(context);
        init();
    }

    public TopPopupNotificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TopPopupNotificationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * A button found again here gets this view as a plain listener, not the
     * SingleTapOnClickListener wrapper that init puts on the yes button.
     */
    private void checkButtonsClickers() {
        if (noButton == null) {
            noButton = getRootView().findViewById(R.id.noButton);
            noButton.setOnClickListener(this);
        }

        if (yesButton == null) {
            yesButton = getRootView().findViewById(R.id.yesButton);
            yesButton.setOnClickListener(this);
        }
    }

    /**
     * A screen exactly 480 px wide gets 19 dp instead of 29 dp as the first margin value of the
     * image; any other width gets 29 dp.
     */
    private void checkSmallScreenNeeded() {
        if (UiUtils.get().getScreenWidth(getContext()) == 480) {
            UiUtils.get().setMargins(popUpImage,
                    UiUtils.get().convertDpToPx(getContext(), 19),
                    0, 0, 0);
        } else {
            UiUtils.get().setMargins(popUpImage,
                    UiUtils.get().convertDpToPx(getContext(), 29),
                    0, 0, 0);
        }
    }

    // Slides the popup out of sight; the callback runs once it is hidden (or right away if there is nothing to hide)
    private void hidePopup(AnimationWaitListener callback) {
        Logger.log(TopPopupNotificationManager.class.getSimpleName(), "Should process animation: " + shouldProcessAnimation, Logger.DEBUG);
        if (shouldProcessAnimation) {
            Logger.log(TopPopupNotificationManager.class.getSimpleName(), "Animation in progress: " + animationInProgress + " isVisible: " + isVisible, Logger.DEBUG);
            // Visible and idle starts the slide up; mid-animation parks the callback; otherwise
            // the view is already hidden and the callback runs at once.
            if (!animationInProgress && isVisible) {
                animationInProgress = true;
                // The move is relative: with a height of 120 px the view rests at y = -120,
                // showPopup moves it to 0, and this moves it back to -120.
                animate()
                        .yBy(-viewHeight)
                        .setDuration(TRANSLATE_ANIMATION_UP_DURATION)
                        .setInterpolator(new AccelerateInterpolator())
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animator) {
                                Logger.log(TopPopupNotificationManager.class.getSimpleName(), "onAnimationEnd callback after animating view out of sight", Logger.DEBUG);

                                // State is always reset; the callback runs only if animations are
                                // still enabled when the slide ends.
                                TopPopupNotificationView.this.setVisibility(View.GONE);
                                // Clears the top text; the image and bottom text stay as they were
                                // until the next show sets them.
                                setPopupTopMessage(null);
                                isVisible = false;
                                animationInProgress = false;
                                if (shouldProcessAnimation) {
                                    if (callback != null) {
                                        callback.onAnimationFinished();
                                    }
                                    // If the callback just started a slide down, the replayed hide
                                    // finds animationInProgress set and is parked again until that
                                    // slide ends.
                                    runPendingCallback();
                                }
                            }

                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                                if (drivingTopPopupAnimationListener != null) {
                                    // Passes false for hiding, plus whether the yes/no buttons are
                                    // currently shown.
                                    drivingTopPopupAnimationListener.onAnimation(false, buttonsContainer.getVisibility() == VISIBLE);
                                }
                            }
                        }).start();
            } else if (animationInProgress) {
                // A null callback becomes a no-op so the parked slot still triggers a hide; for
                // example, a hide arriving during the 300 ms slide down runs right after it.
                pendingCallback = callback != null ? callback : () -> { };
            } else {
                if (callback != null) {
                    callback.onAnimationFinished();
                }
            }
        }
    }

    /**
     * The slot is cleared before the call so that a hide which parks itself again is not wiped out
     * afterwards.
     */
    private void runPendingCallback() {
        AnimationWaitListener pending = pendingCallback;
        pendingCallback = null;
        if (pending != null) {
            hidePopup(pending);
        }
    }

    private void init() {
        View mainLayoutView = inflate(getContext(), R.layout.top_pop_up_layout, this);
        // In the layout editor only the inflated layout is shown; injection, lookups and listeners
        // are skipped.
        if (isInEditMode()) {
            return;
        }

        DI.getRootInjector().injectMembers(this);
        noButton = mainLayoutView.findViewById(R.id.noButton);
        yesButton = mainLayoutView.findViewById(R.id.yesButton);

        noButton.setOnClickListener(this);
        // The yes button goes through SingleTapOnClickListener, the no button uses this view
        // directly, and both end in onClick.
        yesButton.setOnClickListener(new SingleTapOnClickListener()
        {
            @Override
            public void onSingleClick(View v)
            {
                TopPopupNotificationView.this.onClick(v);
            }
        });

        popUpImage = mainLayoutView.findViewById(R.id.imageView);
        popUpTopText = mainLayoutView.findViewById(R.id.topText);
        popUpBottomText = mainLayoutView.findViewById(R.id.bottomText);
        buttonsContainer = mainLayoutView.findViewById(R.id.buttonsContainer);

        // The callback may arrive off the UI thread. A context that is not a MainActivity makes
        // the cast throw, which the catch turns into a file-only log entry.
        topPopupNotificationManager.registerViewCallback((event, shouldShow) -> {
            try {
                final Activity activity = (MainActivity) getContext();
                if (activity != null) {
                    activity.runOnUiThread(() -> {
                        if (shouldShow) {
                            // A hide resets currentEvent to null, so the same event can be shown
                            // again after it has been hidden.
                            if (currentEvent != event &&
                                    event instanceof TopPopupNotificationManager.TopPopupEvent) {
                                currentEvent = (TopPopupNotificationManager.TopPopupEvent) event;
                                showPopUpWithEvent(currentEvent);
                            }
                        } else {
                            hidePopup(null);
                            currentEvent = null;
                        }
                    });
                }
            } catch (Exception e) {
                FeatureLogger.INSTANCE.log(FeatureLoggerType.FeatureDebug,
                        TopPopupNotificationView.class.getSimpleName(),
                        "Failed to show top notification", FeatureLogger.FILE_ONLY);
            }
        });

        checkSmallScreenNeeded();
    }

    private void setPopupImage(int imageResourceId) {
        if (popUpImage == null) {
            popUpImage = getRootView().findViewById(R.id.imageView);
        }

        if (popUpImage != null) {
            checkSmallScreenNeeded();
            popUpImage.setImageResource(imageResourceId);
        }
    }

    /**
     * A blank resource string is ignored, leaving the previous top text in place.
     */
    private void setPopupTopMessage(int stringToSetId) {
        String message = getResources().getString(stringToSetId);
        if (!TextUtils.isEmpty(message.trim())) {
            setPopupTopMessage(message);
        }
    }

    /**
     * Accepts null, which hidePopup uses to clear the text.
     */
    private void setPopupTopMessage(String message) {
        if (popUpTopText == null) {
            popUpTopText = getRootView().findViewById(R.id.topText);
        }
        if (popUpTopText != null) {
            popUpTopText.setText(message);
        }
    }

    /**
     * Id 0 means no bottom line, so the text is cleared and hidden. A blank string leaves the view
     * unchanged.
     */
    private void setPopupBottomMessage(int stringToSetId) {
        if (stringToSetId != 0) {
            String message = getResources().getString(stringToSetId);
            if (!TextUtils.isEmpty(message.trim())) {
                if (popUpBottomText == null) {
                    popUpBottomText = findViewById(R.id.bottomText);
                    Logger.log(TAG, "View 'popUpBottomText' was found by id again (this should not happen)", Logger.DEBUG);
                }

                if (popUpBottomText != null) {
                    setPopupBottomMessage(message);
                    popUpBottomText.setVisibility(VISIBLE);
                }
            }
        } else {
            // Unlike the branch above, this uses popUpBottomText without a lookup, so it depends
            // on init having found it.
            popUpBottomText.setText("");
            popUpBottomText.setVisibility(GONE);
        }
    }

    private void setPopupBottomMessage(String message) {
        popUpBottomText.setText(message);
    }

    /**
     * The content is swapped inside the hide callback, so a new event replaces the old one only
     * while the view is out of sight.
     */
    private void showPopUpWithEvent(TopPopupNotificationManager.TopPopupEvent event) {
        hidePopup(() -> {
            setPopupImage(event.getImageResId());
            setPopupTopMessage(event.getTopMessage());
            setPopupBottomMessage(event.getBottomMessage());
            // Only TRIP_END_SUSPECT shows the yes/no buttons.
            if (event == TopPopupNotificationManager.TopPopupEvent.TRIP_END_SUSPECT) {
                buttonsContainer.setVisibility(VISIBLE);
            } else {
                buttonsContainer.setVisibility(GONE);
            }
            checkButtonsClickers();
            showPopup();
        });

    }

    /**
     * A show requested during another animation is dropped rather than parked. isVisible is set at
     * the start so that a hide during the slide down is parked instead of skipped.
     */
    private void showPopup() {
        if (shouldProcessAnimation && !animationInProgress) {
            animationInProgress = true;
            isVisible = true;
            animate()
                    .yBy(viewHeight)
                    .setDuration(TRANSLATE_ANIMATION_DOWN_DURATION)
                    .setInterpolator(new DecelerateInterpolator())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            animationInProgress = false;
                            // Replays any hide that arrived during the slide down.
                            runPendingCallback();
                        }

                        @Override
                        public void onAnimationStart(Animator animation) {
                            // Made visible here because the slide up sets the view to GONE when it
                            // ends.
                            TopPopupNotificationView.this.setVisibility(View.VISIBLE);
                            if (drivingTopPopupAnimationListener != null) {
                                drivingTopPopupAnimationListener.onAnimation(true, buttonsContainer.getVisibility() == VISIBLE);
                            }
                        }
                    }).start();
        }
    }

    /**
     * Both event methods only update the manager, which drives the display through the callback
     * registered in init.
     */
    public void eventFinished(TopPopupNotificationManager.TopPopupEvent event) {
        topPopupNotificationManager.deleteNotificationByEventType(event);
    }

    public void eventOccurred(TopPopupNotificationManager.TopPopupEvent event) {
        topPopupNotificationManager.addNotification(new TopPopupNotificationManager.TopPopUpNotificationItem(event));
    }

    public TopPopupNotificationManager getTopPopupNotificationManager() {
        return topPopupNotificationManager;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.noButton:
                // No only removes the TRIP_END_SUSPECT notification from the manager and reports
                // the answer; it does not call hidePopup itself.
                Logger.log(TAG, "TripEndSus - NO was clicked", Logger.DEBUG);
                topPopupNotificationManager.deleteNotificationByEventType(TopPopupNotificationManager.TopPopupEvent.TRIP_END_SUSPECT);
                Dal.getInstance().onTripEndSuspectClicked(false);
                break;
            case R.id.yesButton:
                Logger.log(TAG, "TripEndSus - YES was clicked", Logger.DEBUG);
                // Yes hides the popup directly, reports the answer, then ends the trip with the
                // suspected-end-approved reason.
                hidePopup(null);
                Dal.getInstance().onTripEndSuspectClicked(true);
                Drive.INSTANCE.tripFinished(UserCommandManualTripEndReason.SuspectedTripEndUIApproved);
                break;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Every resize parks the view one full height above its top edge, even while it is shown.
        viewHeight = getHeight();
        setY(-viewHeight);
    }

    public void setDrivingTopPopupAnimationListener(DrivingTopPopupAnimationListener drivingTopPopupAnimationListener) {
        this.drivingTopPopupAnimationListener = drivingTopPopupAnimationListener;
    }

    /**
     * Turning this off during a slide up still resets the state when the slide ends, but the
     * callback and any parked hide are not run, and the parked hide stays stored.
     */
    public void setProcessAnimations(boolean shouldProcessAnimation) {
        this.shouldProcessAnimation = shouldProcessAnimation;
    }

    public interface AnimationWaitListener {
        void onAnimationFinished();
    }
}
