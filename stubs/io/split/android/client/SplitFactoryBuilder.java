// Stand-in for the Split SDK (io.split.android, a remote feature-flag service): builds the factory. There are no Split servers here, so the
// client works as the SDK's localhost mode does: the treatments come from the app's assets file
// split.properties ("feature treatment" per line, # for comments); a feature not in it is "control".
package io.split.android.client;

import android.content.Context;

import io.split.android.client.api.Key;

public final class SplitFactoryBuilder {
    private SplitFactoryBuilder() { }

    public static SplitFactory build(String apiKey, Key key, SplitClientConfig config, Context context) {
        if (apiKey == null || apiKey.trim().isEmpty()) throw new IllegalArgumentException("SDK key must not be null or empty");
        return new SplitFactory(new SplitClient(context.getApplicationContext() != null ? context.getApplicationContext() : context, key));
    }
}
