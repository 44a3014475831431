// Stand-in for the Split SDK (io.split.android, a remote feature-flag service): what runs on a client event: onPostExecution on a background
// thread, then onPostExecutionView on the main thread.
package io.split.android.client.events;

import io.split.android.client.SplitClient;

public class SplitEventTask {
    public void onPostExecution(SplitClient client) { }

    public void onPostExecutionView(SplitClient client) { }
}
