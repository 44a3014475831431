// Stand-in for Google Play services tasks (com.google.android.gms.tasks; the served artifact needs
// the Play services basement): makes a Task and finishes it.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TaskCompletionSource<TResult> {
    private final TaskImpl task = new TaskImpl();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        task.finish(result, null);
    }

    public void setException(Exception e) {
        // Null is not rejected, so the task then counts as successful with a null result; Play
        // services throws NullPointerException here.
        task.finish(null, e);
    }

    private final class TaskImpl extends Task<TResult> {
        private final List<Runnable> listeners = new ArrayList<>();
        private boolean complete;
        private TResult result;
        private Exception exception;

        synchronized void finish(TResult result, Exception exception) {
            if (complete) throw new IllegalStateException("Task is already complete");
            this.result = result;
            this.exception = exception;
            complete = true;
            for (Runnable listener : listeners) post(listener);
            listeners.clear();
        }

        private synchronized void add(Runnable listener) {
            if (complete) post(listener); else listeners.add(listener);
        }

        private void post(Runnable listener) {
            new Handler(Looper.getMainLooper()).post(listener);
        }

        @Override public synchronized boolean isComplete() { return complete; }

        @Override public synchronized boolean isSuccessful() { return complete && exception == null; }

        @Override
        public synchronized TResult getResult() {
            if (!complete) throw new IllegalStateException("Task is not yet complete");
            if (exception != null) throw new RuntimeExecutionException(exception);
            return result;
        }

        @Override public synchronized Exception getException() { return exception; }

        @Override
        public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
            add(() -> { if (exception == null) listener.onSuccess(result); });
            return this;
        }

        @Override
        public Task<TResult> addOnFailureListener(OnFailureListener listener) {
            add(() -> { if (exception != null) listener.onFailure(exception); });
            return this;
        }

        @Override
        public Task<TResult> addOnFailureListener(android.app.Activity activity, OnFailureListener listener) {
            // Play services drops this listener when the activity stops; here it is only skipped
            // if the activity is finishing or destroyed when it runs.
            add(() -> { if (exception != null && !activity.isFinishing() && !activity.isDestroyed()) listener.onFailure(exception); });
            return this;
        }

        @Override
        public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
            add(() -> listener.onComplete(this));
            return this;
        }
    }
}
