/*
 * Feeds the sensor pipeline from a recorded text file instead of live sensors, and can also write
 * such a file. Recording starts with setRecord(true), which opens sensors.rec under the profile
 * home; addToRecording then appends one Gson JSON line per SensorAllValues, and setRecord(false)
 * closes the file. Playback starts with startPlay, which opens the same file. Each next() call
 * reads one line and copies it into the shared value that getValue returns, then pushes the
 * recorded timestamp, battery state and activity into other services. End of file, a read error or
 * a file that failed to open all lead to stopPlay, which ends the trip once per run. A fixed route
 * table can also be stepped through about once per second to overwrite position, speed and bearing
 * in a value.
 */
package com.elrelia.mobile.asimov.be.sensors;

import android.content.ComponentName;
import android.content.Intent;

import com.google.android.gms.location.DetectedActivity;
import com.google.gson.Gson;
import com.google.inject.Inject;
import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.be.ed.processors.Now;
import com.elrelia.mobile.asimov.be.services.StateManagement;
import com.elrelia.mobile.asimov.be.services.powerManagment.GRPowerManager;
import com.elrelia.mobile.asimov.core.components.AbstractComponent;
import com.elrelia.mobile.asimov.core.error.ErrorCode;
import com.elrelia.mobile.asimov.core.services.ProfileService;
import com.elrelia.mobile.asimov.core.utilities.CrashReporter;
import com.elrelia.mobile.asimov.events.PlaybackEvent;
import com.elrelia.mobile.asimov.services.startTripServeces.inVehicleServices.googleActivityRecognizer.ActivityMonitor;
import com.elrelia.sdk.drive.Drive;
import com.elrelia.sdk.drive.sdkWrapper.enums.UserCommandManualTripEndReason;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.IOUtils;

/**
 * Sensor provider that is fed from a recorded file.
 */
@Instrumented
public class PlaybackSensorsProvider extends AbstractComponent implements SensorProvider {
	/**
	 * Recording and playback use this one file name under the profile home. setRecord(true)
	 * therefore truncates the same file that startPlay later reads, and each profile holds only
	 * one recording at a time.
	 */
	private static final String SENSOR_LOG_FILE = "sensors.rec";
	/**
	 * getValue hands out this long-lived instance. next() copies each parsed line into it rather
	 * than replacing it, so callers that kept the reference see each new reading in place. Before
	 * the first successful next() it holds whatever a fresh SensorAllValues holds.
	 */
	private SensorAllValues value = new SensorAllValues();
	
	/**
	 * These fields are filled by Guice field injection and stay null until the injector populates
	 * the instance. setRecord and startPlay dereference profileService and next() dereferences
	 * now, so all three need an injected instance. addToRecording checks stateManagement for null
	 * before using it.
	 */
	@Inject
	private StateManagement stateManagement;
	@Inject
	private ProfileService profileService;
	@Inject
	private Now now;
	
	/**
	 * Non-null only between a successful setRecord(true) and setRecord(false). While it is null,
	 * addToRecording drops values with no error.
	 */
	private FileWriter recorder;
	/**
	 * Set by a successful startPlay and cleared by stopPlay. null means there is no playback
	 * source, and next() treats that as the end of playback.
	 */
	private BufferedReader reader;

	/**
	 * One Gson instance serves both writing and reading. The file format is therefore Gson's
	 * default reflective mapping of SensorAllValues, and renaming a field changes what older
	 * recordings map to.
	 */
	private Gson gson = new Gson();
	/**
	 * Set by startPlay and cleared by stopPlay's end-of-playback block. This makes that block run
	 * at most once per startPlay, however often stopPlay is called.
	 */
	private boolean running;
	/**
	 * Counts the reads since the last startPlay, including the final null read at end of file.
	 */
	private int lineCount;
	private boolean mIsFirstTimeInfoGrabbed = false;
	/**
	 * Route table stepped through by injectMockLocation. It stays empty until createMockLocation
	 * fills it, and each call to createMockLocation appends another full copy.
	 */
	private final ArrayList<MockPump> locations = new ArrayList<MockPump>();

	/**
	 * Static copy of lineCount, so getPlaybackLineCounter can report progress without a reference
	 * to the instance. With more than one instance, the value comes from whichever instance read a
	 * line last.
	 */
	private static int lineCountForDebugPrints;

	/**
	 * Sends one played-back line and an end flag as an explicit broadcast to a fixed receiver
	 * class in another application package, using the context obtained from Application.
	 */
	private void broadcastToSdkProject(String str, boolean isLastLine) {
		Intent intent = new Intent();
		// Without this flag Android does not deliver broadcasts to applications in the stopped
		// state, such as one that was installed but never launched.
		intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
		// The receiver reads these extras by key, so the names "isPlayBackDone" and "line" must
		// match what the receiving class looks up.
		intent.putExtra("isPlayBackDone", isLastLine);
		intent.putExtra("line", str);
		// setComponent makes the intent explicit, so only that one class is targeted. Nothing here
		// reports whether delivery happened.
		intent.setComponent(new ComponentName("com.elrelia.sdk.demo", "com.elrelia.sdk.demo.broadcasts.PlayBackLineReceiver"));
		// sendBroadcast is asynchronous and returns before any receiver runs.
		Application.getContextFromApplicationClass().sendBroadcast(intent);
	}

	/**
	 * Line limit for one recording: 2 hours is 7200 seconds, and 7200 times 25 gives 180000 lines.
	 */
	private static final long MAX_RECORDING_SIZE = TimeUnit.HOURS.toSeconds(2) * 25; // two hours roughly
	/**
	 * Lines written since the last setRecord(true), compared against MAX_RECORDING_SIZE after
	 * every write.
	 */
	private int recordLength;
	
	/**
	 * Just injects the sensor value into the recorder.
	 * @param value
	 * @throws IOException
	 */
	public void addToRecording(SensorAllValues value) throws IOException {
		// A value offered while no recording is open is silently dropped. An IOException from the
		// writer propagates to the caller, and recordLength is then not advanced, because the
		// increment follows both writes.
		if(recorder != null) {
			// Gson's default output is compact JSON with no raw line breaks; line breaks inside
			// strings are escaped. Each value therefore occupies exactly one line, which next()
			// relies on by reading with readLine.
			recorder.write(gson.toJson(value));
			recorder.write("\n");
			recordLength ++;

			// The comparison is strict, so the first stop request comes after the 180001st line is
			// written. recorder is not cleared here, so while it stays open every further write
			// repeats the stopRecord call.
			if(recordLength > MAX_RECORDING_SIZE) {
				// Until injection has run, stateManagement is null. In that case the limit passes
				// with no stop request and writing simply continues.
				if(stateManagement!=null){
					stateManagement.stopRecord();
				}
			}
		}
		
	}
	
	@Override
	public SensorAllValues getValue() {
		// Returns the shared instance itself, not a copy, so its contents change on the next
		// successful next().
		return value;
	}
	
	/**
	 * Wall-clock time in milliseconds of the last advance through locations. Because it starts at
	 * 0, the first injectMockLocation call takes the advancing branch for any current clock
	 * reading.
	 */
	private long mockLoactionGrabTS = 0;
	/**
	 * Index into locations of the entry the next advance applies. The wrap in injectMockLocation
	 * keeps it between 0 and locations.size() - 1.
	 */
	private int posIndex = 0;
	/**
	 * A fixed in-vehicle activity at confidence 100, built once when the provider is created.
	 */
	private DetectedActivity default_activity = new DetectedActivity(DetectedActivity.IN_VEHICLE, 100);

	/**
	 * Overwrites the position, both speed fields and the bearing of the given value from the route
	 * table; other fields are left untouched. It advances at most one entry per call, and only
	 * when more than 1000 ms have passed since the last advance. locations must be non-empty,
	 * otherwise get(posIndex) throws IndexOutOfBoundsException, so createMockLocation has to run
	 * first.
	 */
	private void injectMockLocation(SensorAllValues value) {
		// The test is strictly greater than. With the last advance at 10000 ms, a call at 11000
		// stays in the else branch and a call at 11001 advances. Calls five seconds apart still
		// advance only one entry, so the route moves at the call rate, capped at one entry per
		// second.
		if (System.currentTimeMillis() - mockLoactionGrabTS > 1000) {
			// we are in a new second
			mockLoactionGrabTS = System.currentTimeMillis();
			// Read before posIndex moves, so this branch applies the entry that the previous
			// advance left posIndex pointing at.
			MockPump mockPump = locations.get(posIndex);

			value.position.latitude = mockPump.lat;
			value.position.longitude = mockPump.lng;
			value.speed.speed = mockPump.speed;
			value.speed.rawSpeed = mockPump.speed;

			value.bearing.bearing = mockPump.heading;
			// The index is advanced after applying. The else branch keeps applying the entry at
			// the new index until the next advance.
			posIndex++;

			// Wraps back to the first entry. With 692 entries, index 691 is applied, posIndex
			// becomes 692, equals size and is reset to 0, so the route restarts from its
			// beginning.
			if (posIndex == locations.size()) {
				posIndex = 0;
			}

		} else {
			// Calls within the same second apply the entry at the current posIndex without moving
			// it. Trace: the first call applies entry 0 and sets posIndex to 1; calls within the
			// next second apply entry 1; the next advance applies entry 1 again and moves posIndex
			// to 2.
			MockPump mockPump = locations.get(posIndex);

			value.position.latitude = mockPump.lat;
			value.position.longitude = mockPump.lng;
			value.speed.speed = mockPump.speed;
			value.speed.rawSpeed = mockPump.speed;

			value.bearing.bearing = mockPump.heading;
		}
	}

