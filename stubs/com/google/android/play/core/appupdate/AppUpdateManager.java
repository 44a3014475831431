// Stand-in for Play Core in-app updates (com.google.android.play.core, which needs the Play Store): asks the store about updates. There is no Play Store here,
// so every request fails the way Play Core does without one (install error -9, Play Store not found).
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import java.util.ArrayList;
import java.util.List;

public class AppUpdateManager {
    static final int ERROR_PLAY_STORE_NOT_FOUND = -9;
    private final Context context;
    private final List<InstallStateUpdatedListener> listeners = new ArrayList<>();

    AppUpdateManager(Context context) {
        this.context = context;
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return storeNotFound();
    }

    public Task<Void> completeUpdate() {
        return storeNotFound();
    }

    public boolean startUpdateFlowForResult(AppUpdateInfo info, int appUpdateType, Activity activity, int requestCode) {
        return false;
    }

    public void registerListener(InstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(InstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }

    private <T> Task<T> storeNotFound() {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setException(new IllegalStateException("Install Error(" + ERROR_PLAY_STORE_NOT_FOUND
                + "): The Play Store app is either not installed or not the official version on " + context.getPackageName()));
        return source.getTask();
    }
}
