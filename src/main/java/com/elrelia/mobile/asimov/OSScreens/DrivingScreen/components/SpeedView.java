/*
 * Draws the driving screen's speed circle: the current speed with its unit, a ripple and trend
 * ring coloured by trip severity, an icon circle for driving events, and a speed-limit badge that
 * bounces in and out. Dependencies are injected in init(), which every constructor calls before
 * anything reads them. doUpdateTripState drives the periodic speed and colour refresh.
 * setEventOccurred and showTripEnded switch currentEventType, and UI-thread timers later return it
 * to NONE. That field gates which updates are drawn, so the order of these calls decides what the
 * user sees.
 */
package com.elrelia.mobile.asimov.OSScreens.DrivingScreen.components;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.inject.Inject;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.be.ed.processors.Trip;
import com.elrelia.mobile.asimov.be.ed.speed.SpeedIdentification;
import com.elrelia.mobile.asimov.be.ed.speed.SpeedLimitStatus;
import com.elrelia.mobile.asimov.be.ed.speed.SpeedLimitType;
import com.elrelia.mobile.asimov.be.sensors.AndroidSensorsProvider;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.di.DI;
import com.elrelia.mobile.asimov.domain.DrivingEventSeverity;
import com.elrelia.mobile.asimov.domain.DrivingEventState;
import com.elrelia.mobile.asimov.domain.DrivingEventType;
import com.elrelia.mobile.asimov.domain.TripState;
import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum;
import com.elrelia.mobile.asimov.events.DrivingEvent;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType;
import com.elrelia.mobile.asimov.utilities.GRCountDownTimer;
import com.elrelia.mobile.asimov.utilities.UiUtils;
import com.elrelia.mobile.asimov.utilities.animation.MyBounceInterpolator;

import java.util.Locale;

/**
 * Mobile Driving Screen - Speed View Circle
 * Represents the speedometer view, the trip state events view & the slow down alerts
 */
public class SpeedView extends RelativeLayout {
	public static final String TAG = "SpeedView";

	/**
	 * Raw speeds above this value are written to the feature log, once for each distinct value.
	 */
	public static final int DRIVING_SPEED_THRESHOLD_FOR_LOG = 130;
	/**
	 * Sentinel that no drawn speed equals, so the first speed above the threshold after a reset is
	 * always logged.
	 */
	private static final int SPEED_FOR_LOG_INIT_VALUE = -11;

	ImageView eventCircle;
	TextView textCircle;
	View ripple;
    View trendRing;

	@Inject
	private SpeedIdentification mSpeedIdentification;
    @Inject
    AndroidSensorsProvider androidSensorsProvider;

    /**
     * Last raw speed written to the feature log; setSpeedText resets it to the sentinel while a
     * trip start or finish is shown.
     */
    private int speedForLog = SPEED_FOR_LOG_INIT_VALUE;

    @Inject
    Trip trip;
    TextView speedLimitView;
    /**
     * Tracks the requested state of the badge, not its visibility: it flips before the grow or
     * shrink animation ends.
     */
    private boolean isSpeedLimitViewShown = false;
    private GRCountDownTimer resetEventTypeStateTimer = new GRCountDownTimer();
    /**
     * Last limit logged by showSpeedLimitView, so each new limit is logged once rather than on
     * every update.
     */
    private double lastSpeedLimitForLogs = 0d;

    // Init with None state
    private EventType currentEventType = EventType.NONE;
	/**
	 * Drives the return from an event display to the normal colours; its callback captures the
	 * ripple colour from before the event.
	 */
	private GRCountDownTimer dismissalTimer = new GRCountDownTimer();
	private double lastPSLimit;
    private boolean isInSpeedingEvent = false;

    public SpeedView(Context context) {
		super(context);
		init();
	}

	public SpeedView(Context context, AttributeSet attrs) {
		super(context, attrs);

		init();
	}

