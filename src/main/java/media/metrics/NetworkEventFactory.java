/*
 * Each create() call returns a new, unconfigured NetworkEvent.Builder.
 */
package media.metrics;

import android.media.metrics.NetworkEvent;

public abstract class NetworkEventFactory {
    public static NetworkEvent.Builder create() {
        return new NetworkEvent.Builder();
    }
}
