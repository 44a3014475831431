// Stand-in for the Split SDK (io.split.android, a remote feature-flag service): the client settings (refresh rates in seconds; with no Split
// servers here nothing is refreshed, so they are only kept).
package io.split.android.client;

public final class SplitClientConfig {
    private final int featuresRefreshRate;
    private final int segmentsRefreshRate;

    private SplitClientConfig(int featuresRefreshRate, int segmentsRefreshRate) {
        this.featuresRefreshRate = featuresRefreshRate;
        this.segmentsRefreshRate = segmentsRefreshRate;
    }

    public static Builder builder() {
        return new Builder();
    }

    public int featuresRefreshRate() { return featuresRefreshRate; }

    public int segmentsRefreshRate() { return segmentsRefreshRate; }

    public static final class Builder {
        private int featuresRefreshRate = 3600;
        private int segmentsRefreshRate = 1800;

        public Builder featuresRefreshRate(int seconds) {
            featuresRefreshRate = seconds;
            return this;
        }

        public Builder segmentsRefreshRate(int seconds) {
            segmentsRefreshRate = seconds;
            return this;
        }

        public SplitClientConfig build() {
            return new SplitClientConfig(featuresRefreshRate, segmentsRefreshRate);
        }
    }
}
