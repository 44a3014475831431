// Stand-in for Google Play services tasks (com.google.android.gms.tasks; the served artifact needs
// the Play services basement): called with a task's result when it succeeds.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
