// Stand-in for Google Play services tasks (com.google.android.gms.tasks; the served artifact needs
// the Play services basement): an operation that finishes with a result or an exception;
// listeners run on the main thread.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract Exception getException();

    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener);

    public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);

    /** Like addOnFailureListener, but nothing is called once the activity is finishing or destroyed. */
    public abstract Task<TResult> addOnFailureListener(android.app.Activity activity, OnFailureListener listener);

    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);
}
