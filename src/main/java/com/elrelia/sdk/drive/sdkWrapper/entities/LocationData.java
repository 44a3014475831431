package com.elrelia.sdk.drive.sdkWrapper.entities;

/**
 * Mutable reading with public fields. Heading and speed start at -1, position and other numbers at
 * 0, and all flags false until a reading fills them.
 */
public class LocationData {
    public double    lat = 0;                // GPS latitude in degrees
    public double    lon = 0;                // GPS longitude in degrees
    public double    heading = -1;           // GPS heading in degrees
    public double    speed = -1;             // GPS speed in kph
    public double    confidence = 0;         // GPS confidence interval in meters
    public double    hdop = 0;               // GPS HDOP
    public double    numOfSats = 0;          // Number of satellites
    public int       timeInterval = 0;       // milliseconds since last GPS
    public int       timestamp = 0;          // GPS Epoch time
    public boolean   positionValid = false;
    public boolean   speedValid = false;
    public boolean   inTrip = false;
    public double    distance = 0;           // distance in meters between this reading and the previous reading that is valid
}
