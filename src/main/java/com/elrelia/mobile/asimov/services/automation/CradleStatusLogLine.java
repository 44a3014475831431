/*
 * Builds a "cradleStatus" log line whose state is 1 when the cradle state is FIXED_IN or
 * FIXED_IN_CAR, and 0 for every other state.
 */
package com.elrelia.mobile.asimov.services.automation;

import com.elrelia.mobile.asimov.domain.CradleState;

public class CradleStatusLogLine extends LogLine {
    int state;

    public CradleStatusLogLine(CradleState cradleState, long ts) {
        super("cradleStatus", ts);

        switch (cradleState) {
            case FIXED_IN:
            case FIXED_IN_CAR:
                this.state = 1;
                break;
            default:
                this.state = 0;
        }
    }
}
