/*
 * Base class for components that need a guarded start/stop lifecycle. A subclass supplies onStart
 * and onStop. start and stop call these hooks only when the started flag allows it, and flip the
 * flag only when the hook returns true. Exceptions from a hook are printed and sent to
 * CrashReporter instead of reaching the caller.
 */
package com.elrelia.mobile.asimov.core.components;

import com.elrelia.mobile.asimov.core.error.ErrorCode;
import com.elrelia.mobile.asimov.core.utilities.CrashReporter;

public abstract class AbstractComponent implements Component {
    /**
     * Returns true when the component actually started. Returning false leaves the component
     * marked as stopped, so a later start call runs onStart again.
     */
    protected abstract boolean onStart();
    protected abstract boolean onStop();


    public boolean isStarted() {
        return started;
    }

    /**
     * Changed only inside the synchronized start and stop methods.
     */
    private boolean started = false;

    @Override
    public synchronized void start() {
        if (!started) {
            try {
                // If onStart throws, the catch below leaves started false, so the component stays
                // stopped and can be started again.
                boolean success = onStart();
                if (success) started = true;
            } catch (Exception e) {
                ErrorCode.Error.print("Error starting component:" + this.getClass().getSimpleName(), e);
                CrashReporter.reportCrash(e);
            }
        } else {
            ErrorCode.Warning.print("Component already started:" + this.getClass().getSimpleName());
        }
    }

    @Override
    public synchronized void stop() {
        if (started) {
            try {
                // A false result or an exception keeps started true, so a later stop call will run
                // onStop again.
                boolean success = onStop();
                if (success) started = false;
            } catch (Exception e) {
                ErrorCode.Error.print("Error stopping component:" + this.getClass().getSimpleName(), e);
                CrashReporter.reportCrash(e);
            }
        } else {
            ErrorCode.Warning.print("Component already stopped:" + this.getClass().getSimpleName());
        }
    }
}
