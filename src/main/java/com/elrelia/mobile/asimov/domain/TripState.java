/*
 * Holds the running state of one trip as public fields, covering timing, distance, event counters,
 * scores, speed, idling and fuel figures, and passes it across Android Parcels. writeToParcel
 * always writes a JSON marker int, then the whole object as JSON through Gson and the
 * GsonInstrumentation wrapper. Reading checks the first int and either parses that JSON or falls
 * back to a fixed field-by-field layout. TripSeverity and IdlingSeverity read scores, event
 * counts, weightedEventCount, timestamps and currentIdlingTime from this object.
 */
package com.elrelia.mobile.asimov.domain;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.elrelia.mobile.asimov.algs.LengthLimitedAverage;
import com.elrelia.mobile.asimov.algs.StatisticsCalculator;
import com.elrelia.mobile.asimov.be.ed.speed.SpeedLimitType;
import com.elrelia.mobile.asimov.be.sensors.Position;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.text.SimpleDateFormat;
import java.util.Date;

@Instrumented
public class TripState implements Parcelable {
    
    public static final int SPEED_INVALID = -1;
   
    public boolean active = false;
    public boolean paused = false;
    public boolean engine = false;
    public boolean finished = false;
    public boolean bearingCalibrated = true;
    public boolean managed = true;
    public Location estimatedStartLocation = null;
    public int numAccelerationSamples;
    private static final SimpleDateFormat DATE_FORMATTER = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");      
    /**
     * getTripDistance divides this by 1000 before adding it to tripDistance when
     * useEstimatedStartTrip is on.
     */
    public float odometerAddition = 0f;
    public float estimatedStartTripDistanceAddition = 0f;
    
    
    /**
     * getTripTime and TripSeverity use endTimestamp minus startTimestamp as the trip length in
     * milliseconds.
     */
    public long startTimestamp = 0;
    public long endTimestamp = 0;
    public long suggestedTimeout = 0;
    public Position startPosition = new Position();
    public Position endPosition = new Position();
    public Position currentPosition;    
    
    public LengthLimitedAverage tripAvgSpeedLA = new LengthLimitedAverage(100000000);
    public int tripSN = 0;
    public int maneuverSN = 0;
    public double tripDistance = 0;
    public double tripGreenDistance = 0;
    public double tripDistanceByLocation = 0;
    public int greenEvents = 0;
    public int yellowEvents = 0;
    public int redEvents = 0;
    /**
     * TripSeverity.getWeightedEventCountScore divides this by the trip hours.
     */
    public double weightedEventCount = 0;
    public double averageScoreForTripHistory = 0;
    public int brakingEvents = 0;
    public int accelerationEvents = 0;
    public int turningEvents = 0;
    public int laneChangeEvents = 0;
    public int overspeedEvents = 0;
    public int rpmEvents = 0;
    public long idlingTime = 0;
    public double maxSpeed = 0;
    public double avgSpeed = 0;
    public BinaryDurationCounter powerDuration = new BinaryDurationCounter();
    public double currentSpeed = 0;
    public double currentHeading = 0;
    /**
     * TripSeverity compares this with the scoresYellowThreshold and scoresRedThreshold settings
     * and turns it into a gauge slot; a higher value is worse.
     */
    public int scores = 0;
    public int ecoScore = 0;
    /**
     * Milliseconds. IdlingSeverity divides it by 1000 to grade the current idle period.
     */
    public long currentIdlingTime = 0l;
    public long currentExcessiveIdlingTime = 0l;
    public boolean idling = false;
    public boolean idlingDetectionSupported = false;
    public long startIdlingTimestamp = 0l;
    public long lastIdlingStartTimestamp = 0l;
    public long lastIdlingDuration = 0l;
    public TripSeverity severity = TripSeverity.GREEN;
    public StatisticsCalculator negativeXAccelerationStatistics = new StatisticsCalculator();
    public double speedLimit = 0.0;
    public SpeedLimitType speedLimitType = SpeedLimitType.FLEET;
    
    public float kplAverage = 0f;  // km/liter of fuel
    public float usedFuel = 0f;
    public float co2 = 0f;
    
    public boolean obdSupported = false;
    public boolean kplAvailable = false;
    
    public int calibrationPureEventsProcessed = 0;
    public int calibrationPureEventsRequired = 0;
    
    /**
     * May be null after JSON parsing when absent. The old parcel format always sets it from an
     * int.
     */
    public Integer   tripStartApprovalState;
    public String   dvirFormId; //form id of the DVIR
    
    // Marker written first to the parcel when the state follows as JSON;
    // the older field-by-field format starts with the active flag instead.
    private static final int TRIP_STATE_PARCEL_FORMAT_JSON = 111;
    
    /**
     * Both Android entry points lead to fromParcel and create, so either parcel format is
     * accepted.
     */
    public static final Parcelable.Creator<TripState> CREATOR = new Parcelable.Creator<TripState>() {
        public TripState createFromParcel(Parcel in) {
            return TripState.fromParcel(in);
        }
        
        public TripState[] newArray(int size) {
            return new TripState[size];
        }
    };
    
    static TripState fromParcel(Parcel in) {
        return create(in);
    }
    
    /**
     * readOldTripState consumes the first int. When that int is the JSON marker, the fresh object
     * is discarded and replaced by Gson's result for the string that follows. Gson builds through
     * the no-arg constructor, so fields absent from the JSON keep their initial values.
     */
    private static TripState create(Parcel in) {
        TripState result = new TripState();
        if (result.readOldTripState(in))
            return result;

        String json = in.readString();

        Gson gson = new GsonBuilder().create();
        result = gson == null ? gson.fromJson(json, TripState.class)
                : GsonInstrumentation.fromJson(gson,json, TripState.class);
        return result;
    }
    