	/**
	 * One route point. injectMockLocation copies lat, lng, speed and heading into SensorAllValues
	 * with no conversion. The fields are public and mutable, so changing an entry after it is
	 * added changes later playback of the route.
	 */
	public static class MockPump {
		public double lat = 0;
		public double lng = 0;
		public double speed = 0;
		public double heading = 0;

		/**
		 * This is the only constructor and it assigns all four fields, so the zero initialisers
		 * above never survive construction.
		 */
		public MockPump(double lat, double lng, double speed, double heading){
			this.lat = lat;
			this.lng = lng;
			this.speed = speed;
			this.heading = heading;
		}
	}

	@Override
	public boolean next() {
		String str = "";
		// Reached after stopPlay has closed the reader, or when startPlay failed to open the file.
		// stopPlay still runs its end-of-playback block if running is set; otherwise it only
		// closes a null reader.
		if(reader == null) {
			stopPlay();
			return false;
		}
		try {
			// readLine blocks until a full line or end of file is available, and returns the line
			// without its terminator.
			str = reader.readLine();
			// Pre-increment, so the first line read sets the count to 1. The count also rises on
			// the null read at end of file, so a three-line file ends with lineCount 4.
			lineCountForDebugPrints = ++lineCount;
			// Progress is logged every 500 reads, for example at reads 500, 1000 and 1500.
			if(lineCount % 500 == 0) {
				ErrorCode.Info.print("Playback on line " + lineCount);
			}
		}catch (IOException e) {
			// readLine threw before the increment, so lineCount here is the number of the last
			// line read successfully, not the one that failed.
			ErrorCode.Error.print("Unable to read from sensor file (line# " + lineCount + ")" , e);
			CrashReporter.reportCrash(e);
			// The first read error ends playback with no retry; the caller sees false, just as at
			// end of file.
			stopPlay();
			return false;
		}

		// readLine returns null at end of file; any other result is one recorded JSON line.
		if(str != null ){

			// Parses into a fresh object for each line. A line that is not valid JSON for
			// SensorAllValues makes Gson throw JsonSyntaxException. It is not caught here, so it
			// leaves next() without stopPlay being called.
			SensorAllValues value = gson.fromJson(str, SensorAllValues.class);
			// Copies into the shared field instead of replacing the reference, so a value obtained
			// earlier from getValue reflects this line. All reads below use this.value, not the
			// parsed local.
			value.copyTo(this.value, true);

			// we assume the time was updated when recording

			now.setTimestamp(this.value.timestamp);


			// Pushes the recorded battery state to the power manager. Charging is true only for
			// DeviceBatteryStateCharging, so any other recorded state counts as not charging. If
			// batteryLevel is a floating type, the (int) cast drops the fraction, so 87.9 becomes
			// 87.
			GRPowerManager.INSTANCE.pushRecordingInput(this.value.battery.batteryState == DeviceBatteryState.DeviceBatteryStateCharging, (int)this.value.battery.batteryLevel);
			// Maps the recorded activity-detector state and confidence to a Play services
			// DetectedActivity. The confidence goes through the same (int) cast, so 99.6 becomes
			// 99.
			final DetectedActivity activityMonitorByCppValue = ActivityDetectorState.getActivityMonitorByCppValue(this.value.activityDetector.state, (int)this.value.confidence);
			// Injects the activity into the shared ActivityMonitor singleton, so the recorded
			// activity reaches whatever listens to that monitor.
			ActivityMonitor.getInstance().inject(activityMonitorByCppValue);
			return true;

		} else {
			// End of file. stopPlay closes the reader and, if running is set, ends the trip; later
			// calls return through the null-reader check above.
			stopPlay();
			return false;
		}
	}
	
	@Override
	protected boolean onStart() {
		return true;
	}

	@Override
	protected boolean onStop() {
		return true;
	}
	
	/**
	 * true opens a new recording and false closes the current one. Values written in between come
	 * from addToRecording.
	 */
	public void setRecord(boolean state) {
		if(state) {
			ErrorCode.Info.print("Starting to record");
			try {
				// This is the same path startPlay opens, so a playback started later replays this
				// recording.
				File rec = new File(profileService.getProfileHome(), SENSOR_LOG_FILE);
				// FileWriter is opened without append, so any existing sensors.rec is emptied and
				// its earlier recording is lost.
				this.recorder = new FileWriter(rec);
				// The counter restarts so the 180000-line limit applies to each recording
				// separately.
				this.recordLength = 0;
			}catch (IOException e) {
				// If opening fails, recorder keeps its previous value and recordLength is
				// unchanged. With no earlier recorder, addToRecording then drops every value.
				ErrorCode.Error.print("Unable to open record file", e);
			}
		}else {
			ErrorCode.Info.print("Stop recording");
			// closeQuietly flushes and closes the writer, accepts null and swallows any
			// IOException. Calling setRecord(false) twice, or with no recording open, raises no
			// error.
			IOUtils.closeQuietly(this.recorder);
			// Once the reference is cleared, addToRecording drops further values until the next
			// setRecord(true).
			this.recorder = null;
		}
	}
	
	/**
	 * Resets the counters and opens sensors.rec for reading. running is set even when opening
	 * fails, so the first next() finds reader null and stopPlay runs the end-of-playback block.
	 */
	public void startPlay() {
		File rec = new File(profileService.getProfileHome(), SENSOR_LOG_FILE);
		// Both counters restart, so progress logs and getPlaybackLineCounter count from the start
		// of this run.
		lineCount  = 0;
		lineCountForDebugPrints = 0;
		ErrorCode.Info.print("Playback started");
		
		try {
			// FileReader uses the platform default charset, which is UTF-8 on Android. Reading
			// line by line matches the one-object-per-line format written by addToRecording.
			this.reader = new BufferedReader(new FileReader(rec));
			// The playback event is posted only once the file has opened, so a failed start posts
			// none.
			PlaybackEvent.postEvent(true);


		}catch (IOException e) {
			ErrorCode.Error.print("Unable to open sensor log file", e);
			// Makes next() see no source after a failed open, even if a reader from an earlier run
			// was still set.
			this.reader = null;
			CrashReporter.reportCrash(e);
		}

		// Placed after the try so that both outcomes leave running true, which stopPlay needs in
		// order to run its block once.
		this.running = true;
	}
	
	/**
	 * synchronized so that two concurrent calls cannot both pass the running check and end the
	 * trip twice.
	 */
	public synchronized void stopPlay() {

		// The reader is closed and cleared first, so it is released whether or not playback was
		// marked running; closeQuietly accepts a null reader.
		IOUtils.closeQuietly(reader);
		reader = null;

		if (this.running) {
			ErrorCode.Info.print("Playback stopping");
			// Notifies the data layer that playback ended, then finishes the trip with the manual
			// end reason. running is cleared only after both calls, so if either throws, running
			// stays true and a later stopPlay repeats them.
			Dal.getInstance().onPlaybackEnded();
			Drive.INSTANCE.tripFinished(UserCommandManualTripEndReason.ManualTripEnd);
			this.running = false;
		}

	}

