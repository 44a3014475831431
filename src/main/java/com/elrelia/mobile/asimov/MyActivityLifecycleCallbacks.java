/*
 * Forwards four activity lifecycle events (created, resumed, paused, destroyed) from the
 * platform's Application.ActivityLifecycleCallbacks to the one ActivityLifeCycleNotifications
 * receiver given at construction. Started, stopped and save-state events are ignored. The receiver
 * must not be null, because every forwarded event dereferences it.
 */
package com.elrelia.mobile.asimov;

import android.app.Activity;
import android.os.Bundle;

public class MyActivityLifecycleCallbacks implements android.app.Application.ActivityLifecycleCallbacks {

    private ActivityLifeCycleNotifications callback;

    public MyActivityLifecycleCallbacks(ActivityLifeCycleNotifications callbackImplemented) {
        callback = callbackImplemented;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        callback.onActivityCreate(activity, savedInstanceState);
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        callback.onActivityResumed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        callback.onActivityPaused(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        callback.onActivityDestroyed(activity);
    }

    /**
     * Receiver contract covering just the four forwarded events.
     */
    public interface ActivityLifeCycleNotifications {
        void onActivityCreate(Activity activity, Bundle savedInstanceState);

        void onActivityResumed(Activity activity);

        void onActivityPaused(Activity activity);

        void onActivityDestroyed(Activity activity);
    }
}
