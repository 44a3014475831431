// Stand-in for the Split SDK (io.split.android, a remote feature-flag service): the factory of a key's client.
package io.split.android.client;

public final class SplitFactory {
    private final SplitClient client;

    SplitFactory(SplitClient client) {
        this.client = client;
    }

    public SplitClient client() { return client; }
}
