// Stand-in for Google Play services tasks (com.google.android.gms.tasks; the served artifact needs
// the Play services basement): called with what a task failed with.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
