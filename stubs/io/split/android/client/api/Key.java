// Stand-in for the Split SDK (io.split.android, a remote feature-flag service): the key that treatments are evaluated for.
package io.split.android.client.api;

public final class Key {
    private final String matchingKey;

    public Key(String matchingKey) {
        this.matchingKey = matchingKey;
    }

    public String matchingKey() { return matchingKey; }
}
