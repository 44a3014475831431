/*
 * Converts one snapshot of all sensor readings between a SensorAllValues object and a single JSON
 * log line, and reads several recording layouts. loadFrom packs each sensor into a fixed-position
 * double array and marks the record as version 2. marshal turns the instance into JSON with the
 * shared Gson, unmarshal parses a line back, determineVersion resolves the stored version, and
 * saveTo unpacks the arrays into a SensorAllValues. Two checks pick the layout when reading: the
 * resolved recording version, and whether the position array has more than five entries. Replaying
 * a line through saveTo also feeds an activity into the ActivityMonitor singleton.
 */
package com.elrelia.mobile.asimov.be.sensors;

import android.os.SystemClock;

import com.google.android.gms.location.DetectedActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonPrimitive;
import com.google.gson.annotations.SerializedName;
import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum;
import com.elrelia.mobile.asimov.services.startTripServeces.inVehicleServices.googleActivityRecognizer.ActivityMonitor;
import com.elrelia.mobile.asimov.utilities.SystemUtils;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Each array field mirrors one sensor, with index 0 holding the status ordinal and index 1 the
 * confidence. The remaining positions differ per sensor, and the order written in loadFrom must
 * match the indexes read by the matching load method.
 */
@Instrumented
public class SensorsLogLine {
    /**
     * Any resolved version at or above this value selects the layout that also has the battery,
     * motion, activity, magnetometer and clock arrays.
     */
    private static final int RECORDING_VER = 2; //from version 2 at rawRecording there is fileds for sample time as well
    /**
     * One Gson built with default settings is shared by all instances for both marshal and
     * unmarshal, so every non-static, non-transient field goes into the JSON, including the legacy
     * ones.
     */
    static GsonBuilder gsonBuilder = new GsonBuilder();
    static Gson gson = gsonBuilder.create();
    /**
     * Holds one SimpleDateFormat per thread, because SimpleDateFormat keeps mutable state and
     * cannot be shared by threads formatting at the same time.
     */
    static ThreadLocal<DateFormat> timestampThreadLocal = new ThreadLocal();
    /**
     * Resolved version used by every version check; determineVersion sets it to 0 when the JSON
     * has no usable version element.
     */
    private int recordingVer;
    /**
     * Raw version as read from JSON. Being a JsonElement lets a missing key (null) and an explicit
     * JSON null (JsonNull) be told apart from a number.
     */
    private JsonElement recordingVerJsonElement;
    /**
     * Record time in milliseconds since the epoch, since loadFrom passes it to new Date(long) to
     * build datetime.
     */
    private long ts;
    @SerializedName("dt")
    private String datetime;
    /**
     * These defaults apply to lines that omit the keys, because Gson builds the object with the
     * no-argument constructor before it fills fields.
     */
    private int dutyState = MobileDutyStateEnum.OnDuty.ordinal();
    private boolean isGPSProviderEnabled = true;

    /**
     * Overall status kept as an enum ordinal in a double. saveTo turns it back with
     * SensorValueStatus.values(), so it must stay a valid index.
     */
    private double status = SensorValueStatus.ValueStatusDataUnknown.ordinal();
    private double confidence;

    /**
     * acc layout: status, confidence, x, y, z, timestamp, sample time (7 entries when written by
     * loadFrom); rot uses the same layout.
     */
    private double[] acc;
    private double[] rot;
    /**
     * pos layout in new files: status, confidence, latitude, longitude, altitude, satellite count,
     * timestamp, sample time. Older files carry fewer entries and keep the timestamp at index 4.
     */
    private double[] pos;
    private String posProvider;

    /**
     * br layout: status, confidence, bearing, sample time.
     */
    private double[] br;

    /**
     * sp layout: status, confidence, speed, timestamp, sample time.
     */
    private double[] sp;

    /**
     * mtn layout: status, confidence, sample time, timestamp, then gravity, user acceleration and
     * magnetic field with three axes each. Unlike acc, the sample time comes before the timestamp.
     */
    private double[] mtn;

    /**
     * btry layout: status, confidence, sample time, timestamp, level, battery state ordinal.
     * activityDtc layout: status, confidence, sample time, state.
     */
    private double[] btry;
    private double[] activityDtc;
    /**
     * Serialized detected activity, read back when a line older than version 2 has a long pos
     * array.
     */
    private DetectedActivity activity;