    /**
     * Returns false without reading further when the first int is the JSON marker. Otherwise that
     * int is the active flag, and the remaining reads must follow the writer's order exactly,
     * because a Parcel carries no field names. One shifted read garbles every later field.
     */
    private boolean readOldTripState(Parcel in) {
        ClassLoader classLoader = getClass().getClassLoader();
        int parcelFormat = in.readInt();
        if (parcelFormat == TRIP_STATE_PARCEL_FORMAT_JSON)
            return false;
        
        // Flags are stored as ints, and only 1 means true.
        active = (parcelFormat == 1) ? true : false;
        paused = (in.readInt() == 1) ? true : false;
        engine = (in.readInt() == 1) ? true : false;
        idling = (in.readInt() == 1) ? true : false;
        finished = (in.readInt() == 1) ? true : false;
        bearingCalibrated = (in.readInt() == 1) ? true : false;
        managed = (in.readInt() == 1) ? true : false;
        estimatedStartLocation = (Location) in.readParcelable(classLoader);
        odometerAddition = in.readFloat();
        estimatedStartTripDistanceAddition = in.readFloat();
        
        startTimestamp = in.readLong();
        endTimestamp = in.readLong();
        
        startPosition = (Position) in.readParcelable(classLoader);
        endPosition = (Position) in.readParcelable(classLoader);
        tripAvgSpeedLA = (LengthLimitedAverage) in.readParcelable(classLoader);
        tripSN = in.readInt();
        maneuverSN = in.readInt();
        tripDistance = in.readDouble();
        tripGreenDistance = in.readDouble();
        tripDistanceByLocation = in.readDouble();
        greenEvents = in.readInt();
        yellowEvents = in.readInt();
        redEvents = in.readInt();
        brakingEvents = in.readInt();
        accelerationEvents = in.readInt();
        turningEvents = in.readInt();
        laneChangeEvents = in.readInt();
        overspeedEvents = in.readInt();
        idlingTime = in.readLong();
        currentIdlingTime = in.readLong();
        currentExcessiveIdlingTime = in.readLong();
        lastIdlingStartTimestamp = in.readLong();
        lastIdlingDuration = in.readLong();
        maxSpeed = in.readDouble();
        avgSpeed = in.readDouble();
        currentSpeed = in.readDouble();
        currentHeading = in.readDouble();
        
        scores = in.readInt();
        ecoScore = in.readInt();

        // Enum constants travel as their names, and Enum.valueOf throws on a name that no constant
        // has.
        severity = TripSeverity.valueOf(in.readString());
        currentPosition = (Position) in.readParcelable(classLoader);
        
        powerDuration = (BinaryDurationCounter) in.readParcelable(classLoader);
        numAccelerationSamples = in.readInt();
        negativeXAccelerationStatistics = (StatisticsCalculator) in.readParcelable(classLoader);
        idlingDetectionSupported = in.readInt() == 1 ? true : false;
        
        speedLimit = in.readDouble();
        speedLimitType = SpeedLimitType.valueOf(in.readString());
        
        weightedEventCount = in.readDouble();
        averageScoreForTripHistory = in.readDouble();
        
        calibrationPureEventsProcessed = in.readInt();
        calibrationPureEventsRequired = in.readInt();
        tripStartApprovalState = in.readInt();
        dvirFormId = in.readString();
        
        return true;
    }
    
    public int describeContents() {
        return 0;
    }
    
    public Position getCurrentPosition() {
        return currentPosition;
    }
    
    public SpeedLimitType getSpeedLimitType() {
        return speedLimitType;
    }
    
    /**
     * Formats a millisecond time as day/month/year with 24-hour time, in the default time zone.
     */
    public String getTimeFormatted(long time) {
        return DATE_FORMATTER.format(new Date(time));
    }
    
    /**
     * Reads the setting on each call. For example, with useEstimatedStartTrip on, tripDistance
     * 12.5 and odometerAddition 800 give 13.3; with it off, the addition is ignored.
     */
    public double getTripDistance() {
        if (Configurator.get().getBoolean("useEstimatedStartTrip")) {
            return tripDistance + odometerAddition / 1000f;
        } else {
            return tripDistance;
        }
    }

    public int getTripSN() {
        return tripSN;
    }
    
    /**
     * Returns end minus start. The result is negative if endTimestamp is older than
     * startTimestamp, and equals -startTimestamp while endTimestamp keeps its initial 0.
     */
    public long getTripTime() {
        return endTimestamp - startTimestamp;
    }
    
    
    
    /**
     * Allowing special floating-point values stops Gson from throwing on NaN or infinite fields
     * during serialization.
     */
    public void writeToParcel(Parcel out, int flags) {
        
        String asJson = null;
        
        GsonBuilder gsonBuilder = new GsonBuilder().serializeSpecialFloatingPointValues();
        Gson gson = gsonBuilder.create();
        if(gson == null){
            asJson = gson.toJson(this);    
        }else{
            asJson = GsonInstrumentation.toJson(gson,this);
        }
        
        // The marker must come before the string, because create decides the format from this
        // first int.
        out.writeInt(TRIP_STATE_PARCEL_FORMAT_JSON);
        out.writeString(asJson);
    }
}
