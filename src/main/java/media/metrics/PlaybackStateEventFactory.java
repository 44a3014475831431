/*
 * Each create() call returns a new, unconfigured PlaybackStateEvent.Builder for callers to fill.
 */
package media.metrics;

import android.media.metrics.PlaybackStateEvent;

public abstract class PlaybackStateEventFactory {
    public static PlaybackStateEvent.Builder create() {
        return new PlaybackStateEvent.Builder();
    }
}
