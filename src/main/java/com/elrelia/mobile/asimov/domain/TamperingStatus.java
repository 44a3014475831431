/*
 * Lists the tampering states reported for the RFID reader, GPS antenna, accelerometer and device
 * mounting.
 */
package com.elrelia.mobile.asimov.domain;

public enum TamperingStatus {
    RFID_READER_CONNECTED,
    RFID_READER_NOT_CONNECTED,
    GPS_ANTENNA_CONNECTED,
    GPS_ANTENNA_NOT_CONNECTED,
    ACCELEROMETER_CONNECTED,
    ACCELEROMETER_NOT_CONNECTED,
    INCORRECT_RFID_READER,
    FIXED_IN_POSITION,
    NOT_FIXED_IN_POSITION
}
