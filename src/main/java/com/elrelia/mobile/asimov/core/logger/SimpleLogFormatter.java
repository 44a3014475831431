/*
 * Turns each log record into one line of text. The line holds a bracketed timestamp taken when
 * formatting runs, the message, and then the thrown exception's messages; when the record's logger
 * is loggable at FINEST, the stack trace follows. SQLException chains are followed through
 * getNextException, so each linked error's message is included.
 */
package com.elrelia.mobile.asimov.core.logger;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.logging.Formatter;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public class SimpleLogFormatter extends Formatter {
    private static final char NEW_LINE  = '\n';
    private static final char BEG_BRACKET = '[';
    private static final char ENG_BRACKET = ']';
    private static final char TAB 	    = '\t';

    /**
     * SimpleDateFormat is not thread-safe, which is why format is synchronized around this shared
     * instance.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yy HH:mm:ss.SSS",
                                                              Locale.ENGLISH);

    @Override
	public synchronized String format(LogRecord record) {
        // write a line of the log
        StringBuffer text = new StringBuffer();

        text.append(BEG_BRACKET);
        text.append(sdf.format(new Date()));
        text.append(ENG_BRACKET);

        // put log message
        if (record.getMessage() != null && record.getMessage().length() > 0) {
            if (record.getParameters() != null) {
                text.append(MessageFormat.format(record.getMessage(), record.getParameters()));
            } else {
                text.append(record.getMessage());
            }
        }

        // put message of the exception
        Throwable logChainException = record.getThrown();
        if (logChainException != null) {
            text.append(BEG_BRACKET);
            while (logChainException != null) {
                String errMsg = logChainException.getMessage();
                // An exception without a message is shown by its class name instead.
                if (errMsg == null || errMsg.length() == 0) {
                    errMsg = logChainException.getClass().getName();
                }
                text.append(errMsg);
                text.append(ENG_BRACKET);

                // Only SQLException chains are followed; any other exception ends the loop after
                // one entry.
                logChainException = logChainException
                        instanceof SQLException ? ((SQLException) logChainException).getNextException()
                                                : null;
            }

            logChainException = record.getThrown();

            // Checks the level on the logger named in the record, not on a handler. Without
            // FINEST, only the top exception's message is appended again instead of its frames.
            if (Logger.getLogger(record.getLoggerName()).isLoggable(Level.FINEST)) {
                // put stack trace
                text.append(NEW_LINE);
                StackTraceElement[] stackArray = logChainException.getStackTrace();
                for (int i = 0; i < stackArray.length; i++) {
                    text.append(TAB);
                    text.append("at ");
                    text.append(stackArray[i].getClassName());
                    text.append('.');
                    text.append(stackArray[i].getMethodName());
                    text.append('(');
                    text.append(stackArray[i].getFileName());
                    text.append(':');
                    text.append(stackArray[i].getLineNumber());
                    text.append(')');
                    text.append(NEW_LINE);
                }
            } else {
                text.append(logChainException.getMessage());
            }
        }

        text.append(NEW_LINE);

        return text.toString();
    }
}
