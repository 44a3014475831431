// Stand-in for NanoTasks (com.nanotasks, not served): runs BackgroundWork on a background thread, then its
// Completion on the main thread, unless the context has gone or is a finishing activity.
package com.nanotasks;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Tasks {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "nanotasks");
        thread.setDaemon(true);
        return thread;
    });

    private Tasks() { }

    public static <T> void executeInBackground(Context context, BackgroundWork<T> work, Completion<T> completion) {
        final WeakReference<Context> contextRef = new WeakReference<>(context);
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            T result = null;
            Exception error = null;
            try {
                result = work.doInBackground();
            } catch (Exception e) {
                error = e;
            }
            final T finalResult = result;
            final Exception finalError = error;
            main.post(() -> {
                Context target = contextRef.get();
                if (target == null || completion == null) return;
                if (target instanceof Activity && ((Activity) target).isFinishing()) return;
                if (finalError != null) completion.onError(target, finalError);
                else completion.onSuccess(target, finalResult);
            });
        });
    }
}
