/*
 * Each create() call returns a new, unconfigured PlaybackErrorEvent.Builder for callers to fill.
 */
package media.metrics;

import android.media.metrics.PlaybackErrorEvent;

public abstract class PlaybackErrorEventFactory {
    public static PlaybackErrorEvent.Builder create() {
        return new PlaybackErrorEvent.Builder();
    }
}
