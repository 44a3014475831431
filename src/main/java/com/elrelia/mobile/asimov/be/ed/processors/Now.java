package com.elrelia.mobile.asimov.be.ed.processors;

/**
 * The time of the sensor sample being processed, in milliseconds. The resampler, or the playback
 * provider when a recording is played, moves it forward, so every processor measures time by the
 * samples and not by the wall clock. It starts at the wall-clock time of its creation.
 */
public class Now {

    private volatile long timestamp = System.currentTimeMillis();

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
