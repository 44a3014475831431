/*
 * Each create() call returns a new, unconfigured PlaybackMetrics.Builder.
 */
package media.metrics;

import android.media.metrics.PlaybackMetrics;

public abstract class PlaybackMetricsFactory {
    public static PlaybackMetrics.Builder create() {
        return new PlaybackMetrics.Builder();
    }
}
