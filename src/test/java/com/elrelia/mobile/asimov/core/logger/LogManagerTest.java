/*
 * Checks ErrorCode.format: the code zero-padded to five digits in brackets, then the message with
 * its arguments filled in and a closing full stop. ErrorException's message appends its detail
 * after the code's text.
 */
package com.elrelia.mobile.asimov.core.logger;

import static org.junit.Assert.assertEquals;

import com.elrelia.mobile.asimov.core.error.ErrorCode;
import com.elrelia.mobile.asimov.core.error.ErrorException;

import org.junit.Test;

public class LogManagerTest {

    @Test
    public void formatsTheCodeAndTheArgumentsIntoTheMessage() {
        assertEquals("[00003] Thread:main Reason:boom.", ErrorCode.UncaughtException.format("main", "boom"));
        assertEquals("[00000] Success.", ErrorCode.Success.format());
        assertEquals("[00001] Internal Error. disk full.", new ErrorException(ErrorCode.InternalError, "disk full").getMessage());
    }
}
