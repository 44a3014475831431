// Stand-in for the Split SDK (io.split.android, a remote feature-flag service): the client events a task can wait for.
package io.split.android.client.events;

public enum SplitEvent {
    SDK_READY, SDK_READY_TIMED_OUT, SDK_READY_FROM_CACHE, SDK_UPDATE
}