	/**
	 * Appends the built-in route in list order, which is the order injectMockLocation plays it;
	 * one call adds 692 entries. Nothing here clears the list, so a second call makes each loop
	 * play the route twice.
	 */
	private void createMockLocation() {
		// injectMockLocation applies this first entry, at speed 0, on its first call.
		locations.add(new MockPump(24.46722, 54.34518, 00.00, 00.00));
		// Four identical entries in a row, so the applied position and speed stay the same for
		// four advances.
		locations.add(new MockPump(24.46783, 54.34465, 61.00, 00.00));
		locations.add(new MockPump(24.46783, 54.34465, 61.00, 00.00));
		locations.add(new MockPump(24.46783, 54.34465, 61.00, 00.00));
		locations.add(new MockPump(24.46783, 54.34465, 61.00, 00.00));
		// The position changes by a large step from the previous entry with no points in between,
		// so the applied position moves in one advance.
		locations.add(new MockPump(24.45887, 54.32077, 06.00, 316.00));
		// Twelve identical entries with speed 6 and heading 0, so the position is held and bearing
		// is 0 for twelve advances.
		locations.add(new MockPump(24.45887, 54.32077, 06.00, 00.00));
		locations.add(new MockPump(24.45887, 54.32077, 06.00, 00.00));
		locations.add(new MockPump(24.45887, 54.32077, 06.00, 00.00));
		locations.add(new MockPump(24.45887, 54.32077, 06.00, 00.00));
		locations.add(new MockPump(24.45887, 54.32077, 06.00, 00.00));
		locations.add(new MockPump(24.45887, 54.32077, 06.00, 00.00));
		locations.add(new MockPump(24.45887, 54.32077, 06.00, 00.00));
		locations.add(new MockPump(24.45887, 54.32077, 06.00, 00.00));
		locations.add(new MockPump(24.45887, 54.32077, 06.00, 00.00));
		locations.add(new MockPump(24.45887, 54.32077, 06.00, 00.00));
		locations.add(new MockPump(24.45887, 54.32077, 06.00, 00.00));
		locations.add(new MockPump(24.45887, 54.32077, 06.00, 00.00));
		locations.add(new MockPump(24.45837, 54.32068, 01.00, 00.00));
		locations.add(new MockPump(24.45845, 54.32075, 01.00, 00.00));
		locations.add(new MockPump(24.45845, 54.32073, 00.00, 22.00));
		locations.add(new MockPump(24.45850, 54.32068, 11.00, 348.00));
		locations.add(new MockPump(24.45913, 54.32045, 05.00, 350.00));
		locations.add(new MockPump(24.45947, 54.32062, 12.00, 332.00));
		locations.add(new MockPump(24.45984, 54.32094, 32.00, 48.00));
		locations.add(new MockPump(24.46017, 54.32134, 43.00, 48.00));
		locations.add(new MockPump(24.46054, 54.32188, 37.00, 70.00));
		locations.add(new MockPump(24.46056, 54.32243, 44.00, 98.00));
		locations.add(new MockPump(24.45991, 54.32516, 54.00, 104.00));
		locations.add(new MockPump(24.45956, 54.32663, 34.00, 104.00));
		locations.add(new MockPump(24.45889, 54.32954, 57.00, 104.00));
		locations.add(new MockPump(24.45865, 54.33078, 46.00, 104.00));
		locations.add(new MockPump(24.45797, 54.33372, 65.00, 104.00));
		locations.add(new MockPump(24.45754, 54.33555, 63.00, 104.00));
		locations.add(new MockPump(24.45686, 54.33849, 66.00, 106.00));
		locations.add(new MockPump(24.45636, 54.34053, 65.00, 104.00));
		locations.add(new MockPump(24.45585, 54.34340, 68.00, 102.00));
		locations.add(new MockPump(24.45523, 54.34587, 67.00, 106.00));
		locations.add(new MockPump(24.45452, 54.34882, 73.00, 104.00));
		locations.add(new MockPump(24.45386, 54.35152, 74.00, 108.00));
		locations.add(new MockPump(24.45344, 54.35284, 70.00, 124.00));
		locations.add(new MockPump(24.45153, 54.35468, 72.00, 140.00));
		locations.add(new MockPump(24.45027, 54.35576, 72.00, 140.00));
		locations.add(new MockPump(24.44825, 54.35763, 24.00, 138.00));
		locations.add(new MockPump(24.44798, 54.35789, 03.00, 140.00));
		locations.add(new MockPump(24.44662, 54.35920, 65.00, 138.00));
		locations.add(new MockPump(24.44457, 54.36118, 60.00, 140.00));
		locations.add(new MockPump(24.44317, 54.36256, 49.00, 136.00));
		locations.add(new MockPump(24.44111, 54.36455, 73.00, 138.00));
		locations.add(new MockPump(24.43936, 54.36624, 72.00, 138.00));
		locations.add(new MockPump(24.43739, 54.36815, 37.00, 138.00));
		locations.add(new MockPump(24.43627, 54.36922, 70.00, 138.00));
		locations.add(new MockPump(24.43418, 54.37123, 74.00, 138.00));
		locations.add(new MockPump(24.43227, 54.37307, 57.00, 138.00));
		locations.add(new MockPump(24.43186, 54.37355, 32.00, 116.00));
		locations.add(new MockPump(24.43206, 54.37397, 49.00, 54.00));
		locations.add(new MockPump(24.43374, 54.37627, 52.00, 54.00));
		locations.add(new MockPump(24.43386, 54.37657, 43.00, 82.00));
		locations.add(new MockPump(24.43374, 54.37705, 51.00, 124.00));
		locations.add(new MockPump(24.43230, 54.37967, 93.00, 112.00));
		locations.add(new MockPump(24.43159, 54.38252, 90.00, 102.00));
		locations.add(new MockPump(24.43100, 54.38545, 91.00, 104.00));
		locations.add(new MockPump(24.43033, 54.38830, 89.00, 104.00));
		locations.add(new MockPump(24.42998, 54.38968, 88.00, 106.00));
		locations.add(new MockPump(24.42920, 54.39251, 91.00, 106.00));
		locations.add(new MockPump(24.42840, 54.39541, 94.00, 108.00));
		locations.add(new MockPump(24.42799, 54.39691, 96.00, 106.00));
		locations.add(new MockPump(24.42722, 54.39970, 94.00, 106.00));
		locations.add(new MockPump(24.42646, 54.40242, 96.00, 106.00));
		locations.add(new MockPump(24.42591, 54.40446, 98.00, 106.00));
		locations.add(new MockPump(24.42512, 54.40730, 98.00, 108.00));
		locations.add(new MockPump(24.42433, 54.41012, 98.00, 106.00));
		locations.add(new MockPump(24.42376, 54.41219, 99.00, 106.00));
		locations.add(new MockPump(24.42295, 54.41505, 98.00, 108.00));
		locations.add(new MockPump(24.42220, 54.41783, 94.00, 106.00));
		locations.add(new MockPump(24.42166, 54.41978, 92.00, 106.00));
		locations.add(new MockPump(24.42087, 54.42270, 89.00, 106.00));
		locations.add(new MockPump(24.42007, 54.42554, 94.00, 108.00));
		locations.add(new MockPump(24.41967, 54.42703, 96.00, 106.00));
		locations.add(new MockPump(24.41888, 54.42981, 95.00, 108.00));
		locations.add(new MockPump(24.41792, 54.43271, 94.00, 110.00));
		locations.add(new MockPump(24.41738, 54.43439, 93.00, 108.00));
		locations.add(new MockPump(24.41655, 54.43735, 94.00, 108.00));
		locations.add(new MockPump(24.41572, 54.44029, 95.00, 106.00));
		locations.add(new MockPump(24.41541, 54.44181, 94.00, 102.00));
		locations.add(new MockPump(24.41483, 54.44463, 97.00, 106.00));
		locations.add(new MockPump(24.41404, 54.44744, 99.00, 106.00));
		locations.add(new MockPump(24.41348, 54.44950, 97.00, 106.00));
		locations.add(new MockPump(24.41270, 54.45231, 97.00, 108.00));
		locations.add(new MockPump(24.41191, 54.45515, 101.00, 108.00));
		locations.add(new MockPump(24.41131, 54.45726, 104.00, 108.00));
		locations.add(new MockPump(24.41054, 54.46005, 104.00, 108.00));
		locations.add(new MockPump(24.40972, 54.46300, 101.00, 106.00));
		locations.add(new MockPump(24.40907, 54.46530, 99.00, 108.00));
		locations.add(new MockPump(24.40819, 54.46817, 96.00, 106.00));
		locations.add(new MockPump(24.40738, 54.47110, 89.00, 108.00));
		// This entry is out of sequence with its neighbours. The applied position steps back for
		// one advance and then forward again on the next.
		locations.add(new MockPump(24.41440, 54.44590, 98.00, 106.00));
		locations.add(new MockPump(24.40684, 54.47312, 83.00, 106.00));
		locations.add(new MockPump(24.40600, 54.47938, 83.00, 106.00));
		locations.add(new MockPump(24.41447, 54.47938, 98.00, 106.00));
		locations.add(new MockPump(24.40525, 54.47938, 78.00, 110.00));
		locations.add(new MockPump(24.40495, 54.47938, 54.00, 118.00));
		locations.add(new MockPump(24.40461, 54.47978, 52.00, 148.00));
		locations.add(new MockPump(24.40410, 54.47992, 57.00, 180.00));
		locations.add(new MockPump(24.40356, 54.47972, 59.00, 216.00));
		locations.add(new MockPump(24.40324, 54.47922, 59.00, 252.00));
		locations.add(new MockPump(24.40322, 54.47873, 59.00, 278.00));
		locations.add(new MockPump(24.40349, 54.47817, 60.00, 308.00));
		locations.add(new MockPump(24.40394, 54.47776, 61.00, 326.00));
		locations.add(new MockPump(24.40434, 54.47755, 63.00, 340.00));
		locations.add(new MockPump(24.40481, 54.47744, 65.00, 356.00));
		locations.add(new MockPump(24.40543, 54.47750, 67.00, 14.00));
		locations.add(new MockPump(24.40804, 54.47836, 75.00, 14.00));
		locations.add(new MockPump(24.40956, 54.47860, 80.00, 02.00));
		locations.add(new MockPump(24.41236, 54.47835, 83.00, 356.00));
		locations.add(new MockPump(24.41513, 54.47808, 84.00, 356.00));
		locations.add(new MockPump(24.41556, 54.47803, 87.00, 356.00));
		locations.add(new MockPump(24.41842, 54.47775, 98.00, 356.00));
		locations.add(new MockPump(24.42115, 54.47753, 92.00, 352.00));
		locations.add(new MockPump(24.42245, 54.47739, 84.00, 06.00));
		locations.add(new MockPump(24.42323, 54.47770, 81.00, 24.00));
		locations.add(new MockPump(24.42389, 54.47820, 82.00, 42.00));
		locations.add(new MockPump(24.42438, 54.47889, 82.00, 60.00));
		locations.add(new MockPump(24.42465, 54.47973, 83.00, 80.00));
		locations.add(new MockPump(24.42464, 54.48085, 85.00, 94.00));
		locations.add(new MockPump(24.42436, 54.48312, 102.00, 98.00));
		locations.add(new MockPump(24.42387, 54.48623, 104.00, 100.00));
		locations.add(new MockPump(24.42343, 54.48928, 102.00, 100.00));
		locations.add(new MockPump(24.42309, 54.49150, 106.00, 100.00));
		locations.add(new MockPump(24.42266, 54.49442, 107.00, 98.00));
		locations.add(new MockPump(24.42235, 54.49728, 106.00, 96.00));
		locations.add(new MockPump(24.42217, 54.50017, 106.00, 92.00));
		locations.add(new MockPump(24.42210, 54.50330, 103.00, 90.00));
		locations.add(new MockPump(24.42215, 54.50642, 104.00, 90.00));
		locations.add(new MockPump(24.42220, 54.50872, 107.00, 88.00));
		locations.add(new MockPump(24.42219, 54.51177, 107.00, 92.00));
		locations.add(new MockPump(24.42209, 54.51468, 110.00, 94.00));
		locations.add(new MockPump(24.42201, 54.51771, 113.00, 86.00));
		locations.add(new MockPump(24.42252, 54.52079, 114.00, 74.00));
		locations.add(new MockPump(24.42337, 54.52377, 114.00, 72.00));
		locations.add(new MockPump(24.42422, 54.52673, 112.00, 72.00));
		locations.add(new MockPump(24.42508, 54.52979, 118.00, 72.00));
		locations.add(new MockPump(24.42585, 54.53252, 119.00, 72.00));
		locations.add(new MockPump(24.42669, 54.53546, 127.00, 72.00));
		locations.add(new MockPump(24.42688, 54.53609, 127.00, 74.00));
		locations.add(new MockPump(24.42766, 54.53887, 136.00, 72.00));
		locations.add(new MockPump(24.42844, 54.54164, 133.00, 72.00));
		locations.add(new MockPump(24.42923, 54.54441, 131.00, 72.00));
		locations.add(new MockPump(24.42980, 54.54643, 126.00, 72.00));
		locations.add(new MockPump(24.43065, 54.54944, 129.00, 74.00));
		locations.add(new MockPump(24.43151, 54.55250, 130.00, 72.00));
		locations.add(new MockPump(24.43238, 54.55555, 128.00, 72.00));
		locations.add(new MockPump(24.43266, 54.55652, 126.00, 72.00));
		locations.add(new MockPump(24.43351, 54.55954, 126.00, 72.00));
		locations.add(new MockPump(24.43434, 54.56245, 125.00, 72.00));
		locations.add(new MockPump(24.43516, 54.56535, 129.00, 72.00));
		locations.add(new MockPump(24.43544, 54.56637, 128.00, 74.00));
		locations.add(new MockPump(24.43624, 54.56927, 119.00, 72.00));
		locations.add(new MockPump(24.43703, 54.57207, 116.00, 72.00));
		locations.add(new MockPump(24.43784, 54.57500, 111.00, 72.00));
		locations.add(new MockPump(24.43801, 54.57557, 111.00, 72.00));
		locations.add(new MockPump(24.43884, 54.57855, 113.00, 72.00));
		locations.add(new MockPump(24.43965, 54.58141, 108.00, 72.00));
		locations.add(new MockPump(24.44050, 54.58429, 115.00, 72.00));
		locations.add(new MockPump(24.44136, 54.58732, 114.00, 72.00));
		locations.add(new MockPump(24.44221, 54.59033, 114.00, 72.00));
		locations.add(new MockPump(24.44304, 54.59323, 111.00, 72.00));
		locations.add(new MockPump(24.44387, 54.59618, 112.00, 72.00));
		locations.add(new MockPump(24.44470, 54.59912, 114.00, 74.00));
		locations.add(new MockPump(24.44551, 54.60214, 114.00, 72.00));
		locations.add(new MockPump(24.44637, 54.60513, 111.00, 74.00));
		locations.add(new MockPump(24.44717, 54.60801, 110.00, 72.00));
		locations.add(new MockPump(24.44798, 54.61089, 111.00, 72.00));
		locations.add(new MockPump(24.44880, 54.61377, 108.00, 74.00));
		locations.add(new MockPump(24.44965, 54.61661, 111.00, 68.00));
		locations.add(new MockPump(24.45094, 54.61935, 112.00, 60.00));
		locations.add(new MockPump(24.45265, 54.62191, 119.00, 50.00));
		locations.add(new MockPump(24.45448, 54.62395, 112.00, 42.00));
		locations.add(new MockPump(24.45672, 54.62581, 113.00, 32.00));
		locations.add(new MockPump(24.45927, 54.62729, 116.00, 24.00));
		locations.add(new MockPump(24.46179, 54.62828, 122.00, 18.00));
		locations.add(new MockPump(24.46440, 54.62926, 122.00, 20.00));
		locations.add(new MockPump(24.46495, 54.62948, 121.00, 20.00));
		locations.add(new MockPump(24.46744, 54.63076, 122.00, 30.00));
		locations.add(new MockPump(24.46974, 54.63243, 121.00, 36.00));
		locations.add(new MockPump(24.47194, 54.63411, 120.00, 34.00));
		locations.add(new MockPump(24.47268, 54.63467, 120.00, 36.00));
		locations.add(new MockPump(24.47489, 54.63636, 117.00, 36.00));
		locations.add(new MockPump(24.47707, 54.63803, 121.00, 36.00));
		locations.add(new MockPump(24.47933, 54.63978, 125.00, 36.00));
		locations.add(new MockPump(24.48010, 54.64037, 125.00, 36.00));
		locations.add(new MockPump(24.48242, 54.64216, 123.00, 36.00));
		locations.add(new MockPump(24.48466, 54.64386, 120.00, 34.00));
		locations.add(new MockPump(24.48682, 54.64554, 118.00, 34.00));
		locations.add(new MockPump(24.48755, 54.64609, 118.00, 34.00));
		locations.add(new MockPump(24.48977, 54.64780, 118.00, 36.00));
		locations.add(new MockPump(24.49198, 54.64951, 124.00, 36.00));
		locations.add(new MockPump(24.49432, 54.65129, 127.00, 36.00));
		locations.add(new MockPump(24.49508, 54.65189, 127.00, 36.00));
		locations.add(new MockPump(24.49741, 54.65369, 124.00, 36.00));
		locations.add(new MockPump(24.49972, 54.65547, 127.00, 36.00));
		locations.add(new MockPump(24.50209, 54.65730, 130.00, 34.00));
		locations.add(new MockPump(24.50289, 54.65789, 126.00, 34.00));
		locations.add(new MockPump(24.50529, 54.65973, 132.00, 34.00));
		locations.add(new MockPump(24.50744, 54.66139, 134.00, 34.00));
		locations.add(new MockPump(24.50958, 54.66301, 129.00, 34.00));
		locations.add(new MockPump(24.51088, 54.66399, 124.00, 34.00));
		locations.add(new MockPump(24.51324, 54.66581, 126.00, 34.00));
		// This entry and the one two lines below have heading 0 between neighbours near 34 to 36,
		// so bearing drops to 0 for one advance and then returns.
		locations.add(new MockPump(24.51451, 54.66677, 128.00, 00.00));
		locations.add(new MockPump(24.51560, 54.66761, 129.00, 36.00));
		locations.add(new MockPump(24.51610, 54.66799, 129.00, 00.00));
		locations.add(new MockPump(24.51798, 54.66944, 131.00, 34.00));
		locations.add(new MockPump(24.51878, 54.67005, 133.00, 34.00));
		locations.add(new MockPump(24.52120, 54.67190, 125.00, 36.00));
		locations.add(new MockPump(24.52344, 54.67363, 120.00, 36.00));
		locations.add(new MockPump(24.52568, 54.67536, 122.00, 36.00));
		locations.add(new MockPump(24.52644, 54.67593, 123.00, 36.00));
		locations.add(new MockPump(24.52878, 54.67774, 124.00, 36.00));
		locations.add(new MockPump(24.53109, 54.67950, 126.00, 34.00));
		locations.add(new MockPump(24.53335, 54.68124, 123.00, 36.00));
		locations.add(new MockPump(24.53410, 54.68182, 123.00, 36.00));
		locations.add(new MockPump(24.53642, 54.68361, 125.00, 36.00));
		locations.add(new MockPump(24.53868, 54.68538, 123.00, 38.00));
		locations.add(new MockPump(24.54079, 54.68710, 112.00, 40.00));
		locations.add(new MockPump(24.54140, 54.68770, 113.00, 42.00));
		locations.add(new MockPump(24.54336, 54.68999, 116.00, 50.00));
		locations.add(new MockPump(24.54519, 54.69215, 122.00, 42.00));
		locations.add(new MockPump(24.54744, 54.69369, 117.00, 24.00));
		locations.add(new MockPump(24.54798, 54.69395, 117.00, 22.00));
		locations.add(new MockPump(24.55084, 54.69463, 114.00, 06.00));
		locations.add(new MockPump(24.55361, 54.69493, 111.00, 06.00));
		locations.add(new MockPump(24.55636, 54.69523, 110.00, 06.00));
		locations.add(new MockPump(24.55909, 54.69557, 109.00, 06.00));
		locations.add(new MockPump(24.56186, 54.69588, 114.00, 06.00));
		locations.add(new MockPump(24.56470, 54.69619, 113.00, 06.00));
		locations.add(new MockPump(24.56750, 54.69649, 112.00, 06.00));
		locations.add(new MockPump(24.57031, 54.69680, 111.00, 06.00));
		locations.add(new MockPump(24.57312, 54.69709, 118.00, 04.00));
		locations.add(new MockPump(24.57580, 54.69742, 116.00, 10.00));
		locations.add(new MockPump(24.57837, 54.69814, 119.00, 18.00));
		locations.add(new MockPump(24.58092, 54.69921, 124.00, 22.00));
		locations.add(new MockPump(24.58176, 54.69957, 125.00, 22.00));
		locations.add(new MockPump(24.58445, 54.70076, 128.00, 22.00));
		locations.add(new MockPump(24.58686, 54.70183, 132.00, 22.00));
		locations.add(new MockPump(24.58925, 54.70291, 132.00, 22.00));
		locations.add(new MockPump(24.59077, 54.70359, 130.00, 22.00));
		locations.add(new MockPump(24.59351, 54.70481, 129.00, 22.00));
		locations.add(new MockPump(24.59618, 54.70601, 128.00, 22.00));
		locations.add(new MockPump(24.59886, 54.70722, 130.00, 22.00));
		locations.add(new MockPump(24.59976, 54.70761, 130.00, 22.00));
		locations.add(new MockPump(24.60249, 54.70883, 128.00, 22.00));
		locations.add(new MockPump(24.60518, 54.71004, 130.00, 22.00));
		locations.add(new MockPump(24.60779, 54.71121, 123.00, 22.00));
		locations.add(new MockPump(24.60866, 54.71160, 127.00, 22.00));
		locations.add(new MockPump(24.61136, 54.71281, 129.00, 22.00));
		locations.add(new MockPump(24.61405, 54.71402, 130.00, 22.00));
		locations.add(new MockPump(24.61673, 54.71521, 128.00, 22.00));
		locations.add(new MockPump(24.61761, 54.71561, 127.00, 22.00));
		locations.add(new MockPump(24.62032, 54.71686, 130.00, 24.00));
		locations.add(new MockPump(24.62266, 54.71822, 132.00, 32.00));
		locations.add(new MockPump(24.62484, 54.71988, 133.00, 38.00));
		locations.add(new MockPump(24.62608, 54.72103, 128.00, 40.00));
		locations.add(new MockPump(24.62829, 54.72312, 128.00, 40.00));
		locations.add(new MockPump(24.63046, 54.72517, 127.00, 40.00));
		locations.add(new MockPump(24.63262, 54.72721, 127.00, 40.00));
		locations.add(new MockPump(24.63335, 54.72787, 128.00, 42.00));
		locations.add(new MockPump(24.63555, 54.72998, 132.00, 40.00));
		locations.add(new MockPump(24.63777, 54.73207, 131.00, 40.00));
		locations.add(new MockPump(24.63994, 54.73415, 121.00, 42.00));
		locations.add(new MockPump(24.64062, 54.73479, 121.00, 40.00));
		locations.add(new MockPump(24.64281, 54.73678, 126.00, 40.00));
		locations.add(new MockPump(24.64492, 54.73878, 123.00, 40.00));
		locations.add(new MockPump(24.64696, 54.74072, 118.00, 42.00));
		locations.add(new MockPump(24.64759, 54.74136, 116.00, 44.00));
		locations.add(new MockPump(24.64957, 54.74333, 117.00, 40.00));
		locations.add(new MockPump(24.65167, 54.74517, 123.00, 38.00));
		locations.add(new MockPump(24.65392, 54.74708, 131.00, 40.00));
		locations.add(new MockPump(24.65468, 54.74777, 132.00, 40.00));
		locations.add(new MockPump(24.65690, 54.74989, 129.00, 42.00));
		locations.add(new MockPump(24.65901, 54.75206, 129.00, 46.00));
		locations.add(new MockPump(24.66106, 54.75426, 125.00, 40.00));
		locations.add(new MockPump(24.66178, 54.75489, 126.00, 38.00));
		locations.add(new MockPump(24.66416, 54.75671, 130.00, 34.00));
		locations.add(new MockPump(24.66633, 54.75834, 133.00, 34.00));
		locations.add(new MockPump(24.66847, 54.75998, 127.00, 34.00));
		locations.add(new MockPump(24.66978, 54.76096, 128.00, 34.00));
		locations.add(new MockPump(24.67207, 54.76272, 117.00, 34.00));
		locations.add(new MockPump(24.67437, 54.76450, 109.00, 34.00));
		locations.add(new MockPump(24.67654, 54.76613, 102.00, 34.00));
		locations.add(new MockPump(24.67889, 54.76788, 102.00, 34.00));
		locations.add(new MockPump(24.68102, 54.76948, 106.00, 34.00));
		locations.add(new MockPump(24.68298, 54.77092, 104.00, 34.00));
		locations.add(new MockPump(24.68519, 54.77255, 107.00, 34.00));
		locations.add(new MockPump(24.68742, 54.77427, 111.00, 36.00));
		locations.add(new MockPump(24.68958, 54.77593, 101.00, 34.00));
		locations.add(new MockPump(24.69196, 54.77778, 112.00, 36.00));
		locations.add(new MockPump(24.69413, 54.77945, 124.00, 34.00));
		locations.add(new MockPump(24.69644, 54.78117, 125.00, 36.00));
		locations.add(new MockPump(24.69877, 54.78294, 124.00, 34.00));
		locations.add(new MockPump(24.70105, 54.78470, 128.00, 38.00));
		locations.add(new MockPump(24.70327, 54.78681, 134.00, 44.00));
		locations.add(new MockPump(24.70397, 54.78757, 132.00, 46.00));
		locations.add(new MockPump(24.70580, 54.78970, 131.00, 46.00));
		locations.add(new MockPump(24.70760, 54.79180, 132.00, 46.00));
		locations.add(new MockPump(24.70938, 54.79392, 131.00, 48.00));
		locations.add(new MockPump(24.71069, 54.79546, 129.00, 46.00));
		locations.add(new MockPump(24.71253, 54.79761, 132.00, 46.00));
		locations.add(new MockPump(24.71450, 54.79989, 126.00, 46.00));
		locations.add(new MockPump(24.71645, 54.80217, 128.00, 46.00));
		locations.add(new MockPump(24.71733, 54.80318, 129.00, 46.00));
		locations.add(new MockPump(24.71937, 54.80551, 130.00, 46.00));
		locations.add(new MockPump(24.72137, 54.80785, 131.00, 46.00));
		locations.add(new MockPump(24.72335, 54.81019, 129.00, 46.00));
		locations.add(new MockPump(24.72399, 54.81095, 129.00, 46.00));
		locations.add(new MockPump(24.72601, 54.81331, 131.00, 46.00));
		locations.add(new MockPump(24.72779, 54.81543, 132.00, 48.00));
		locations.add(new MockPump(24.72959, 54.81754, 132.00, 46.00));
		locations.add(new MockPump(24.73073, 54.81884, 133.00, 46.00));
		locations.add(new MockPump(24.73256, 54.82095, 129.00, 44.00));
		locations.add(new MockPump(24.73453, 54.82282, 131.00, 38.00));
		locations.add(new MockPump(24.73666, 54.82452, 134.00, 34.00));
		locations.add(new MockPump(24.73829, 54.82574, 130.00, 34.00));
		locations.add(new MockPump(24.74051, 54.82739, 132.00, 34.00));
		locations.add(new MockPump(24.74265, 54.82903, 131.00, 34.00));
		locations.add(new MockPump(24.74500, 54.83080, 126.00, 34.00));
		locations.add(new MockPump(24.74631, 54.83179, 127.00, 34.00));
		locations.add(new MockPump(24.74873, 54.83359, 127.00, 34.00));
		locations.add(new MockPump(24.75111, 54.83539, 130.00, 34.00));
		locations.add(new MockPump(24.75327, 54.83703, 133.00, 34.00));
		locations.add(new MockPump(24.75433, 54.83785, 131.00, 34.00));
		// Another out-of-sequence entry. The applied latitude and longitude step back to values
		// near an earlier entry for one advance.
		locations.add(new MockPump(24.73732, 54.82512, 134.00, 34.00));
		locations.add(new MockPump(24.75672, 54.83981, 134.00, 34.00));
		locations.add(new MockPump(24.75892, 54.84134, 134.00, 34.00));
		locations.add(new MockPump(24.76092, 54.84287, 132.00, 36.00));
		locations.add(new MockPump(24.76252, 54.84409, 129.00, 34.00));
		locations.add(new MockPump(24.77067, 54.84611, 126.00, 34.00));
		locations.add(new MockPump(24.77067, 54.84786, 128.00, 32.00));
		locations.add(new MockPump(24.77067, 54.82495, 134.00, 34.00));
		locations.add(new MockPump(24.77067, 54.84960, 127.00, 26.00));
		locations.add(new MockPump(24.77968, 54.85091, 126.00, 24.00));
		locations.add(new MockPump(24.77968, 54.85214, 128.00, 24.00));
		locations.add(new MockPump(24.77968, 54.82472, 134.00, 34.00));
		locations.add(new MockPump(24.77968, 54.85412, 129.00, 24.00));
		// Six entries share one position while speed and heading vary, so speed and bearing change
		// while the applied position stands still.
		locations.add(new MockPump(24.73694, 54.82471, 132.00, 24.00));
		locations.add(new MockPump(24.73694, 54.82471, 134.00, 34.00));
		locations.add(new MockPump(24.73694, 54.82471, 133.00, 24.00));
		locations.add(new MockPump(24.73694, 54.82471, 129.00, 24.00));
		locations.add(new MockPump(24.73694, 54.82471, 134.00, 34.00));
		locations.add(new MockPump(24.73694, 54.82471, 134.00, 34.00));
		locations.add(new MockPump(24.79944, 54.86399, 125.00, 24.00));
		locations.add(new MockPump(24.79944, 54.86399, 124.00, 24.00));
		locations.add(new MockPump(24.79944, 54.86399, 124.00, 24.00));
		locations.add(new MockPump(24.79944, 54.86399, 134.00, 34.00));
		locations.add(new MockPump(24.79944, 54.86399, 126.00, 24.00));
		locations.add(new MockPump(24.80870, 54.86863, 123.00, 24.00));
		locations.add(new MockPump(24.80870, 54.86863, 134.00, 34.00));
		locations.add(new MockPump(24.80870, 54.86863, 127.00, 24.00));
		locations.add(new MockPump(24.80870, 54.86863, 130.00, 24.00));
		locations.add(new MockPump(24.80870, 54.86863, 131.00, 24.00));
		locations.add(new MockPump(24.81702, 54.87362, 130.00, 24.00));
		locations.add(new MockPump(24.81702, 54.87362, 134.00, 34.00));
		locations.add(new MockPump(24.81702, 54.87362, 123.00, 28.00));
		locations.add(new MockPump(24.81702, 54.87362, 134.00, 34.00));
		locations.add(new MockPump(24.81702, 54.87362, 124.00, 32.00));
		locations.add(new MockPump(24.81702, 54.87362, 124.00, 32.00));
		locations.add(new MockPump(24.81936, 54.87526, 119.00, 32.00));
		locations.add(new MockPump(24.82163, 54.87684, 120.00, 32.00));
		locations.add(new MockPump(24.82392, 54.87843, 123.00, 32.00));
		locations.add(new MockPump(24.82681, 54.88046, 126.00, 32.00));
		locations.add(new MockPump(24.84147, 54.89072, 134.00, 34.00));
		locations.add(new MockPump(24.84147, 54.89072, 130.00, 32.00));
		locations.add(new MockPump(24.84147, 54.89072, 132.00, 32.00));
		locations.add(new MockPump(24.84147, 54.89072, 133.00, 32.00));
		locations.add(new MockPump(24.84371, 54.89229, 130.00, 32.00));
		locations.add(new MockPump(24.84618, 54.89400, 129.00, 32.00));
		locations.add(new MockPump(24.84858, 54.89570, 125.00, 32.00));
		locations.add(new MockPump(24.85219, 54.89844, 128.00, 38.00));
		locations.add(new MockPump(24.85435, 54.90059, 125.00, 44.00));
		locations.add(new MockPump(24.85642, 54.90272, 125.00, 44.00));
		locations.add(new MockPump(24.85799, 54.90433, 122.00, 44.00));
		locations.add(new MockPump(24.85907, 54.90547, 123.00, 44.00));
		locations.add(new MockPump(24.86582, 54.91256, 134.00, 34.00));
		locations.add(new MockPump(24.86582, 54.91256, 123.00, 44.00));
		locations.add(new MockPump(24.86582, 54.91256, 124.00, 44.00));
		locations.add(new MockPump(24.86582, 54.91256, 130.00, 44.00));
		locations.add(new MockPump(24.86775, 54.91463, 131.00, 44.00));
		locations.add(new MockPump(24.86984, 54.91684, 128.00, 44.00));
		locations.add(new MockPump(24.87195, 54.91903, 131.00, 44.00));
		locations.add(new MockPump(24.87288, 54.91999, 129.00, 44.00));
		locations.add(new MockPump(24.87996, 54.92742, 134.00, 34.00));
		locations.add(new MockPump(24.87996, 54.92742, 132.00, 44.00));
		locations.add(new MockPump(24.87996, 54.92742, 129.00, 44.00));
		locations.add(new MockPump(24.87996, 54.92742, 129.00, 44.00));
		locations.add(new MockPump(24.87996, 54.92742, 128.00, 44.00));
		locations.add(new MockPump(24.88755, 54.93385, 132.00, 40.00));
		locations.add(new MockPump(24.88755, 54.93385, 134.00, 34.00));
		locations.add(new MockPump(24.88755, 54.93385, 135.00, 36.00));
		locations.add(new MockPump(24.88755, 54.93385, 133.00, 34.00));
		locations.add(new MockPump(24.88755, 54.93385, 133.00, 32.00));
		locations.add(new MockPump(24.89682, 54.94026, 133.00, 34.00));
		locations.add(new MockPump(24.89682, 54.94026, 134.00, 34.00));
		locations.add(new MockPump(24.89682, 54.94026, 133.00, 32.00));
		locations.add(new MockPump(24.89682, 54.94026, 132.00, 34.00));
		locations.add(new MockPump(24.89897, 54.94198, 128.00, 38.00));
		locations.add(new MockPump(24.90115, 54.94398, 127.00, 42.00));
		locations.add(new MockPump(24.90323, 54.94616, 128.00, 46.00));
		locations.add(new MockPump(24.90433, 54.94744, 129.00, 48.00));
		locations.add(new MockPump(24.90620, 54.94992, 129.00, 52.00));
		locations.add(new MockPump(24.90788, 54.95249, 129.00, 56.00));
		locations.add(new MockPump(24.90938, 54.95519, 128.00, 60.00));
		locations.add(new MockPump(24.90984, 54.95612, 128.00, 62.00));
		locations.add(new MockPump(24.91112, 54.95897, 128.00, 66.00));
		locations.add(new MockPump(24.91221, 54.96192, 129.00, 68.00));
		locations.add(new MockPump(24.91324, 54.96492, 128.00, 70.00));
		locations.add(new MockPump(24.91358, 54.96591, 127.00, 70.00));
		locations.add(new MockPump(24.91461, 54.96890, 129.00, 70.00));
		locations.add(new MockPump(24.91566, 54.97191, 133.00, 70.00));
		locations.add(new MockPump(24.91657, 54.97464, 132.00, 70.00));
		locations.add(new MockPump(24.91703, 54.97597, 129.00, 70.00));
		locations.add(new MockPump(24.91805, 54.97891, 123.00, 70.00));
		locations.add(new MockPump(24.91905, 54.98181, 127.00, 68.00));
		locations.add(new MockPump(24.91904, 54.98178, 127.00, 00.00));
		locations.add(new MockPump(24.92007, 54.98476, 128.00, 70.00));
		locations.add(new MockPump(24.91995, 54.98441, 128.00, 00.00));
		locations.add(new MockPump(24.92040, 54.98573, 129.00, 70.00));
		locations.add(new MockPump(24.92146, 54.98874, 129.00, 70.00));
		locations.add(new MockPump(24.92248, 54.99171, 129.00, 70.00));
		locations.add(new MockPump(24.92352, 54.99468, 130.00, 70.00));
		locations.add(new MockPump(24.92386, 54.99568, 129.00, 70.00));
		locations.add(new MockPump(24.92491, 54.99873, 131.00, 70.00));
		locations.add(new MockPump(24.92595, 55.00170, 126.00, 70.00));
		locations.add(new MockPump(24.92694, 55.00453, 123.00, 70.00));
		locations.add(new MockPump(24.92726, 55.00548, 122.00, 70.00));
		locations.add(new MockPump(24.92825, 55.00839, 123.00, 68.00));
		locations.add(new MockPump(24.92929, 55.01130, 130.00, 70.00));
		locations.add(new MockPump(24.93032, 55.01426, 126.00, 70.00));
		locations.add(new MockPump(24.93066, 55.01519, 125.00, 70.00));
		locations.add(new MockPump(24.93166, 55.01810, 123.00, 70.00));
		locations.add(new MockPump(24.93264, 55.02095, 123.00, 70.00));
		locations.add(new MockPump(24.93357, 55.02377, 118.00, 70.00));
		locations.add(new MockPump(24.93387, 55.02463, 115.00, 70.00));
		locations.add(new MockPump(24.93488, 55.02755, 112.00, 70.00));
		locations.add(new MockPump(24.93588, 55.03044, 114.00, 70.00));
		locations.add(new MockPump(24.93693, 55.03340, 121.00, 68.00));
		locations.add(new MockPump(24.93794, 55.03626, 121.00, 70.00));
		locations.add(new MockPump(24.93892, 55.03905, 124.00, 70.00));
		locations.add(new MockPump(24.93991, 55.04193, 125.00, 70.00));
		locations.add(new MockPump(24.94023, 55.04289, 125.00, 70.00));
		locations.add(new MockPump(24.94125, 55.04589, 126.00, 70.00));
		locations.add(new MockPump(24.94225, 55.04878, 125.00, 70.00));
		locations.add(new MockPump(24.94325, 55.05163, 122.00, 70.00));
		locations.add(new MockPump(24.94356, 55.05255, 121.00, 70.00));
		locations.add(new MockPump(24.94455, 55.05542, 123.00, 70.00));
		locations.add(new MockPump(24.94553, 55.05827, 124.00, 70.00));
		locations.add(new MockPump(24.94653, 55.06115, 125.00, 70.00));
		locations.add(new MockPump(24.94687, 55.06209, 124.00, 70.00));
		locations.add(new MockPump(24.94788, 55.06501, 125.00, 68.00));
		locations.add(new MockPump(24.94902, 55.06790, 128.00, 64.00));
		locations.add(new MockPump(24.95044, 55.07065, 129.00, 58.00));
		locations.add(new MockPump(24.95097, 55.07154, 129.00, 56.00));
		locations.add(new MockPump(24.95281, 55.07412, 133.00, 50.00));
		locations.add(new MockPump(24.95463, 55.07622, 132.00, 44.00));
		locations.add(new MockPump(24.95661, 55.07810, 132.00, 38.00));
		locations.add(new MockPump(24.95793, 55.07916, 134.00, 34.00));
		locations.add(new MockPump(24.96023, 55.08073, 133.00, 28.00));
		locations.add(new MockPump(24.96254, 55.08210, 129.00, 28.00));
		locations.add(new MockPump(24.96508, 55.08360, 128.00, 28.00));
		locations.add(new MockPump(24.96647, 55.08440, 125.00, 28.00));
		locations.add(new MockPump(24.96895, 55.08587, 123.00, 28.00));
		locations.add(new MockPump(24.97139, 55.08731, 122.00, 28.00));
		locations.add(new MockPump(24.97379, 55.08870, 121.00, 28.00));
		locations.add(new MockPump(24.97459, 55.08915, 121.00, 26.00));
		locations.add(new MockPump(24.97712, 55.09033, 119.00, 22.00));
		locations.add(new MockPump(24.97964, 55.09130, 119.00, 16.00));
		locations.add(new MockPump(24.98220, 55.09204, 119.00, 12.00));
		locations.add(new MockPump(24.98309, 55.09224, 121.00, 10.00));
		locations.add(new MockPump(24.98582, 55.09272, 121.00, 08.00));
		locations.add(new MockPump(24.98849, 55.09317, 119.00, 08.00));
		locations.add(new MockPump(24.99118, 55.09359, 124.00, 08.00));
		locations.add(new MockPump(24.99208, 55.09374, 122.00, 08.00));
		locations.add(new MockPump(24.99489, 55.09421, 128.00, 08.00));
		locations.add(new MockPump(24.99746, 55.09462, 133.00, 08.00));
		locations.add(new MockPump(25.00029, 55.09512, 120.00, 08.00));
		locations.add(new MockPump(25.00143, 55.09531, 114.00, 08.00));
		locations.add(new MockPump(25.00426, 55.09578, 110.00, 08.00));
		locations.add(new MockPump(25.00690, 55.09621, 104.00, 08.00));
		locations.add(new MockPump(25.00950, 55.09663, 107.00, 08.00));
		locations.add(new MockPump(25.01214, 55.09706, 103.00, 08.00));
		locations.add(new MockPump(25.01492, 55.09752, 105.00, 08.00));
		locations.add(new MockPump(25.01730, 55.09791, 109.00, 10.00));
		locations.add(new MockPump(25.02001, 55.09848, 108.00, 12.00));
		locations.add(new MockPump(25.02264, 55.09924, 111.00, 16.00));
		locations.add(new MockPump(25.02529, 55.10026, 115.00, 22.00));
		locations.add(new MockPump(25.02770, 55.10143, 113.00, 26.00));
		locations.add(new MockPump(25.03016, 55.10287, 111.00, 30.00));
		locations.add(new MockPump(25.03203, 55.10417, 111.00, 00.00));
		locations.add(new MockPump(25.03250, 55.10451, 111.00, 34.00));
		locations.add(new MockPump(25.03362, 55.10542, 112.00, 00.00));
		locations.add(new MockPump(25.03475, 55.10641, 114.00, 40.00));
		locations.add(new MockPump(25.03681, 55.10822, 116.00, 38.00));
		locations.add(new MockPump(25.03893, 55.11006, 129.00, 38.00));
		locations.add(new MockPump(25.03943, 55.11050, 129.00, 38.00));
		locations.add(new MockPump(25.04168, 55.11252, 127.00, 38.00));
		locations.add(new MockPump(25.04393, 55.11450, 132.00, 38.00));
		locations.add(new MockPump(25.04599, 55.11629, 127.00, 38.00));
		locations.add(new MockPump(25.04696, 55.11714, 126.00, 38.00));
		locations.add(new MockPump(25.04924, 55.11917, 131.00, 38.00));
		locations.add(new MockPump(25.05150, 55.12116, 128.00, 38.00));
		locations.add(new MockPump(25.05373, 55.12312, 129.00, 38.00));
		locations.add(new MockPump(25.05447, 55.12376, 127.00, 38.00));
		locations.add(new MockPump(25.05667, 55.12568, 125.00, 38.00));
		locations.add(new MockPump(25.05888, 55.12763, 126.00, 40.00));
		locations.add(new MockPump(25.06099, 55.12950, 120.00, 38.00));
		locations.add(new MockPump(25.06169, 55.13011, 119.00, 38.00));
		locations.add(new MockPump(25.06394, 55.13209, 109.00, 38.00));
		locations.add(new MockPump(25.06604, 55.13396, 106.00, 38.00));
		locations.add(new MockPump(25.06807, 55.13572, 104.00, 38.00));
		locations.add(new MockPump(25.07016, 55.13754, 105.00, 38.00));
		locations.add(new MockPump(25.07236, 55.13950, 103.00, 40.00));
		locations.add(new MockPump(25.07415, 55.14108, 100.00, 38.00));
		locations.add(new MockPump(25.07631, 55.14303, 101.00, 42.00));
		// 098.00 is a valid double literal equal to 98.0. Leading zeros in a floating-point
		// literal, as in 06.00 elsewhere, do not make it octal, unlike an integer literal such as
		// 098, which would not compile.
		locations.add(new MockPump(25.07828, 55.14509, 098.00, 46.00));
		locations.add(new MockPump(25.07963, 55.14663, 98.00, 46.00));
		locations.add(new MockPump(25.08153, 55.14886, 101.00, 48.00));
		locations.add(new MockPump(25.08345, 55.15113, 103.00, 48.00));
		locations.add(new MockPump(25.08486, 55.15281, 105.00, 48.00));
		locations.add(new MockPump(25.08670, 55.15498, 108.00, 46.00));
		locations.add(new MockPump(25.08855, 55.15714, 109.00, 48.00));
		locations.add(new MockPump(25.09042, 55.15935, 111.00, 46.00));
		locations.add(new MockPump(25.09232, 55.16159, 109.00, 46.00));
		locations.add(new MockPump(25.09413, 55.16371, 104.00, 46.00));
		locations.add(new MockPump(25.09593, 55.16583, 105.00, 48.00));
		locations.add(new MockPump(25.09789, 55.16813, 100.00, 46.00));
		locations.add(new MockPump(25.09980, 55.17037, 102.00, 48.00));
		locations.add(new MockPump(25.10117, 55.17199, 98.00, 46.00));
		locations.add(new MockPump(25.10298, 55.17412, 51.00, 46.00));
		locations.add(new MockPump(25.10347, 55.17470, 36.00, 00.00));
		locations.add(new MockPump(25.10396, 55.17527, 30.00, 48.00));
		locations.add(new MockPump(25.10396, 55.17527, 30.00, 00.00));
		locations.add(new MockPump(25.10433, 55.17571, 23.00, 00.00));
		locations.add(new MockPump(25.10456, 55.17599, 28.00, 00.00));
		locations.add(new MockPump(25.10496, 55.17650, 21.00, 52.00));
		locations.add(new MockPump(25.10513, 55.17670, 17.00, 50.00));
		locations.add(new MockPump(25.10651, 55.17854, 43.00, 52.00));
		locations.add(new MockPump(25.10818, 55.18092, 55.00, 52.00));
		locations.add(new MockPump(25.10890, 55.18195, 61.00, 52.00));
		locations.add(new MockPump(25.10920, 55.18237, 63.00, 52.00));
		locations.add(new MockPump(25.11082, 55.18467, 69.00, 52.00));
		locations.add(new MockPump(25.11205, 55.18640, 74.00, 52.00));
		locations.add(new MockPump(25.10723, 55.17965, 50.00, 52.00));
		locations.add(new MockPump(25.11349, 55.18850, 58.00, 52.00));
		locations.add(new MockPump(25.11500, 55.19055, 72.00, 52.00));
		// A large step from the previous entry with no intermediate points, so position, speed and
		// heading all change in one advance.
		locations.add(new MockPump(25.20661, 55.27208, 92.00, 32.00));
		locations.add(new MockPump(25.20895, 55.27366, 88.00, 32.00));
		locations.add(new MockPump(25.21118, 55.27522, 89.00, 32.00));
		locations.add(new MockPump(25.21230, 55.27601, 91.00, 32.00));
		locations.add(new MockPump(25.21471, 55.27764, 93.00, 32.00));
		locations.add(new MockPump(25.21692, 55.27917, 83.00, 32.00));
		locations.add(new MockPump(25.21793, 55.27988, 76.00, 32.00));
		locations.add(new MockPump(25.22019, 55.28140, 77.00, 32.00));
		locations.add(new MockPump(25.22243, 55.28294, 81.00, 32.00));
		locations.add(new MockPump(25.22295, 55.28327, 80.00, 32.00));
		locations.add(new MockPump(25.22521, 55.28482, 83.00, 32.00));
		locations.add(new MockPump(25.22746, 55.28634, 79.00, 34.00));
		locations.add(new MockPump(25.22805, 55.28687, 78.00, 42.00));
		locations.add(new MockPump(25.22891, 55.28810, 79.00, 58.00));
		locations.add(new MockPump(25.22953, 55.28965, 76.00, 74.00));
		locations.add(new MockPump(25.23021, 55.29254, 74.00, 74.00));
		locations.add(new MockPump(25.23087, 55.29541, 77.00, 74.00));
		locations.add(new MockPump(25.23157, 55.29831, 79.00, 74.00));
		locations.add(new MockPump(25.23167, 55.29870, 79.00, 74.00));
		locations.add(new MockPump(25.23237, 55.30157, 81.00, 76.00));
		locations.add(new MockPump(25.23265, 55.30452, 92.00, 90.00));
		locations.add(new MockPump(25.23265, 55.30555, 95.00, 90.00));
		locations.add(new MockPump(25.23258, 55.30867, 106.00, 104.00));
		locations.add(new MockPump(25.23173, 55.31070, 99.00, 120.00));
		locations.add(new MockPump(25.23049, 55.31304, 95.00, 120.00));
		locations.add(new MockPump(25.22914, 55.31563, 98.00, 120.00));
		locations.add(new MockPump(25.22780, 55.31819, 98.00, 120.00));
		locations.add(new MockPump(25.22683, 55.32007, 96.00, 120.00));
		locations.add(new MockPump(25.22571, 55.32292, 91.00, 104.00));
		locations.add(new MockPump(25.22556, 55.32365, 91.00, 00.00));
		locations.add(new MockPump(25.22543, 55.32559, 85.00, 88.00));
		locations.add(new MockPump(25.22544, 55.32582, 85.00, 00.00));
		locations.add(new MockPump(25.22558, 55.32721, 85.00, 80.00));
		locations.add(new MockPump(25.22629, 55.32968, 85.00, 64.00));
		locations.add(new MockPump(25.22770, 55.33214, 78.00, 56.00));
		locations.add(new MockPump(25.22846, 55.33318, 83.00, 50.00));
		locations.add(new MockPump(25.23044, 55.33544, 88.00, 44.00));
		locations.add(new MockPump(25.23254, 55.33744, 83.00, 40.00));
		locations.add(new MockPump(25.23317, 55.33802, 83.00, 38.00));
		locations.add(new MockPump(25.23524, 55.33983, 78.00, 38.00));
		locations.add(new MockPump(25.23656, 55.34125, 77.00, 56.00));
		locations.add(new MockPump(25.23719, 55.34256, 73.00, 64.00));
		locations.add(new MockPump(25.23779, 55.34353, 70.00, 48.00));
		locations.add(new MockPump(25.23844, 55.34412, 68.00, 32.00));
		locations.add(new MockPump(25.23937, 55.34456, 69.00, 14.00));
		locations.add(new MockPump(25.24060, 55.34464, 71.00, 358.00));
		locations.add(new MockPump(25.24166, 55.34461, 70.00, 356.00));
		locations.add(new MockPump(25.24437, 55.34454, 74.00, 358.00));
		locations.add(new MockPump(25.24709, 55.34447, 73.00, 358.00));
		locations.add(new MockPump(25.24909, 55.34463, 54.00, 16.00));
		locations.add(new MockPump(25.24968, 55.34495, 50.00, 32.00));
		locations.add(new MockPump(25.25065, 55.34574, 17.00, 50.00));
		locations.add(new MockPump(25.25076, 55.34618, 35.00, 00.00));
		locations.add(new MockPump(25.25074, 55.34630, 37.00, 106.00));
		locations.add(new MockPump(25.25042, 55.34694, 52.00, 00.00));
		locations.add(new MockPump(25.25005, 55.34766, 65.00, 122.00));
		locations.add(new MockPump(25.24918, 55.34928, 58.00, 120.00));
		locations.add(new MockPump(25.24781, 55.35181, 66.00, 122.00));
		locations.add(new MockPump(25.24670, 55.35383, 72.00, 122.00));
		locations.add(new MockPump(25.24524, 55.35629, 64.00, 132.00));
		locations.add(new MockPump(25.24476, 55.35670, 62.00, 148.00));
		locations.add(new MockPump(25.24430, 55.35712, 59.00, 128.00));
		locations.add(new MockPump(25.24375, 55.35829, 68.00, 120.00));
		locations.add(new MockPump(25.24254, 55.36086, 48.00, 104.00));
		locations.add(new MockPump(25.24251, 55.36119, 34.00, 00.00));
		locations.add(new MockPump(25.24257, 55.36136, 30.00, 70.00));
		locations.add(new MockPump(25.24264, 55.36151, 30.00, 00.00));
		locations.add(new MockPump(25.24264, 55.36151, 30.00, 00.00));
		locations.add(new MockPump(25.24285, 55.36201, 36.00, 64.00));
		locations.add(new MockPump(25.24303, 55.36210, 34.00, 00.00));
		locations.add(new MockPump(25.24333, 55.36209, 39.00, 14.00));
		locations.add(new MockPump(25.24387, 55.36199, 42.00, 338.00));
		locations.add(new MockPump(25.24430, 55.36170, 38.00, 318.00));
		locations.add(new MockPump(25.24459, 55.36125, 30.00, 302.00));
		locations.add(new MockPump(25.24489, 55.36084, 17.00, 322.00));
		locations.add(new MockPump(25.24498, 55.36083, 07.00, 10.00));
		// Two identical stationary entries with speed 0, so the applied speed stays 0 for two
		// advances before motion resumes.
		locations.add(new MockPump(25.24498, 55.36084, 00.00, 10.00));
		locations.add(new MockPump(25.24498, 55.36084, 00.00, 10.00));
		locations.add(new MockPump(25.24513, 55.36039, 17.00, 300.00));
		locations.add(new MockPump(25.24591, 55.35900, 23.00, 302.00));
		locations.add(new MockPump(25.24644, 55.35793, 24.00, 284.00));
		locations.add(new MockPump(25.24643, 55.35741, 39.00, 256.00));
		locations.add(new MockPump(25.24617, 55.35692, 43.00, 230.00));
		locations.add(new MockPump(25.24595, 55.35667, 48.00, 246.00));
		locations.add(new MockPump(25.24585, 55.35618, 56.00, 272.00));
		locations.add(new MockPump(25.24605, 55.35561, 49.00, 302.00));
		locations.add(new MockPump(25.24725, 55.35324, 52.00, 300.00));
		locations.add(new MockPump(25.24862, 55.35074, 57.00, 300.00));
		locations.add(new MockPump(25.24944, 55.34931, 54.00, 300.00));
		locations.add(new MockPump(25.25082, 55.34679, 39.00, 300.00));
		locations.add(new MockPump(25.25103, 55.34641, 00.00, 300.00));
		locations.add(new MockPump(25.25102, 55.34642, 00.00, 00.00));
		locations.add(new MockPump(25.25103, 55.34642, 00.00, 00.00));
		locations.add(new MockPump(25.25103, 55.34642, 00.00, 296.00));
		locations.add(new MockPump(25.25103, 55.34642, 00.00, 296.00));
		locations.add(new MockPump(25.25103, 55.34642, 00.00, 00.00));
		locations.add(new MockPump(25.25103, 55.34642, 00.00, 00.00));
		locations.add(new MockPump(25.25104, 55.34638, 00.00, 296.00));
		locations.add(new MockPump(25.25104, 55.34638, 00.00, 296.00));
		locations.add(new MockPump(25.25107, 55.34599, 21.00, 00.00));
		locations.add(new MockPump(25.25106, 55.34599, 21.00, 206.00));
		locations.add(new MockPump(25.25103, 55.34642, 00.00, 00.00));
		locations.add(new MockPump(25.25071, 55.34633, 37.00, 120.00));
		locations.add(new MockPump(25.25009, 55.34751, 51.00, 122.00));
		locations.add(new MockPump(25.24897, 55.34926, 45.00, 140.00));
		locations.add(new MockPump(25.24847, 55.34940, 44.00, 186.00));
		locations.add(new MockPump(25.24800, 55.34909, 43.00, 216.00));
		locations.add(new MockPump(25.24755, 55.34876, 41.00, 210.00));
		locations.add(new MockPump(25.24716, 55.34846, 22.00, 226.00));
		locations.add(new MockPump(25.24716, 55.34791, 39.00, 274.00));
		locations.add(new MockPump(25.24708, 55.34622, 27.00, 270.00));
		locations.add(new MockPump(25.24704, 55.34459, 07.00, 220.00));
		locations.add(new MockPump(25.24702, 55.34458, 09.00, 00.00));
		locations.add(new MockPump(25.24697, 55.34480, 22.00, 00.00));
		locations.add(new MockPump(25.24700, 55.34502, 27.00, 86.00));
		locations.add(new MockPump(25.24706, 55.34716, 26.00, 90.00));
		locations.add(new MockPump(25.24701, 55.34769, 16.00, 124.00));
		locations.add(new MockPump(25.24652, 55.34774, 32.00, 180.00));
		locations.add(new MockPump(25.24518, 55.34778, 38.00, 178.00));
		locations.add(new MockPump(25.24373, 55.34782, 13.00, 200.00));
		locations.add(new MockPump(25.24370, 55.34755, 24.00, 272.00));
		locations.add(new MockPump(25.24367, 55.34635, 14.00, 304.00));
		locations.add(new MockPump(25.24413, 55.34638, 19.00, 356.00));
		locations.add(new MockPump(25.24423, 55.34646, 12.00, 90.00));
		locations.add(new MockPump(25.24413, 55.34697, 05.00, 84.00));
		locations.add(new MockPump(25.24427, 55.34693, 10.00, 264.00));
		locations.add(new MockPump(25.24430, 55.34671, 12.00, 274.00));
		// The last thirteen entries are identical, with speed 0. The route ends by holding this
		// position for thirteen advances before posIndex wraps to entry 0 and the position jumps
		// back to the first entry.
		locations.add(new MockPump(25.24430, 55.34667, 00.00, 270.00));
		locations.add(new MockPump(25.24430, 55.34667, 00.00, 270.00));
		locations.add(new MockPump(25.24430, 55.34667, 00.00, 270.00));
		locations.add(new MockPump(25.24430, 55.34667, 00.00, 270.00));
		locations.add(new MockPump(25.24430, 55.34667, 00.00, 270.00));
		locations.add(new MockPump(25.24430, 55.34667, 00.00, 270.00));
		locations.add(new MockPump(25.24430, 55.34667, 00.00, 270.00));
		locations.add(new MockPump(25.24430, 55.34667, 00.00, 270.00));
		locations.add(new MockPump(25.24430, 55.34667, 00.00, 270.00));
		locations.add(new MockPump(25.24430, 55.34667, 00.00, 270.00));
		locations.add(new MockPump(25.24430, 55.34667, 00.00, 270.00));
		locations.add(new MockPump(25.24430, 55.34667, 00.00, 270.00));
		locations.add(new MockPump(25.24430, 55.34667, 00.00, 270.00));
	}

	/**
	 * Static so progress can be read without the instance. It returns the count from the most
	 * recent next() on any instance, including the end-of-file read, and is 0 right after
	 * startPlay.
	 */
	public static int getPlaybackLineCounter() {
		return lineCountForDebugPrints;
	}
}
