// Stand-in for Google Play services tasks (com.google.android.gms.tasks; the served artifact needs
// the Play services basement): thrown by getResult of a task that failed.
package com.google.android.gms.tasks;

public class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
