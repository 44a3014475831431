/*
 * Integer result codes stored in ReturnedPostedSpeedData's error field. Zero means success, and
 * each other code is a distinct single bit from 1 to 2048.
 */
package com.elrelia.mobile.asimov.be.ed.speed.postedSpeedCom.entities;

/** Error class for posted speed messages. */
public class PostedSpeedError {
    public static final int PS_ERROR_NO_ERROR = 0;

    public static final int PS_ERROR_RESPONSE_LENGTH_OUT_OF_LIMIT = 1;
    public static final int PS_ERROR_RESPONSE_TIMEOUT = 2;
    public static final int PS_ERROR_RESPONSE_CHECKSUM = 4;
    public static final int PS_ERROR_CANNOT_TAKE_SEMAPHORE = 8;
    public static final int PS_ERROR_GPS_NOT_VALID = 16;
    /**
     * PostedSpeed also creates data with this code itself, when the network is down or a landmark
     * cancels posted speed, and treats it as a valid answer.
     */
    public static final int PS_ERROR_NO_CONNECT = 32;
    public static final int PS_ERROR_MODEM_NOT_INIT = 64;
    public static final int PS_ERROR_CANNOT_SWITCH_MODEM_OWNER = 128;
    /**
     * PostedSpeed.updatePostedSpeed only counts an answer with this code and keeps the previous
     * data.
     */
    public static final int PS_ERROR_PS_ALREADY_IN_PROCESS = 256;
    public static final int PS_ERROR_PS_GOT_DISABLE_REQUEST = 512;
    public static final int PS_ERROR_PS_GOT_DETACH_GPRS_REQUEST = 1024;
    public static final int PS_ERROR_TRIP_NOT_ACTIVE = 2048;
}
