// Stand-in for NanoTasks (com.nanotasks, not served): called on the main thread with the result of the work, or
// with what it threw.
package com.nanotasks;

import android.content.Context;

public interface Completion<T> {
    void onSuccess(Context context, T result);

    void onError(Context context, Exception e);
}
