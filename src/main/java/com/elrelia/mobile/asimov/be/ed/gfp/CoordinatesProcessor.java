package com.elrelia.mobile.asimov.be.ed.gfp;

import com.google.inject.Inject;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.algs.AngMath;
import com.elrelia.mobile.asimov.algs.ForceVector;
import com.elrelia.mobile.asimov.be.ed.processors.Now;
import com.elrelia.mobile.asimov.be.ed.processors.Trip;
import com.elrelia.mobile.asimov.be.sensors.SensorAllValues;
import com.elrelia.mobile.asimov.be.sensors.SensorSpeedValue;
import com.elrelia.mobile.asimov.be.sensors.SensorValue;
import com.elrelia.mobile.asimov.be.sensors.SensorValueStatus;
import com.elrelia.mobile.asimov.core.components.AbstractComponent;
import com.elrelia.mobile.asimov.core.di.DI;

import java.util.Locale;

/**
 * Combines accelerometer and GPS data: the horizontal force's length comes from the accelerometer
 * and its direction from GPS speed and bearing changes. Outputs change only when a new location
 * arrives more than 200 ms after the previous one.
 */
public class CoordinatesProcessor extends AbstractComponent {

    /**
     * A stored value equal to -1 is read as not set.
     */
    private static final double INVALID         = -1;

    // GPS & Trip State
    private double LastXforce;
    private double LastYforce;
    private double LastZforce;
    private double LastGpsXforce;
    private double LastGpsYforce;
    private double LastSpeed;
    private double LastHeading;
    private long lastLocationTS;
    private long lastSampleTS;
    private long maxTimeDiff;

    private double AccXsum;
    private double AccYsum;
    private double AccZsum;
    private int AccCnt;
    private boolean dataAvailable;

    public boolean printLog;

    @Inject
    private Trip trip;
    @Inject
    private Now now;

    private GFPConfiguration gfpConfiguration;

    public CoordinatesProcessor(GFPConfiguration gfpConfiguration)
    {
        super();
        // Init GPS & Trip State
        LastXforce = 0.0;
        LastYforce = 0.0;
        LastZforce = 0.0;
        LastGpsXforce = 0.0;
        LastGpsYforce = 0.0;
        LastSpeed = INVALID;
        LastHeading = INVALID;
        lastLocationTS = (long) INVALID;
        lastSampleTS = (long) INVALID;
        maxTimeDiff = (long) INVALID;

        AccXsum = 0.0;
        AccYsum = 0.0;
        AccZsum = 0.0;
        AccCnt  = 0;
        dataAvailable = false;
        this.gfpConfiguration = gfpConfiguration;
        printLog = false;
        // Injection fills trip and now, which process() uses on every call.
        DI.getRootInjector().injectMembers(this);
    }

    private void initialize() {

        LastXforce = 0.0;
        LastYforce = 0.0;
        LastZforce = 0.0;
        LastGpsXforce = 0.0;
        LastGpsYforce = 0.0;
        LastSpeed = INVALID;
        LastHeading = INVALID;
        lastLocationTS = (long) INVALID;
        lastSampleTS = (long) INVALID;
        maxTimeDiff = (long) INVALID;

        AccXsum = 0.0;
        AccYsum = 0.0;
        AccZsum = 0.0;
        AccCnt  = 0;
        dataAvailable = false;
        printLog = false;
        configure();
    }

    void configure() {

    }

    public double getAccXForce() {
        return LastXforce;
    }

    public double getAccYForce() {
        return LastYforce;
    }

    double getAccZForce() {
        return LastZforce;
    }

    double getGPSXForce()
    {
        return LastGpsXforce;
    }

    double getGPSYForce()
    {
        return LastGpsYforce;
    }

    public void invalidateData()
    {
        dataAvailable = false;
    }

    public boolean isDataAvailable()
    {
        return dataAvailable;
    }

