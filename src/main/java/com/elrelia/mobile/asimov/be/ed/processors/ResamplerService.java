/*
 * Runs the fixed-rate loop that feeds sensor snapshots, either live or from a recording, into the
 * location, bearing and trip logic. onStart and onStop start and stop the registered resampler
 * components and a single-thread scheduler that calls run once per period. connected and
 * disconnected pause and resume that scheduler on beacon events. On each tick, run picks the
 * provider by the play flag, updates Now, processes location and bearing, and may append to the
 * recording. Once per wall-clock second it checks the frame rate and the trip conditions. In
 * playback it also keeps the latest snapshot for the Drive SDK, which pulls it through the
 * provider that setPlay installs.
 */
package com.elrelia.mobile.asimov.be.ed.processors;

import android.os.SystemClock;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.inject.Inject;
import com.elrelia.mobile.asimov.ComponentLifecycle;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.be.Log;
import com.elrelia.mobile.asimov.be.ed.gfp.ForceProcessor;
import com.elrelia.mobile.asimov.be.ed.gfp.ForceProcessorShadow;
import com.elrelia.mobile.asimov.be.ed.speed.posted_speed.PostedSpeed;
import com.elrelia.mobile.asimov.be.ed.vsp.VSPDrivingEventDetection;
import com.elrelia.mobile.asimov.be.notifications.InAppNotificationPublisher;
import com.elrelia.mobile.asimov.be.sensors.AndroidSensorsProvider;
import com.elrelia.mobile.asimov.be.sensors.PlaybackSensorsProvider;
import com.elrelia.mobile.asimov.be.sensors.SensorProvider;
import com.elrelia.mobile.asimov.be.sensors.SensorValueStatus;
import com.elrelia.mobile.asimov.be.services.CradleService;
import com.elrelia.mobile.asimov.be.services.StateManagement;
import com.elrelia.mobile.asimov.core.components.AbstractComponent;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.error.ErrorCode;
import com.elrelia.mobile.asimov.core.services.ProfileService;
import com.elrelia.mobile.asimov.core.utilities.CrashReporter;
import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType;
import com.elrelia.mobile.asimov.managers.sdkExternalLogic.DriveSdkExternalLogicManager;
import com.elrelia.mobile.asimov.services.DeviceService;
import com.elrelia.sdk.drive.Drive;
import com.elrelia.sdk.drive.platformServices.sensors.sensorsEngine.SensorsProviderType;
import com.elrelia.sdk.drive.sdkWrapper.enums.WorkModeState;
import com.elrelia.sdk.drive.sdkWrapper.interfaces.IHostSensorsProvider;
import com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.ExternalLogicValue;
import com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.SensorAllValues;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.io.IOException;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class ResamplerService extends AbstractComponent implements Runnable, PlaybackService
{
	public static volatile boolean IS_APP_DEACTIVATED = false;
	public static final String SENSOR_RECORDING = "sensors.rec";	
	public static final String GENERAL_EVENT_TIMER_THREAD = "GeneralEventTimerThread";
	private static final String TAG = "ResamplerService";

	/**
	 * Live tick period in milliseconds; setSamplingPeriod turns 40 into 1000 / 40 = 25 ticks per
	 * second.
	 */
	private static final int DEFAULT_SAMPLING_PERIOD = 40;
	/**
	 * In playback, run pushes the recorded position to Dal at most once per this many milliseconds
	 * of elapsed realtime.
	 */
	private final long TIME_BETWEEN_DAL_UPDATES = 1000;
	
	/**
	 * Built lazily by startScheduler and discarded by stopScheduler, so it is null whenever the
	 * loop is stopped.
	 */
	ScheduledThreadPoolExecutor executor;
		
	private static final long TRIP_MANAGER_ACCESS_THESHOLD_IN_MILLIS = 1000;
	private long tripManagerAccessTimeStamp = 0;
	
	/**
	 * Set by onStart and cleared by onStop; it stops a second live start and lets connected resume
	 * only a started service.
	 */
	private boolean active = false;
	private boolean record = false;
	private boolean play = false;
	private long lastDalLocationUpdate = 0;

	private int samplingPeriod = DEFAULT_SAMPLING_PERIOD;
	private int samplingFrequency;
	
	private int samplingCounterInSec = 0;
	private long startupSecondsCounter = 0;
	
	private final Object mPauseLock = new Object();
	private boolean mPaused = false;
	
	/**
	 * When true, onStart and onStop return false without touching the scheduler or the components.
	 */
	private boolean ignoreLifecycle;
	/**
	 * Set by connected only in bleMode and cleared by disconnected; in bleMode, onStart resumes
	 * the loop only when it is true.
	 */
	private boolean mBeaconDetected = false;

	private volatile boolean mIsDeactivateRequiered = false;

	@Inject private DeviceService deviceService;
    @Inject private InAppNotificationPublisher     mNotificationPublisher;
    @Inject private Trip                           mTrip;
	@Inject private ProfileService                 profileService;
	@Inject private AccelerometerProcessor         accelerometerProcessor;
	@Inject private CradleProcessor                cradleProcessor;
	@Inject private CradleProcessorWithoutGyroscope cradleProcessorWithoutGyroscope;
	@Inject private BearingProcessor               bearingProcessor;
	@Inject private LocationProcessor              locationProcessor;
	@Inject private AndroidSensorsProvider         androidSensorsProvider;
	@Inject private PlaybackSensorsProvider        playbackSensorsProvider;
	@Inject private ForceProcessor                 forceProcessor;
	@Inject private ForceProcessorShadow forceProcessorShadow;

    @Inject private StateManagement                mStateManagement;
    @Inject private Now                            mNow;

	@Inject private TripManagement mTripManagement;


	private SensorAllValues lastSdkSensors = new SensorAllValues();
	/**
	 * Latest playback snapshot, read by the external provider that switchToSDKExternalSensorsInput
	 * gives the Drive SDK.
	 */
	private com.elrelia.mobile.asimov.be.sensors.SensorAllValues collectedValue = new com.elrelia.mobile.asimov.be.sensors.SensorAllValues();
	private long lastRunTimestamp = SystemClock.elapsedRealtime();
	/**
	 * The 0 value means no earlier call, so the first calculateSampleRate call only records the
	 * time.
	 */
	private long prevSecTimestamp = 0;
	
	/**
	 * Registers the resampler components as soon as injection completes, so they exist before
	 * onStart calls startAll.
	 */
	@Inject
    void internalInit() {
		registerComponents();
    }

	private void addToRecording(com.elrelia.mobile.asimov.be.sensors.SensorAllValues sensorValuesSnapshot) throws IOException {
		playbackSensorsProvider.addToRecording(sensorValuesSnapshot);
	}
	
	/**
	 * Estimates the tick rate by assuming samplingFrequency ticks happened since the previous
	 * call. It logs the rate when it is more than 5 off target and returns false when it is below
	 * target minus 5 or above target plus 25.
	 */
	private boolean calculateSampleRate() {

		boolean result = true;

		long currentNanoTime = System.nanoTime();
		long timeDiff = currentNanoTime - prevSecTimestamp;

		if (prevSecTimestamp > 0) {

			// Long division truncates to whole milliseconds: 1,400,000,000 ns gives 1400 ms, 1400
			// / 25 = 56 ms per tick and about 17.9 ticks per second, which is logged and returns
			// false.
			double timeDiffMillis = (timeDiff) / TimeUnit.MILLISECONDS.toNanos(1);
			double average = timeDiffMillis / (double) samplingFrequency;
			double frequency = 1000.0 / average;

			if (frequency < samplingFrequency - 5 || frequency > samplingFrequency + 5) {
				ErrorCode.Info.print("Frame rate is " + (int) frequency);
				if (frequency < samplingFrequency - 5 || frequency > samplingFrequency + 25) {
					result = false;
				}
			} else {
				result = true;
			}
		}

		prevSecTimestamp = currentNanoTime;

		return result;
	}

	/**
	 * run calls this on every tick, so a change of play switches the source on the next tick.
	 */
	private SensorProvider getSensorProvider() {
    	if(play)	{
    		return playbackSensorsProvider;
    	} else {
    		return androidSensorsProvider;
    	}
    }

	private boolean isValidSample()	{
    	long currentStamp = SystemClock.elapsedRealtime();
    	boolean result = (currentStamp - lastRunTimestamp > samplingPeriod-5) ? true : false;
    	
    	if (result) lastRunTimestamp = currentStamp;
    	return result;

    }

    /**
     * Pausing stops the scheduler outright, so no tick runs until resumeThread schedules a new
     * one.
     */
    private void pauseThread() {

    	synchronized (mPauseLock) {
    		stopScheduler();
            mPaused = true; 
		}

        Logger.log(TAG, "ResamplerService->pauseThread", Logger.DEBUG);
    }
	
	/**
	 * The lifecycle group filled here is what onStart starts with startAll and onStop stops with
	 * stopAll; only one cradle processor variant is added, chosen by gyroscope presence.
	 */
	private void registerComponents() {
		ComponentLifecycle.RESAMPLER.registerSingletonComponent(AccelerometerProcessor.class);
        ComponentLifecycle.RESAMPLER.registerSingletonComponent(EngineStateDetector.class);
        ComponentLifecycle.RESAMPLER.registerSingletonComponent(CradleService.class);

        if(AndroidSensorsProvider.hasGyroscope()) {
            ComponentLifecycle.RESAMPLER.registerSingletonComponent(CradleProcessor.class);
        } else {
            ComponentLifecycle.RESAMPLER.registerSingletonComponent(CradleProcessorWithoutGyroscope.class);
        }
		ComponentLifecycle.RESAMPLER.registerSingletonComponent(BearingProcessor.class);
		ComponentLifecycle.RESAMPLER.registerSingletonComponent(LocationProcessor.class);
		ComponentLifecycle.RESAMPLER.registerSingletonComponent(AndroidSensorsProvider.class);
		ComponentLifecycle.RESAMPLER.registerSingletonComponent(PlaybackSensorsProvider.class);
		ComponentLifecycle.RESAMPLER.registerSingletonComponent(DrivingEventDetection.class);
		ComponentLifecycle.RESAMPLER.registerSingletonComponent(VSPDrivingEventDetection.class);
		ComponentLifecycle.RESAMPLER.registerSingletonComponent(PostedSpeed.class);
		ComponentLifecycle.RESAMPLER.registerSingletonComponent(ForceProcessor.class);
		ComponentLifecycle.RESAMPLER.registerSingletonComponent(ForceProcessorShadow.class);
	}
	private void reset() {
	}
	
	private void resumeThread() {

		synchronized (mPauseLock) {
	            startScheduler();
	            mPaused = false;
	            mPauseLock.notify();
		}

        Logger.log(TAG, "ResamplerService->resumeThread", Logger.DEBUG);
    }

	/**
	 * The period must be nonzero because it divides one second: 40 gives 25, and anything above
	 * 1000 gives 0.
	 */
	private void setSamplingPeriod(int period) {
		samplingPeriod = period;
		samplingFrequency = (int)(TimeUnit.SECONDS.toMillis(1) / period);
	}
	
	/**
	 * Schedules run only when no task is pending, so repeated calls keep a single task; the first
	 * tick comes after one second.
	 */
	private void startScheduler() {
		if (executor == null)	{
			executor = new ScheduledThreadPoolExecutor(1, new ResampleThreadFactory());
		}

		if (mScheduledFuture == null) {
			if (!play) {
		        // A non-positive period falls back to 40 ms, because scheduleAtFixedRate rejects a
		        // period of zero or less.
		        mScheduledFuture = executor.scheduleAtFixedRate(this, 1000, (samplingPeriod > 0) ? samplingPeriod: DEFAULT_SAMPLING_PERIOD, TimeUnit.MILLISECONDS);
			}	else	{
		        // play is read only here, so a later change keeps the old period until the
		        // scheduler is restarted.
		        mScheduledFuture = executor.scheduleAtFixedRate(this, 1000, Configurator.get().getInteger("playbackSamplingPeriod"), TimeUnit.MILLISECONDS);
			}
		}
	}
	
	private void stopScheduler() {
		if (mScheduledFuture != null) mScheduledFuture.cancel(false);
		if (executor != null) executor.shutdown();
		
		// Both are cleared because a shut-down executor rejects new tasks, so startScheduler must
		// build a fresh one.
		mScheduledFuture = null;
		executor = null;
	}

	private void switchToSDKInternalSensorsInput() {
	}

	private ScheduledFuture<?> mScheduledFuture;

    static class ResampleThreadFactory implements ThreadFactory {

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r);
            thread.setDaemon(true);
            thread.setName("Resampler Thread");
            thread.setPriority(Thread.MAX_PRIORITY);
            return thread;
        }
    }

    /**
     * Resumes only when the service was started and is currently paused.
     */
    public void connected() {

        if (Configurator.get().getBoolean("bleMode")) {
			mBeaconDetected = true;
        }

		if (mPaused && active) {

			FeatureLogger.INSTANCE.log(FeatureLoggerType.Resampler, TAG, "Resampler RESUMED in broadCastIntentReceiver", 300);
        	resumeThread();
		}
    }

    /**
     * Unless the loop is already paused, resets the accelerometer's cradle state and then stops
     * the scheduler.
     */
    public void disconnected() {

		mBeaconDetected = false;

		if (!mPaused) {

			accelerometerProcessor.resetCradleProcessor();

			FeatureLogger.INSTANCE.log(FeatureLoggerType.Resampler, TAG, "Resampler PAUSED in broadCastIntentReceiver", 300);

        	pauseThread();

		}

    }

	public boolean isIgnoreLifecycle() {
		return ignoreLifecycle;
	}

	public boolean isRecord() {
		return record;
	}

	/**
	 * Returns false when the lifecycle is ignored, when the service is already active outside
	 * playback, or when deactivation was requested. In playback an active service may start again,
	 * and startScheduler then keeps its existing task.
	 */
	@Override
	protected synchronized boolean onStart() {

		Logger.log(TAG, "Inside onStart of ResamplerService", Logger.INFO);
					
		if (isIgnoreLifecycle()) {
			return false;
		}
	
		if (!play && active) {
			return false;
		}
		else if (mIsDeactivateRequiered) {
			return false;
		}

		ComponentLifecycle.RESAMPLER.startAll();
		
		samplingCounterInSec = 0;
		tripManagerAccessTimeStamp = 0;
		
		setSamplingPeriod(DEFAULT_SAMPLING_PERIOD);
		
        // In bleMode with no beacon yet, the branch below calls neither resume nor pause, so this
        // scheduler keeps running and mPaused is unchanged.
        startScheduler();
        reset();
        
        active = true;
        
		Log.ResamplerServiceStarted.print();
        
        if (Configurator.get().getBoolean("registered")) {
        	if (!Configurator.get().getBoolean("bleMode")) {
            	resumeThread();
        	}
        	else if (mBeaconDetected) {
            	resumeThread();
        	}
        }
        else {
        	pauseThread();
		}
        FeatureLogger.INSTANCE.log(FeatureLoggerType.Resampler, TAG, "Resampler has started", 800);

        return true;
	}
	
	/**
	 * Marks the service inactive before stopping the scheduler, so a concurrent connected cannot
	 * resume it.
	 */
	@Override
	protected boolean onStop() {
		Logger.log(TAG, "Inside onStop of ResamplerService", Logger.INFO);
		if (isIgnoreLifecycle()) {
			return false;
		}
		
		if (!active) {
			return false;
		}
		
		active = false;
			
		stopScheduler();			
		ComponentLifecycle.RESAMPLER.stopAll();			
		reset();
		
		Log.ResamplerServiceStopped.print();	
		FeatureLogger.INSTANCE.log(FeatureLoggerType.Resampler, TAG, "Resampler has stopped", 800);

		return true;
	}

	/**
	 * run compares wall-clock times, so after the clock jumps back the difference stays negative
	 * and the per-second work stalls; zeroing the stamp makes the next tick do that work at once.
	 */
	public void resetTimeStampsAfterTimeOrDateChange() {
		tripManagerAccessTimeStamp = 0;
		androidSensorsProvider.resetLastGoodGpsLocationTS();
	}

	/**
	 * Scheduled tick that does work only when MobileDutyStateEnum.isOnDuty accepts the configured
	 * dutyUiState.
	 */
	@Override
	public void run() {
		if (MobileDutyStateEnum.isOnDuty(Configurator.get().getInteger("dutyUiState"))) {
			// Every Throwable is caught because an exception escaping a scheduleAtFixedRate task
			// would cancel all later ticks.
			try {
				SensorProvider provider = getSensorProvider();
				if (provider.next()) {
					com.elrelia.mobile.asimov.be.sensors.SensorAllValues sensorValuesSnapshot = provider.getValue();

					if (play) {
						collectedValue = sensorValuesSnapshot; // Used for sending to sdk from playback
					}
					if (sensorValuesSnapshot.timestamp == 0) {
						CrashReporter.reportCrash(new Exception("Now timestamp is zero"));

					}
					mNow.setTimestamp(sensorValuesSnapshot.timestamp);

					// Live snapshots get the current trip state here, while recorded ones keep the
					// state stored in the recording.
					if (!play)    // Don't override in playback mode
					{
						sensorValuesSnapshot.sensorTripState.isActive = mTrip.isActive();
						sensorValuesSnapshot.sensorTripState.status = SensorValueStatus.ValueStatusValid;
					}

					if (play) {
						long stamp = SystemClock.elapsedRealtime();
						long diff = stamp - lastDalLocationUpdate;

						// At 40 ms per tick, for example, about one snapshot in 25 reaches Dal.
						if (diff > TIME_BETWEEN_DAL_UPDATES) {
							LatLng currLocation = new LatLng(sensorValuesSnapshot.position.latitude, sensorValuesSnapshot.position.longitude);
							double heading = sensorValuesSnapshot.bearing.bearing;
							double speed = sensorValuesSnapshot.speed.speed;

							Dal.getInstance().onLocationChangedFromRecording(currLocation, heading, speed);

							lastDalLocationUpdate = stamp;
						}
					}

					locationProcessor.process(sensorValuesSnapshot);
					bearingProcessor.process();

					if (record) {
						try {
							addToRecording(sensorValuesSnapshot);
						} catch (Exception e) {
							// record stays true, so later ticks still try to append.
							mTrip.stopTripRecordingToFileIfNeeded(EndTripReason.UNKNOWN);
							FeatureLogger.INSTANCE.log(FeatureLoggerType.Resampler, TAG, "Error adding to recording: " + e.getMessage(), 0);
						}
					}
					samplingCounterInSec++;

					// Gated by wall-clock time rather than tick count, so the trip checks run
					// about once per second whatever the period.
					long timeDiff = System.currentTimeMillis() - tripManagerAccessTimeStamp;
					if (timeDiff > TRIP_MANAGER_ACCESS_THESHOLD_IN_MILLIS) {
						tripManagerAccessTimeStamp = System.currentTimeMillis();
						calculateSampleRate();
						samplingCounterInSec = 0;

						mTripManagement.testConditions();
						mTrip.updateTripData();

						startupSecondsCounter++;

						// Counts the once-per-second passes, so this log appears about every 400
						// seconds.
						if (startupSecondsCounter % 400 == 0) {
							Logger.log(TAG, "TripManager.testConditions() accessed after: " + timeDiff + " milliseconds", Logger.FILE_ONLY);
							deviceService.printMemoryState(Log.MemoryStateEveryTenSec);
							startupSecondsCounter = 0;
						}
					}
				}
			} catch(Throwable e) {
				Logger.log(TAG, "Resampler loop crash with exception: " + e.getMessage(), Logger.FILE_ONLY);
			}
		}
	}
	
	public void setIgnoreLifecycle(boolean ignoreLifecycle) {
		this.ignoreLifecycle = ignoreLifecycle;
	}
	
	/**
	 * The providers and the SDK input are switched before play changes, so run reads the old
	 * source until then; the mode is also persisted.
	 */
	@Override
	public void setPlay(boolean play)     {

		if (play) {
			switchToSDKExternalSensorsInput();
			playbackSensorsProvider.startPlay();
			Configurator.get().updateConfigurationAndSyncToDB("isInPlaybackMode", Boolean.TRUE);
		}
		else {
			switchToSDKInternalSensorsInput();
			playbackSensorsProvider.stopPlay();
			Configurator.get().updateConfigurationAndSyncToDB("isInPlaybackMode", Boolean.FALSE);
		}

		this.play = play;
	}
	
	public void setRecord(boolean record) {
		playbackSensorsProvider.setRecord(record);
		androidSensorsProvider.setRecord(record);
		this.record = record;
	}

	/**
	 * Gives the Drive SDK a provider that it polls. Each poll converts collectedValue to the SDK's
	 * SensorAllValues type by a Gson round trip through JSON, then adds the current trip start and
	 * end flags and requests all modules.
	 */
	public void switchToSDKExternalSensorsInput() {

		Drive.INSTANCE.setSensorsProviderType(SensorsProviderType.ExternalWithInternalScheduler)
				.setExternalSensorsProvider(new IHostSensorsProvider() {
					final Gson gson = new Gson();
					@Override
					public SensorAllValues getSensorsRead() {
						String json = GsonInstrumentation.toJson(gson, collectedValue);
						SensorAllValues msg = GsonInstrumentation.fromJson(gson, json, SensorAllValues.class);

						ExternalLogicValue externalLogicSection = new ExternalLogicValue();
						DriveSdkExternalLogicManager driveSdkExternalLogicManager = DriveSdkExternalLogicManager.INSTANCE;
						externalLogicSection.setStartTripAllowed(driveSdkExternalLogicManager.getIsTripStartAllowed());
						externalLogicSection.setEndTripRequested(driveSdkExternalLogicManager.getIsTripEndRequested());
						msg.externalLogic = externalLogicSection;
						msg.workMode = WorkModeState.PROCESS_ALL_MODULES;
						return msg;
					}
				});
	}
}
