package com.elrelia.mobile.asimov.be.ed.processors;

import com.elrelia.mobile.asimov.core.error.ErrorUtils;
import com.elrelia.mobile.asimov.core.logger.LogManager;
import com.elrelia.mobile.asimov.core.logger.LogMessage;
import com.elrelia.mobile.asimov.core.logger.LogMessages;
import com.elrelia.mobile.asimov.core.logger.LogSeverity;

/**
 * Messages under scope asimov.network-calls-log; formatting and printing both go through the
 * LogManager bound to this enum.
 */
@LogMessages
(
    scope = "asimov.network-calls-log"
)
public enum NetworkCallsLog
{
    // The only message, code 1337. Its single %s takes the first argument passed to format or
    // print.
    @LogMessage
    (
        code = "1337",
        message = "Network: %s",
        severity = LogSeverity.INFO
    )
    NetworkCalls;

    private static final LogManager MANAGER = new LogManager(NetworkCallsLog.class);

    /**
     * Get the object's formatted message.
     *
     * @param arguments Arguments for message formatting.
     * @return Formatted message.
     */
    public String format(Object... arguments)
    {
        return MANAGER.format(this, arguments);
    }

    /**
     * Get the object's code.
     *
     * @return Object's code.
     */
    public String getCode()
    {
        return ErrorUtils.getCode(this);
    }

    /**
     * Print the object's formatted message (to a file, to the console...)
     *
     * @param arguments Arguments for message formatting.
     */
    public void print(Object... arguments)
    {
        MANAGER.print(this, null, arguments);
    }
}