	public SpeedView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		init();
	}

	/**
	 * Maps the full-strength colours c15, c16 and c17 to the green, yellow and red translucent
	 * ripple colours. Any other resource falls back to green.
	 */
	private int convertFullOpacityToLowOpacityForRippleColor(int color)
	{
		switch (color)
		{
			case R.color.c15:
				return R.color.green_with_opacity;
			case R.color.c16:
				return R.color.yellow_with_opacity;
			case R.color.c17:
				return R.color.red_with_opacity;
			default:
				return R.color.green_with_opacity;
		}
	}

	/**
	 * Inverse of the mapping above. Unknown colours fall back to c15.
	 */
	private int convertLowOpacityToFullOpacityRingColor(int color)
	{
		switch (color)
		{
			case R.color.green_with_opacity:
				return R.color.c15;
			case R.color.yellow_with_opacity:
				return R.color.c16;
			case R.color.red_with_opacity:
				return R.color.c17;
			default:
				return R.color.c15;
		}
	}

    /**
     * When distanceInMiles is set, scales by the kilometre-to-mile factor; otherwise returns the
     * value unchanged. For example, 100 becomes 62.137…, which callers round to 62.
     */
    private double getSpeedLocalized(double speedMS) {
        boolean distanceInMiles = Configurator.get().getBoolean("distanceInMiles");
        return distanceInMiles ? speedMS * 0.62137119166667 : speedMS;
    }

    private String getSpeedMeasure() {
        return Configurator.get().getBoolean("distanceInMiles") ? getContext().getString(R.string.global_speedMeasureMph) : getContext().getString(R.string.global_speedMeasureKmh);
    }


    /**
     * Negative speeds are clamped to 0. The double is then truncated to int, so 57.9 is drawn as
     * 57.
     */
    private void handleSpeedUpdate(TripState state) {
		double currentSpeed = state.currentSpeed;
		if (currentSpeed <= 0) currentSpeed = 0;

		// Without a GPS fix, -1 is passed so setSpeedText draws "-". Playback mode skips this
		// check and shows the recorded speed.
		if (!androidSensorsProvider.hasGpsFix() && !Configurator.get().getBoolean("isInPlaybackMode")) {
			setSpeedText(-1, state);
		} else {
			setSpeedText((int) currentSpeed, state);
		}
	}

	private void init() {
		// Inflating with this as root attaches the layout's children directly to this view; the
		// child lookups below depend on that.
		View speedLayout = View.inflate(getContext(), R.layout.speed_view, this);
        speedLimitView = (TextView) speedLayout.findViewById(R.id.speedLimitView);

		ripple = speedLayout.findViewById(R.id.ripple);
        trendRing = speedLayout.findViewById(R.id.trendRing);
		textCircle = (TextView) speedLayout.findViewById(R.id.textCircle);
		eventCircle = (ImageView) speedLayout.findViewById(R.id.eventCircle);

		// Injection must precede the status check below; otherwise mSpeedIdentification is still
		// null.
		DI.getRootInjector().injectMembers(this);

		// A view created mid-speeding starts in the Speeding state so the speeding colours resume
		// on the first update.
		if (mSpeedIdentification.getStatus() == SpeedLimitStatus.OVER_LIMIT || mSpeedIdentification.getStatus() == SpeedLimitStatus.SPEEEDING) {
			currentEventType = EventType.Speeding;
		}

		speedForLog = SPEED_FOR_LOG_INIT_VALUE;
	}

	private void removeEventCircle() {
		eventCircle.setVisibility(View.GONE);
	}

	private void resetEventTypeState(int duration) {
	    // After the duration the state returns to NONE, which re-enables speed and colour updates
	    // in doUpdateTripState.
	    resetEventTypeStateTimer.startOnUiThread(duration, new GRCountDownTimer.GRTimerCallback() {
            @Override
            public void onFinish() {
                currentEventType = EventType.NONE;
            }
        });
    }

    private void resetSpeedTextUi() {
        setSpeedTextBgColorByResId(R.color.c4);
        textCircle.setTextColor(getResources().getColor(R.color.c1));
    }

    private void setColorsForSpeedingEvent(TripState tripState) {
        setSpeedTextBgColorByResId(R.color.c17);
        setRippleColorByResId(tripState.severity.getSafetyLevelColor());
        textCircle.setTextColor(getResources().getColor(R.color.c4));
    }

    private void setEventCircleImage(int res) {
		eventCircle.setImageResource(res);
	}

	/**
	 * The event circle's background must be a GradientDrawable, or the cast below throws.
	 */
	private void setEventCircleSeverityColorByResId(int colorRes) {
		final int color = getResources().getColor(colorRes);
		Drawable drawableBackground = eventCircle.getBackground();
		((GradientDrawable) drawableBackground).setColor(color);
	}

	/**
	 * Reads the ripple colour before replacing it with the translucent version of colorRes. It
	 * returns that earlier colour when it reads as a positive int, and otherwise the resolved c15
	 * colour. The dismissal timer uses the returned value to restore the ripple.
	 */
	private int setRippleColorByEventSeverity(int colorRes) {
		int currentRipple = UiUtils.get().getGradientDrawableColor(ripple);
		int res = convertFullOpacityToLowOpacityForRippleColor(colorRes);
		setRippleColorByResId(res);

		return currentRipple > 0 ? currentRipple : getResources().getColor(R.color.c15);
	}

	/**
	 * Reapplies an already-resolved colour int, such as the one captured by
	 * setRippleColorByEventSeverity. It looks up the ripple lazily if the field is still null.
	 */
	private void setRippleColorByRGBAColor(int color) {
        if(ripple == null) {
            ripple = findViewById(R.id.ripple);
        }
        Drawable ripleDrawableBackground = ripple.getBackground();
        ((GradientDrawable) ripleDrawableBackground).setColor(color);
    }

    private void setRippleColorByResId(int colorRes) {
        if (ripple == null) {
            ripple = findViewById(R.id.ripple);
        }

        final int color = getResources().getColor(colorRes);
        Drawable ripleDrawableBackground = ripple.getBackground();
        ((GradientDrawable) ripleDrawableBackground).setColor(color);
	}

    /**
     * In blind profile or passenger mode the ripple is always gray. Otherwise it uses the
     * translucent form of the severity colour.
     */
    private void setRippleColorByTripStateSeverity(TripState tripState) {
        int severityColor = convertFullOpacityToLowOpacityForRippleColor(tripState.severity.getSafetyLevelColor());
        setRippleColorByResId(
                Configurator.get().getBoolean("blindProfile") || (MobileDutyStateEnum.isCurrentUserPassengerMode()) ?
                        R.color.blind_profile_gray_with_opacity : severityColor);
    }

    private void setSpeedLimit(double speedKmh) {

        // A negative limit leaves the previous text in place.
        if (speedKmh < 0) {
            return;
        }

        // Rounds after conversion; for example, 88.6 shows as 89 in km/h or as 55 in mph (88.6 ×
        // 0.6214 ≈ 55.05).
        String s = String.valueOf(Math.round(getSpeedLocalized(speedKmh)));
        speedLimitView.setText(s);
    }

	private void setSpeedText(int speed, TripState state) {
		// Trip finished / just started -> no speed to show
		if (currentEventType == EventType.TripFinished || currentEventType == EventType.TripStarted) {
			resetSpeedTextUi();
			speedForLog = SPEED_FOR_LOG_INIT_VALUE;
			return;
		}

		// Handle speeding state
		if (currentEventType == EventType.Speeding ) {
		    // Passengers see the neutral colours even while speeding.
		    if (!MobileDutyStateEnum.isCurrentUserPassengerMode()) {
                setColorsForSpeedingEvent(state);
            } else {
                resetSpeedTextUi();
            }
		} else {
			resetSpeedTextUi();
		}

        // Applied after the branch above so an ongoing speeding event keeps the speeding colours
        // even when currentEventType has moved on to another event, such as Braking.
        if (isInSpeedingEvent) {
            if (!MobileDutyStateEnum.isCurrentUserPassengerMode()) {
                setColorsForSpeedingEvent(state);
            } else {
                resetSpeedTextUi();
            }
        }

        // Show current speed
		String speedText = speed > -1 ? String.valueOf(Math.round(getSpeedLocalized(speed))) : "-";
        // Speeds that repeat are not logged again; for example, 131, 131, 132 logs twice. -1 never
        // passes the threshold.
        if (speedForLog != speed && speed > DRIVING_SPEED_THRESHOLD_FOR_LOG) {
            speedForLog = speed;
            FeatureLogger.INSTANCE.log(FeatureLoggerType.Miscellaneous, TAG, String.format(Locale.ENGLISH, "Drawn speed [%s], Raw speed [%d]", speedText, speed), FeatureLogger.FILE_ONLY);
        }

		// The span bounds below use speedText's length from index 0, so they rely on the format
		// resource placing the speed first.
		String speedStr = String.format(getResources().getString(R.string.speed_view_speed_text), speedText, getSpeedMeasure());
		SpannableString spannableStr = new SpannableString(speedStr);
		// Both spans are sized by the characters of the drawn text: 95 gives a bold, double-size
		// span over the first two characters, and the rest is drawn at 0.7 size.
		spannableStr.setSpan(new RelativeSizeSpan(2f), 0, speedText.length(), 0);
		spannableStr.setSpan(new StyleSpan(Typeface.BOLD), 0, speedText.length(), 0);
		spannableStr.setSpan(new RelativeSizeSpan(0.7f), speedText.length(), spannableStr.length(), 0);

		// Converts 2 dp to pixels for extra line spacing; at a density of 3 this is 6 px.
		int px2dpInt = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));

		textCircle.setGravity(Gravity.CENTER);
		textCircle.setText(spannableStr);
		textCircle.setLineSpacing(px2dpInt, 1);
	}

	/**
	 * Requires a LayerDrawable background with a speedTextBg layer that is a GradientDrawable.
	 */
	private void setSpeedTextBgColorByResId(int colorRes) {
		LayerDrawable drawable = (LayerDrawable) textCircle.getBackground();
		Drawable item = drawable.findDrawableByLayerId(R.id.speedTextBg);
		((GradientDrawable) item).setColor(getResources().getColor(colorRes));
	}

    private void setTrendRingColorByResId(int color)
	{
	    if(trendRing == null) {
            trendRing = findViewById(R.id.trendRing);
        }

        GradientDrawable trendRingDrawable = ((GradientDrawable) trendRing.getBackground());
        // Converts the ring's stroke width of 5 dp to pixels, for example 15 px at a density of 3.
        int px2dpInt = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));
        trendRingDrawable.setStroke(px2dpInt, ContextCompat.getColor(getContext(), color));
	}

	private void setTrendRingColorByTripStateSeverity(TripState tripState) {
	    // Colour changes are suppressed while the trip-start display is active. Unlike the ripple,
	    // the ring uses the full-strength severity colour.
	    if (currentEventType != EventType.TripStarted) {
            int severityColor = tripState.severity.getSafetyLevelColor();
            setTrendRingColorByResId(
                    Configurator.get().getBoolean("blindProfile") || (MobileDutyStateEnum.isCurrentUserPassengerMode()) ?
                            R.color.blind_profile_gray : severityColor);
        }
	}

	private void showEventCircle() {
		eventCircle.setVisibility(View.VISIBLE);
	}

    private void showSpeedLimitView(boolean isShown) {
        // Logs the trip's limit each time a different one is shown.
        if (isShown && lastSpeedLimitForLogs != trip.getState().speedLimit) {
            lastSpeedLimitForLogs = trip.getState().speedLimit;
            Logger.log(TAG, "showSpeedLimitView(): " + ",currentSpeed = " + trip.getState().currentSpeed + "  ," + "speedLimit = " + trip.getState().speedLimit + "  ," + "speedLimitType = "
                    + trip.getState().speedLimitType.name(), Logger.DEBUG);
        }

        // Returns when the requested state matches the tracked state, so repeated calls do not
        // restart the animation.
        if ((isSpeedLimitViewShown && isShown) || (!isSpeedLimitViewShown && !isShown)) {
            return;
        }
        isSpeedLimitViewShown = true;

        if (isShown) {
            // The badge becomes VISIBLE only when the grow animation ends.
            Animation grow = AnimationUtils.loadAnimation(getContext(), R.anim.grow_bounce_animation);
            grow.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    speedLimitView.setVisibility(View.VISIBLE);
                    Logger.log(TAG, "speedLimitView visibility set to VISIBLE");
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

            });
            MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
            grow.setInterpolator(interpolator);
            speedLimitView.startAnimation(grow);
        } else {
            // Cleared here because the line above the if statement set the flag to true before the
            // branch was chosen.
            isSpeedLimitViewShown = false;

            Animation shrink = AnimationUtils.loadAnimation(getContext(), R.anim.shrink_bounce_animation);
            shrink.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Cancels and clears any remaining animation before hiding the badge so it
                    // ends GONE.
                    speedLimitView.animate().cancel();
                    speedLimitView.clearAnimation();
                    speedLimitView.setVisibility(View.GONE);
                    Logger.log(TAG, "speedLimitView visibility set to GONE");
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

            });
            shrink.setInterpolator(new AccelerateDecelerateInterpolator());
            speedLimitView.startAnimation(shrink);
        }
    }

    /**
	 * Called whenever a trip state is updated
	 */
	public void doUpdateTripState(TripState tripState) {
		// No speed, colour or limit updates are made while the trip-start display is active.
		if (currentEventType == EventType.TripStarted) {
			return;
		}

		// While another event's icon or the trip-ended display is shown, the speed and colours
		// stay frozen until a timer restores NONE.
		switch(currentEventType) {
			case Speeding:
			case NONE:
				handleSpeedUpdate(tripState);
				setTrendRingColorByTripStateSeverity(tripState);
				setRippleColorByTripStateSeverity(tripState);
				break;
			default:
				break;
		}

        // The limit badge is shown only to sighted drivers, and only when Dal allows sound for
        // this limit type. Otherwise the event circle and badge are hidden.
        if (!Configurator.get().getBoolean("blindProfile") && !MobileDutyStateEnum.isCurrentUserPassengerMode() && Dal.getInstance().canPlaySound(tripState.speedLimitType)) {
            if (tripState.speedLimitType == SpeedLimitType.POSTED) {
                // Remembers the latest posted limit, as speedLimitChanged also does.
                lastPSLimit = tripState.speedLimit;
            }
            switch (mSpeedIdentification.getStatus()) {
                case OVER_LIMIT:
                case SPEEEDING:
                    setSpeedLimit(tripState.speedLimit);
                    showSpeedLimitView(true);
                    break;
                // Going back under the limit ends both the Speeding state and the speeding-event
                // colours. The next setSpeedText call then draws the neutral colours.
                case NORMAL:
                    if (currentEventType == EventType.Speeding) {
                        currentEventType = EventType.NONE;
                    }
                    showSpeedLimitView(false);
                    isInSpeedingEvent = false;
                    break;
                default:
                    break;
            }
        } else {
            removeEventCircle();
            showSpeedLimitView(false);
        }
	}

	/**
	 * Called whenever a driving event occurs (braking / cornering / etc...)
	 * Changes state & sets the circle ripple color by the trend
	 * After the event display duration, the ripple and trend ring colors are restored
	 */
	public void setEventOccurred(final DrivingEvent event) {
		// In blind profile or passenger mode no event is displayed
	    if (Configurator.get().getBoolean("blindProfile") || (MobileDutyStateEnum.isCurrentUserPassengerMode())) {
            removeEventCircle();
            resetSpeedTextUi();
            return;
        }

        final DrivingEventState drivingEventState = event.getState();
        if (!Dal.getInstance().canPlaySound(drivingEventState.speedLimitType)) {
            return;
        }

        // Only overspeed start or end events, or events whose severity is not green, change the
        // display; other green events are ignored.
        if (drivingEventState.type == DrivingEventType.OVERSPEED_START || drivingEventState.type == DrivingEventType.OVERSPEED_END ||
                drivingEventState.severity != DrivingEventSeverity.GREEN) {
            currentEventType = drivingEventState.type.getCategory().getNewEventType(drivingEventState);
            // A category with no matching display type leaves the view in NONE.
            if (currentEventType == null) {
                currentEventType = EventType.NONE;
                return;
            }

            int colorRes;
            if (drivingEventState.severity == DrivingEventSeverity.RED) {
                colorRes = R.color.c17;
            } else if (drivingEventState.severity == DrivingEventSeverity.YELLOW) {
                colorRes = R.color.c16;
            } else {    // Green event should be trend back
                colorRes = R.color.c15;
            }

            int contentRes;
            switch (currentEventType) {
                case Speeding:
                    // The end of an overspeed event changes no visuals here. The Speeding state
                    // stays set until the speed-limit status returns to NORMAL in
                    // doUpdateTripState.
                    if (drivingEventState.type == DrivingEventType.OVERSPEED_END) {
                        return;
                    }
                    isInSpeedingEvent = true;
                    contentRes = R.drawable.event_speeding;
                    break;
                case Braking:
                    contentRes = R.drawable.event_braking;
                    break;
                case CorneringLeft:
                    contentRes = R.drawable.event_cornering_left;
                    break;
                case CorneringRight:
                    contentRes = R.drawable.event_cornering_right;
                    break;
                case Acceleration:
                    contentRes = R.drawable.event_acclerating;
                    break;
                case LaneHandling:
                    contentRes = R.drawable.event_laning;
                    break;
                default:
                    // Other types get resource 0, so no event icon is set.
                    contentRes = 0;
            }

            setEventCircleImage(contentRes);
            setEventCircleSeverityColorByResId(colorRes);
            setTrendRingColorByResId(colorRes);
			final int currentColorRGBAValueBeforeChange = setRippleColorByEventSeverity(colorRes);
            showEventCircle();

            // Trend back after the event display duration
			dismissalTimer.startOnUiThread(Configurator.get().getInteger("eventDisplayDuration"), new GRCountDownTimer.GRTimerCallback() {
				@Override
				public void onFinish() {
					// The trip-ended display is left in place until its own timer ends.
					if (currentEventType == EventType.TripFinished) {
						return;
					}
					// Speeding is kept so the speeding colours continue after the icon is removed.
					if (currentEventType != EventType.Speeding) {
						currentEventType = EventType.NONE;
					}
					setRippleColorByRGBAColor(currentColorRGBAValueBeforeChange);
					// Reads the trip's current state rather than the event's state, so the ring
					// shows the severity at the moment of dismissal.
					setTrendRingColorByTripStateSeverity(trip.getState());
					removeEventCircle();
				}
			});
		}
	}

	/**
	 * Shows Trip ended state
	 *
	 * @param timeout - how long to show the state
	 */
	public void showTripEnded(int timeout) {
		// Until the timer below returns the state to NONE, doUpdateTripState skips speed and
		// colour updates, and pending event dismissals return early.
		currentEventType = EventType.TripFinished;
        showSpeedLimitView(false);
		setTrendRingColorByResId(R.color.c1);
		setRippleColorByResId(R.color.c33);
		setSpeedTextBgColorByResId(R.color.c4);
		removeEventCircle();
		resetEventTypeState(timeout);
	}

    /**
     * Display state of the view. TripStarted and TripFinished block speed drawing, Speeding
     * colours the speed text, and the other values show an event icon until dismissal.
     */
    public enum EventType {
        TripStarted,
        TripFinished,
        Braking,
        Speeding,
        LaneHandling,
        Acceleration,
        CorneringRight,
        CorneringLeft,
        NONE;
    }

    /**
     * Reads the limit from the trip's current state, not from the argument, and records it only
     * when that limit is posted.
     */
    public void speedLimitChanged(double speedLimit) {
        if (trip.getState().speedLimitType == SpeedLimitType.POSTED) {
            lastPSLimit = trip.getState().speedLimit;
        }
    }
}