    /**
     * All three conditions must hold, with position confidence above 30.
     */
    boolean isGPSValid( SensorAllValues sampleData )
    {
        return ( ( sampleData.position.status == SensorValueStatus.ValueStatusValid ) &&
                 ( sampleData.position.confidence > 30 ) &&
                 ( sampleData.speed.status == SensorValueStatus.ValueStatusValid ) );

    }

    @Override
    public boolean onStart() {
        initialize();
        return true;
    }

    @Override
    public boolean onStop() {
        return true;
    }

    public void process( ForceVector accForce, ForceVector drivingLine, SensorAllValues sampleData ) {
        // No relevant data which means that lastSampleTS is not valid
        if ( !trip.isActive() || accForce == null || drivingLine == null ||
             sampleData == null )  {
            // An inactive trip or a missing input drops the accumulated samples and the last GPS
            // reading. It also switches printLog off, so logging must be enabled again afterwards.
            resetValues();
            return;
        }

        // Here we know that there is valid data since
        // accForce, drivingLine and sampleData are all not null
        // we also know that there is an active trip
        AccXsum = AccXsum + accForce.rVector[0];
        AccYsum = AccYsum + accForce.rVector[1];
        AccZsum = AccZsum + accForce.rVector[2];
        AccCnt++;

        double GPSXforce = 0.0;
        double GPSYforce = 0.0;
        double absHorizontalForce = 0.0;

        // Calculate time difference in milliseconds between last location (GPS) TS and current vector TS
        double currentLatMovSpeed = sampleData.speed.speed;
        double currentHeading = sampleData.bearing.bearing;
        long timestampFromLocation = sampleData.speed.timestamp;
        // Right after a reset lastLocationTS is -1, so tsDiff is huge. The branch below then runs
        // only to store the first speed and heading, with all forces set to zero.
        double tsDiff = (double) (timestampFromLocation - lastLocationTS);
        long currentDiff = now.getTimestamp() - lastSampleTS;
        // Records the longest gap between calls. Gaps of 100000 ms or more are ignored, such as
        // the first call, when lastSampleTS is -1.
        if ( currentDiff > maxTimeDiff && ( currentDiff < 100000.0 ) )
            maxTimeDiff = currentDiff;
        lastSampleTS = now.getTimestamp();

        // If this is the first location (GPS) update after trip (re)started or tsDiff is <200 msec
        // then we can't calculate force (we can't divide by zero or near zero value)
        if ( (lastLocationTS != timestampFromLocation ) && ( tsDiff > 200.0 ) ) {

            // Reset the forces if the previous values are not initialized yet,
            // no accelerometer samples were collected or the GPS data is not valid
            if ( lastLocationTS == (long)INVALID || LastSpeed == INVALID || LastHeading == INVALID
                 || AccCnt == 0 || !isGPSValid( sampleData ) )  {

                LastXforce = 0.0;
                LastYforce = 0.0;
                LastZforce = 0.0;
                LastGpsXforce = 0.0;
                LastGpsYforce = 0.0;
                GPSXforce = 0.0;
                GPSYforce = 0.0;
                absHorizontalForce = 0.0;

            }
            else  {
                // Average the accumulated accelerometer samples
                ForceVector averageAccForce = new ForceVector();
                averageAccForce.set(new double[]{ AccXsum / AccCnt, AccYsum / AccCnt, AccZsum / AccCnt });

                // Calculate angle from accelerometer data to horizontal plane
                double xAngle2Horizontal = drivingLine.getAngleToLine(averageAccForce);
                // Get vertical & horizontal projections, according to angle above
                double accY = ( averageAccForce.rValue) * ( AngMath.cos(xAngle2Horizontal) );
                absHorizontalForce = ( averageAccForce.rValue) * ( AngMath.sin(xAngle2Horizontal) );

                // diffSpeed is difference between last driver speed sample (speed in km/h) and current one, divided by time to convert to meters per second^2
                double diffSpeed = ( currentLatMovSpeed - LastSpeed ) / ( 3.6 * tsDiff / 1000.0 ) ;
                GPSXforce = diffSpeed;
                double avgSpeed = ( currentLatMovSpeed + LastSpeed ) / 2.0;
                double bearingDiff = AngMath.sub(currentHeading, LastHeading);
                // Speed times turn rate. For example, an average of 36 km/h (10 m/s) turning 10
                // degrees in 1000 ms gives 10 × 0.1745 ≈ 1.75 m/s².
                GPSYforce = ( 1.0F / 3.6F ) * ( avgSpeed / ( tsDiff / 1000 ) * bearingDiff * ( Math.PI / 180.0 ) );

                // Length of the GPS based force vector
                double gpsForceLength = Math.sqrt( Math.pow( GPSXforce, 2.0 ) + Math.pow( GPSYforce, 2.0 ) ) ;

                if ( gpsForceLength > 0 )
                {
                    // normalize force vector to have absolute length absHorizontalForce (e.g. make sure length is same with ANY direction
                    LastXforce = absHorizontalForce * GPSXforce / gpsForceLength;
                    LastYforce = absHorizontalForce * GPSYforce / gpsForceLength;
                }
                    // in absence of regular force calculation, we do this
                else {
                    // With no GPS change, the previous GPS direction is reused while moving. One
                    // of its components is nonzero, so its length is never zero.
                    if ( (currentLatMovSpeed > 0) && ( ( LastGpsXforce != 0.0 ) || ( LastGpsYforce != 0.0 ) ) )
                    {
                        double lastGPSXForceLength = Math.sqrt( Math.pow( LastGpsXforce, 2.0 ) + Math.pow( LastGpsYforce, 2.0 ) ) ;
                        LastXforce = LastGpsXforce * absHorizontalForce / lastGPSXForceLength;
                        LastYforce = LastGpsYforce * absHorizontalForce / lastGPSXForceLength;
                    }
                        // don't transition to intermediate state, only initial
                    else {
                        LastXforce = 0.0;
                        LastYforce = 0.0;
                    }
                }

                // A zero GPS vector is stored too, so the previous direction is reused for only
                // one update.
                LastGpsXforce = GPSXforce;
                LastGpsYforce = GPSYforce;
                LastZforce = accY;
            }

            if (printLog == true) {

                // No need to print log if not configured
                // Format Data
                String logLine = String.format(Locale.ENGLISH, "speed: %.2f, bearing: %.2f, GPSX: %.2f, GPSY: %.2f, absHorizontalForce: %.2f, TS: %.3f, LocationTS: %.3f, confidence: %.2f",
                                              currentLatMovSpeed,
                                              currentHeading,
                                              GPSXforce,
                                              GPSYforce,
                                              absHorizontalForce,
                                              now.getTimestamp() / 1000.0,
                                              timestampFromLocation / 1000.0,
                                              sampleData.position.confidence );
                Logger.log(gfpConfiguration.getGfpTag(), logLine, Logger.DEBUG);
            }

            // Put current speed and angle values as last readings
            LastSpeed = currentLatMovSpeed;
            LastHeading  = currentHeading;

            // Clearing the sums makes each average cover only the samples since the previous
            // accepted location.
            lastLocationTS = timestampFromLocation;

            AccXsum = 0.0;
            AccYsum = 0.0;
            AccZsum = 0.0;
            AccCnt  = 0;

            // Stays true until invalidateData(), a reset, or a missing input.
            dataAvailable = true;


        }

    }

    /**
     * Unlike resetValues(), this also clears lastSampleTS and maxTimeDiff.
     */
    public void reset()
    {
        initialize();
    }

    void resetValues()
    {
        // Init GPS & Trip State
        LastXforce = 0.0;
        LastYforce = 0.0;
        LastZforce = 0.0;
        LastGpsXforce = 0.0;
        LastGpsYforce = 0.0;
        LastSpeed = INVALID;
        LastHeading = INVALID;
        lastLocationTS = (long) INVALID;

        AccXsum = 0.0;
        AccYsum = 0.0;
        AccZsum = 0.0;
        AccCnt  = 0;
        dataAvailable = false;
        printLog = false;

    }

    public void setPrintLog( boolean value ) { printLog = value; } ;
}
