/*
 * Maps the stored integer setting incomingCallPolicy to one of three call-handling policies.
 */
package com.elrelia.mobile.asimov.domain;

import com.elrelia.mobile.asimov.core.database.Configurator;

public enum IncomingCallPolicy {
    NOT_ALLOW_INCOMING_CALLS(0),
    ALLOW_INCOMING_CALLS(1),
    ONLY_SHOW_INCOMING_CALLS(2);
    
    private final int value;
    
    private IncomingCallPolicy(int value) {
        this.value = value;
    }
    
    /**
     * Scans for the codes 0, 1 and 2. Any other value, such as 5, falls back to
     * ALLOW_INCOMING_CALLS, so the result is never null.
     */
    public static IncomingCallPolicy valueOf(int value) {
        for (IncomingCallPolicy p: values())
            if (p.value == value)
                return p;
        
        return ALLOW_INCOMING_CALLS;
    }

    /**
     * Reads Configurator on each call, so a changed setting applies from the next call.
     */
    public static IncomingCallPolicy current() {
        int policyValue = Configurator.get().getInteger("incomingCallPolicy");
        
        return valueOf(policyValue);
    }
}
