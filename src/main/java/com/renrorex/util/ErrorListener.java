package com.renrorex.util;

/**
 * Channel for error reporting
 */
public interface ErrorListener {

    /**
     * Passes a severity code plus title and message text; the meaning of each severity value is
     * left to the implementation.
     */
    void report(int severity, String title, String message);

    /**
     * Reports a caught throwable without a separate title or message.
     */
    void reportError(Throwable error);
}