    /**
     * mgnt layout: status, confidence, sample time, timestamp, x, y, z. sysClk layout: status,
     * confidence, sample time, seconds since 1970, time from boot.
     */
    private double[] mgnt;
    private double[] sysClk;

    private int batteryLevel; // This field is old now replaced by btry, left for old recordings

    private boolean power; // This field is old now replaced by btry, left for old recordings
    private DetectedActivity default_activity = new DetectedActivity(DetectedActivity.IN_VEHICLE, 100); //this is before activity recording is active

    /**
     * Returns this thread's formatter, creating and caching it on first use. The pattern is
     * applied in the device's default time zone.
     */
    private DateFormat getTimestampFormat() {
        DateFormat df = timestampThreadLocal.get();
        if (df == null) {
            //non-localized format, so the string is universally sortable
            df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH);
            timestampThreadLocal.set(df);
        }
        return df;
    }

    /**
     * Tells layouts apart by pos length. loadFrom allocates 8 entries, so any line it wrote counts
     * as new, while a 4-entry pos counts as old. pos must be non-null when this runs.
     */
    private boolean isNewRecordFile() {
        return pos.length > 5;//Because the new recording file contain 8 fields in pos and the old file 4 or other value in cases that we spent threshold.
    }

    /**
     * True for version 2 and above. Before determineVersion runs on a parsed line, this reflects
     * whatever Gson read into recordingVer.
     */
    private boolean isNewSensorsProcessorVersion() {
        return recordingVer >= RECORDING_VER;
    }

    /**
     * Indexes past the end of acc give NaN through parseDouble. Old files lack a per-sensor
     * timestamp, so the line-level timestamp passed in is used instead.
     */
    private void loadAcceleration(SensorAccelerationValue vSensorAcceleration, long sensorAllValues_timestamp) {
        vSensorAcceleration.status = parseStatus(this.acc);
        vSensorAcceleration.confidence = parseDouble(this.acc, 1);
        vSensorAcceleration.x = parseDouble(this.acc, 2);
        vSensorAcceleration.y = parseDouble(this.acc, 3);
        vSensorAcceleration.z = parseDouble(this.acc, 4);
        // The choice rests on pos, not acc. A 7-entry acc next to a 4-entry pos still takes the
        // line timestamp.
        vSensorAcceleration.timeStamp = isNewRecordFile() ? (long) parseDouble(this.acc, 5) : sensorAllValues_timestamp;
        vSensorAcceleration.sampleTimeStamp= parseSensorsTimeStamp(this.acc, 6);
    }

    /**
     * Version 2 reads the stored state and injects the matching activity into ActivityMonitor,
     * with the confidence truncated to int. Older lines mark the value invalid. They take the
     * state from the serialized DetectedActivity when pos is long; otherwise they assume
     * automotive and inject default_activity.
     */
    private void loadActivityDetection(SensorActivityDetectorValue vActivityDetectorValue) {
        if(isNewSensorsProcessorVersion()){
            vActivityDetectorValue.status = parseStatus(this.activityDtc);
            vActivityDetectorValue.confidence = parseDouble(this.activityDtc, 1);
            vActivityDetectorValue.sampleTimeStamp= parseDouble(this.activityDtc, 2);
            // Read directly rather than through parseDouble, so activityDtc must hold at least 4
            // entries here.
            vActivityDetectorValue.state = (int)this.activityDtc[3];
            ActivityMonitor.getInstance().inject(ActivityDetectorState.getActivityMonitorByCppValue(vActivityDetectorValue.state, (int)vActivityDetectorValue.confidence));

        } else {
            vActivityDetectorValue.status = SensorValueStatus.ValueStatusInvalid;
            vActivityDetectorValue.confidence = 0.0;
            vActivityDetectorValue.sampleTimeStamp= 0.0;
            if (isNewRecordFile()) {
                vActivityDetectorValue.state = ActivityDetectorState.getStateByActivityMonitorValue(activity.getType()).getCppValue();
                ActivityMonitor.getInstance().inject(activity);
            } else {
                vActivityDetectorValue.state = ActivityDetectorState.ActivityDetectorStateAutomotive.getCppValue();
                ActivityMonitor.getInstance().inject(default_activity);
            }

        }
    }

    /**
     * Version 2 copies the six btry entries, and index 5 must be a valid DeviceBatteryState
     * ordinal. Older lines are marked invalid with zeros and an unknown state.
     */
    private void loadBattery(SensorsBatteryValue vSensorsBattery) {
        if (isNewSensorsProcessorVersion()){
            vSensorsBattery.status = parseStatus(this.btry);
            vSensorsBattery.confidence = parseDouble(this.btry,1);
            vSensorsBattery.sampleTimeStamp = parseDouble(this.btry,2);
            vSensorsBattery.timeStamp = (long) parseDouble(this.btry,3);
            vSensorsBattery.batteryLevel = parseDouble(this.btry,4);
            vSensorsBattery.batteryState = DeviceBatteryState.values()[(int)this.btry[5]];
        } else {
            vSensorsBattery.status = SensorValueStatus.ValueStatusInvalid;
            vSensorsBattery.confidence = 0.0;
            vSensorsBattery.sampleTimeStamp = 0.0;
            vSensorsBattery.timeStamp = 0;
            vSensorsBattery.batteryLevel = 0;
            vSensorsBattery.batteryState = DeviceBatteryState.DeviceBatteryStateUnknown;
        }
    }

    /**
     * Bearing has no version branch of its own; only the sample time depends on version, through
     * parseSensorsTimeStamp.
     */
    private void loadBearing(SensorBearingValue vSensorBearingValue) {
        vSensorBearingValue.status = parseStatus(this.br);
        vSensorBearingValue.confidence = parseDouble(this.br,1);
        vSensorBearingValue.bearing = parseDouble(this.br,2);
        vSensorBearingValue.sampleTimeStamp = parseSensorsTimeStamp(this.br,3);
    }

    /**
     * Version 2 reads all 13 mtn entries. Older lines get an invalid status and zeros, so
     * consumers must check status before using the axes.
     */
    private void loadDeviceMotion(SensorsDeviceMotionValue vDeviceMotionValue) {
        if (isNewSensorsProcessorVersion()) {
            vDeviceMotionValue.status = parseStatus(this.mtn);
            vDeviceMotionValue.confidence = parseDouble(this.mtn, 1);
            vDeviceMotionValue.sampleTimeStamp = parseSensorsTimeStamp(this.mtn, 2);
            vDeviceMotionValue.timestamp = (long) parseDouble(this.mtn,3);
            vDeviceMotionValue.gravityX = parseDouble(this.mtn,4);
            vDeviceMotionValue.gravityY = parseDouble(this.mtn,5);
            vDeviceMotionValue.gravityZ = parseDouble(this.mtn,6);
            vDeviceMotionValue.userAccX = parseDouble(this.mtn,7);
            vDeviceMotionValue.userAccY = parseDouble(this.mtn,8);
            vDeviceMotionValue.userAccZ = parseDouble(this.mtn,9);
            vDeviceMotionValue.magneticFieldX = parseDouble(this.mtn,10);
            vDeviceMotionValue.magneticFieldY = parseDouble(this.mtn,11);
            vDeviceMotionValue.magneticFieldZ = parseDouble(this.mtn,12);
        } else {
            vDeviceMotionValue.status = SensorValueStatus.ValueStatusInvalid;
            vDeviceMotionValue.confidence = 0.0;
            vDeviceMotionValue.sampleTimeStamp = 0.0;
            vDeviceMotionValue.timestamp = 0;
            vDeviceMotionValue.gravityX = 0.0;
            vDeviceMotionValue.gravityY = 0.0;
            vDeviceMotionValue.gravityZ = 0.0;
            vDeviceMotionValue.userAccX = 0.0;
            vDeviceMotionValue.userAccY = 0.0;
            vDeviceMotionValue.userAccZ = 0.0;
            vDeviceMotionValue.magneticFieldX = 0.0;
            vDeviceMotionValue.magneticFieldY = 0.0;
            vDeviceMotionValue.magneticFieldZ = 0.0;
        }
    }

    /**
     * Same pattern as device motion. The 7 mgnt entries are read for version 2; otherwise the
     * value is invalid and zeroed.
     */
    private void loadMagnetometer(SensorMagnetometerValue vMagnetometerValue) {
        if(isNewSensorsProcessorVersion()) {
            vMagnetometerValue.status = parseStatus(this.mgnt);
            vMagnetometerValue.confidence = parseDouble(this.mgnt, 1);
            vMagnetometerValue.sampleTimeStamp = parseDouble(this.mgnt,2);
            vMagnetometerValue.timestamp = (long) parseDouble(this.mgnt,3);
            vMagnetometerValue.x = parseDouble(this.mgnt,4);
            vMagnetometerValue.y = parseDouble(this.mgnt,5);
            vMagnetometerValue.z = parseDouble(this.mgnt,6);
        } else {
            vMagnetometerValue.status = SensorValueStatus.ValueStatusInvalid;
            vMagnetometerValue.confidence = 0.0;
            vMagnetometerValue.sampleTimeStamp = 0.0;
            vMagnetometerValue.timestamp = 0;
            vMagnetometerValue.x = 0.0;
            vMagnetometerValue.y = 0.0;
            vMagnetometerValue.z = 0.0;
        }
    }

    /**
     * Starts with the old layout, where index 4 is the timestamp. For new files it re-reads index
     * 4 as altitude and takes the timestamp from index 6. Example: pos = [0, 0.9, lat, lon, 120,
     * 7, 5000, s] gives altitude 120, 7 satellites and timestamp 5000. A 4-entry pos has no index
     * 4, so the timestamp becomes (long) NaN, which is 0.
     */
    private void loadPosition(SensorPositionValue vSensorPosition) {
        vSensorPosition.status = parseStatus(this.pos);
        vSensorPosition.confidence = parseDouble(this.pos, 1);
        vSensorPosition.latitude = parseDouble(this.pos,2);
        vSensorPosition.longitude = parseDouble(this.pos,3);
        vSensorPosition.timestamp = (long) parseDouble(this.pos,4);

        if (isNewRecordFile()) {
            vSensorPosition.altitude = parseDouble(this.pos,4);
            vSensorPosition.numOfSatellites = (int) parseDouble(this.pos, 5);
            vSensorPosition.timestamp = (long) parseDouble(this.pos,6);
            vSensorPosition.provider = posProvider;
        }
        // For version 2, index 7 is read without a bounds check, so a version 2 line needs the
        // 8-entry pos.
        vSensorPosition.sampleTimeStamp = parseSensorsTimeStamp(this.pos,7);
    }

    /**
     * Same steps as loadAcceleration, with the same fallback to the line timestamp for old files.
     */
    private void loadRotation(SensorRotationValue vRotation, long sensorAllValues_timestamp) {
        vRotation.status = parseStatus(this.rot);
        vRotation.confidence = parseDouble(this.rot, 1);
        vRotation.x = parseDouble(this.rot, 2);
        vRotation.y = parseDouble(this.rot, 3);
        vRotation.z = parseDouble(this.rot, 4);
        vRotation.timeStamp = isNewRecordFile() ? (long) parseDouble(this.rot, 5) : sensorAllValues_timestamp;
        vRotation.sampleTimeStamp= parseSensorsTimeStamp(this.rot,6);
    }

    /**
     * The timestamp always comes from index 3, whatever the version; a shorter array yields (long)
     * NaN, which is 0.
     */
    private void loadSpeed(SensorSpeedValue speed) {
        speed.status = parseStatus(this.sp);
        speed.confidence = parseDouble(this.sp, 1);
        speed.speed = parseDouble(this.sp, 2);
        speed.timestamp = (long) parseDouble(this.sp, 3);
        speed.sampleTimeStamp = parseSensorsTimeStamp(this.sp, 4);
    }

    /**
     * Version 2 copies the five sysClk entries; older lines are marked invalid with zero times.
     */
    private void loadSystemClock(SensorSystemClockValue vSensorSystemClockValue) {
        if (isNewSensorsProcessorVersion()) {
            vSensorSystemClockValue.status = parseStatus(this.sysClk);
            vSensorSystemClockValue.confidence = parseDouble(this.sysClk, 1);
            vSensorSystemClockValue.sampleTimeStamp = parseDouble(this.sysClk, 2);
            vSensorSystemClockValue.timeInSecSince1970= parseDouble(this.sysClk, 3);
            vSensorSystemClockValue.timeFromBoot = parseDouble(this.sysClk, 4);

        } else {
            vSensorSystemClockValue.status = SensorValueStatus.ValueStatusInvalid;
            vSensorSystemClockValue.confidence = 0.0;
            vSensorSystemClockValue.sampleTimeStamp = 0.0;
            vSensorSystemClockValue.timeInSecSince1970 = 0.0;
            vSensorSystemClockValue.timeFromBoot = 0.0;
        }
    }

    /**
     * Returns NaN instead of throwing for a null array or an index past the end. Example: a
     * 5-entry acc read at index 5 gives NaN.
     */
    private double parseDouble(double[] dArr, int arrIndex) {
        if(dArr==null || arrIndex>=dArr.length){
            return Double.NaN;
        }
        return dArr[arrIndex];
    }


    /**
     * For version 2 the stored sample time is read without bounds checks. Older lines store none,
     * so this returns the current SystemClock.elapsedRealtimeNanos() reading converted through
     * SystemUtils, which is the time of replay, not of recording.
     */
    private double parseSensorsTimeStamp(double[] dArr, int arrIndex) {
        if (isNewSensorsProcessorVersion()) {
            return dArr[arrIndex];
        } else{
            return SystemUtils.getDoubleFromLongInNanoSeconds(SystemClock.elapsedRealtimeNanos());
        }
    }

    /**
     * Maps the value at index 0: 0 gives valid and 1 gives invalid. Anything else gives data
     * unknown, including a null or empty array, which leaves -1. Example: 2.0 gives data unknown.
     */
    private SensorValueStatus parseStatus(double[] dArr) {
        int status = -1;
        if(dArr!=null && dArr.length>0) {
            status = (int) dArr[0];
        }
        if (status == 0) {
            return SensorValueStatus.ValueStatusValid;
        } else if (status == 1) {
            return SensorValueStatus.ValueStatusInvalid;
        } else {
            return SensorValueStatus.ValueStatusDataUnknown;
        }
    }

    /**
     * Parses one line with the shared Gson through GsonInstrumentation. Call determineVersion
     * afterwards so the version checks see the resolved value.
     */
    public static SensorsLogLine unmarshal(String marshalledLine) {
        return gson == null ? gson.fromJson(marshalledLine, SensorsLogLine.class)
                : GsonInstrumentation.fromJson(gson, marshalledLine, SensorsLogLine.class);
    }

    /**
     * Resolves recordingVer from the raw element. An absent element or JSON null gives 0; anything
     * else is parsed as an int, so 2 selects the version 2 layout.
     */
    public void determineVersion() {
        if(recordingVerJsonElement ==null){
            recordingVer = 0;
        }else if(recordingVerJsonElement instanceof JsonNull){
            recordingVer = 0;
        } else {
            recordingVer = gson == null ? gson.fromJson(recordingVerJsonElement, int.class)
                    : GsonInstrumentation.fromJson(gson, recordingVerJsonElement, int.class);
        }
    }

    /**
     * Version 2 reads the level at btry[4], truncating any fraction, or returns 0 for a missing or
     * empty array. Older lines return the legacy batteryLevel field.
     */
    public int getBatteryLevel() {
        if (isNewSensorsProcessorVersion()){
            return (btry != null && btry.length>0) ? (int)btry[4] : 0;
        } else{
            return batteryLevel;
        }
    }

    public String getDatetime() {
        return datetime;
    }

    public int getDutyMode() {
        return dutyState;
    }

    /**
     * Version 2 reports power when the state ordinal at btry[5] is charging; older lines use the
     * legacy power field.
     */
    public boolean hasPower() {
        if (isNewSensorsProcessorVersion()) {
            return btry != null && btry.length > 0 && DeviceBatteryState.values()[(int)btry[5]] == DeviceBatteryState.DeviceBatteryStateCharging;
        } else {
            return power;
        }
    }

    /**
     * Copies a full snapshot in and marks it as version 2. It sets both the int and the JSON
     * element, so a marshal, unmarshal and determineVersion round trip resolves to the same
     * version.
     */
    public void loadFrom(SensorAllValues inLine) {
        SensorAccelerationValue vSensorAcceleration = inLine.acceleration;
        SensorRotationValue vRotation = inLine.rotation;
        SensorPositionValue vSensorPosition = inLine.position;
        SensorBearingValue vSensorBearing = inLine.bearing;
        SensorSpeedValue speed = inLine.speed;
        SensorsDeviceMotionValue vSensorDeviceMotionValue = inLine.deviceMotion;
        SensorsBatteryValue vSensorBattery = inLine.battery;
        SensorActivityDetectorValue vActivityDetector = inLine.activityDetector;
        SensorMagnetometerValue vSensorMagnetometer = inLine.magnetometer;
        SensorSystemClockValue vSensorSystemClock = inLine.sensorsSystemClock;

        this.recordingVer = RECORDING_VER;
        this.recordingVerJsonElement = new JsonPrimitive(RECORDING_VER);
        this.status = inLine.status.ordinal();
        this.confidence = inLine.confidence;
        this.ts = inLine.timestamp;
        this.dutyState = inLine.dutyState;
        this.isGPSProviderEnabled = inLine.isGPSProviderEnabled;
        // Derived from ts here so the JSON carries a readable, sortable time next to the raw
        // timestamp.
        datetime = getTimestampFormat().format(new Date(ts));

        // Arrays are allocated on the first call only. Later calls on the same instance overwrite
        // them in place, so the index order below must match the load methods that saveTo calls.
        this.acc = this.acc == null ? new double[7] : this.acc;
        this.acc[0] = vSensorAcceleration.status.ordinal();
        this.acc[1] = vSensorAcceleration.confidence;
        this.acc[2] = vSensorAcceleration.x;
        this.acc[3] = vSensorAcceleration.y;
        this.acc[4] = vSensorAcceleration.z;
        // Long timestamps are stored as doubles and cast back with (long) when loading; integer
        // values up to 2^53 survive exactly.
        this.acc[5] = vSensorAcceleration.timeStamp;
        this.acc[6] = vSensorAcceleration.sampleTimeStamp;


        this.rot = this.rot == null ? new double[7] : this.rot;
        this.rot[0] = vRotation.status.ordinal();
        this.rot[1] = vRotation.confidence;
        this.rot[2] = vRotation.x;
        this.rot[3] = vRotation.y;
        this.rot[4] = vRotation.z;
        this.rot[5] = vRotation.timeStamp;
        this.rot[6] = vRotation.sampleTimeStamp;

        // Writing 8 entries makes isNewRecordFile true for every line produced here.
        this.pos = this.pos == null ? new double[8] : this.pos;
        this.pos[0] = vSensorPosition.status.ordinal();
        this.pos[1] = vSensorPosition.confidence;
        this.pos[2] = vSensorPosition.latitude;
        this.pos[3] = vSensorPosition.longitude;
        this.pos[4] = vSensorPosition.altitude;
        this.pos[5] = vSensorPosition.numOfSatellites;
        this.pos[6] = vSensorPosition.timestamp;
        this.pos[7] = vSensorPosition.sampleTimeStamp;
        this.posProvider = vSensorPosition.provider;

        this.br = this.br == null ? new double[4] : this.br;
        this.br[0] = vSensorBearing.status.ordinal();
        this.br[1] = vSensorBearing.confidence;
        this.br[2] = vSensorBearing.bearing;
        this.br[3] = vSensorBearing.sampleTimeStamp;

        this.sp = this.sp == null ? new double[5] : this.sp;
        this.sp[0] = speed.status.ordinal();
        this.sp[1] = speed.confidence;
        this.sp[2] = speed.speed;
        this.sp[3] = speed.timestamp;
        this.sp[4] = speed.sampleTimeStamp;

        this.mtn = this.mtn == null ? new double[13] : this.mtn;
        this.mtn[0] = vSensorDeviceMotionValue.status.ordinal();
        this.mtn[1] = vSensorDeviceMotionValue.confidence;
        this.mtn[2] = vSensorDeviceMotionValue.sampleTimeStamp;
        this.mtn[3] = vSensorDeviceMotionValue.timestamp;
        this.mtn[4] = vSensorDeviceMotionValue.gravityX;
        this.mtn[5] = vSensorDeviceMotionValue.gravityY;
        this.mtn[6] = vSensorDeviceMotionValue.gravityZ;
        this.mtn[7] = vSensorDeviceMotionValue.userAccX;
        this.mtn[8] = vSensorDeviceMotionValue.userAccY;
        this.mtn[9] = vSensorDeviceMotionValue.userAccZ;
        this.mtn[10] = vSensorDeviceMotionValue.magneticFieldX;
        this.mtn[11] = vSensorDeviceMotionValue.magneticFieldY;
        this.mtn[12] = vSensorDeviceMotionValue.magneticFieldZ;

        this.btry = this.btry == null ? new double[6] : this.btry;
        this.btry[0] = vSensorBattery.status.ordinal();
        this.btry[1] = vSensorBattery.confidence;
        this.btry[2] = vSensorBattery.sampleTimeStamp;
        this.btry[3] = vSensorBattery.timeStamp;
        this.btry[4] = vSensorBattery.batteryLevel;
        // Stored as an ordinal so that loadBattery and hasPower can index
        // DeviceBatteryState.values() with it.
        this.btry[5] = vSensorBattery.batteryState.ordinal();

        this.activityDtc = this.activityDtc == null ? new double[4] : this.activityDtc;
        this.activityDtc[0] = vActivityDetector.status.ordinal();
        this.activityDtc[1] = vActivityDetector.confidence;
        this.activityDtc[2] = vActivityDetector.sampleTimeStamp;
        this.activityDtc[3] = vActivityDetector.state;
        this.activity = ActivityMonitor.getInstance().getRawActivity();//For backwards compatibility
        
        this.mgnt = this.mgnt == null ? new double[7] : this.mgnt;
        this.mgnt[0] = vSensorMagnetometer.status.ordinal();
        this.mgnt[1] = vSensorMagnetometer.confidence;
        this.mgnt[2] = vSensorMagnetometer.sampleTimeStamp;
        this.mgnt[3] = vSensorMagnetometer.timestamp;
        this.mgnt[4] = vSensorMagnetometer.x;
        this.mgnt[5] = vSensorMagnetometer.y;
        this.mgnt[6] = vSensorMagnetometer.z;
        
        this.sysClk = this.sysClk == null ? new double[5] : this.sysClk;
        this.sysClk[0] = vSensorSystemClock.status.ordinal();
        this.sysClk[1] = vSensorSystemClock.confidence;
        this.sysClk[2] = vSensorSystemClock.sampleTimeStamp;
        this.sysClk[3] = vSensorSystemClock.timeInSecSince1970;
        this.sysClk[4] = vSensorSystemClock.timeFromBoot;
    }

    /**
     * Serializes every non-transient field, including the legacy fields and the raw activity, with
     * the shared Gson through GsonInstrumentation.
     */
    public String marshal() {
        if (gson == null) {
            return gson.toJson(this);
        } else {
            return GsonInstrumentation.toJson(gson, this);
        }
    }

    /**
     * Fills the given SensorAllValues from this line. The line timestamp is set first because
     * acceleration and rotation fall back to it for old files. The activity step injects into
     * ActivityMonitor, so this call has an effect beyond the target object.
     */
    public void saveTo(SensorAllValues SensorsLogLine) {
        // Indexes the enum directly, so status must be a whole number within the SensorValueStatus
        // range; the default data-unknown ordinal qualifies.
        SensorsLogLine.status = SensorValueStatus.values()[(int) status];
        SensorsLogLine.confidence = confidence;
        SensorsLogLine.timestamp = ts;
        SensorsLogLine.dutyState = dutyState;
        SensorsLogLine.isGPSProviderEnabled = isGPSProviderEnabled;

        loadAcceleration(SensorsLogLine.acceleration, SensorsLogLine.timestamp);
        loadRotation(SensorsLogLine.rotation, SensorsLogLine.timestamp);
        loadPosition(SensorsLogLine.position);
        loadBearing(SensorsLogLine.bearing);
        loadSpeed(SensorsLogLine.speed);
        loadDeviceMotion(SensorsLogLine.deviceMotion);
        loadBattery(SensorsLogLine.battery);
        loadActivityDetection(SensorsLogLine.activityDetector);
        loadMagnetometer(SensorsLogLine.magnetometer);
        loadSystemClock(SensorsLogLine.sensorsSystemClock);
    }

    public void setDutyState(int dutyState) {
        this.dutyState = dutyState;
    }
}
