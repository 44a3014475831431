/*
 * create(trackType) passes trackType unchanged into a new TrackChangeEvent.Builder and returns it.
 */
package media.metrics;

import android.media.metrics.TrackChangeEvent;

public abstract class TrackChangeEventFactory {
    public static TrackChangeEvent.Builder create(int trackType) {
        return new TrackChangeEvent.Builder(trackType);
    }
}
