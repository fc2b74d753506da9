/*
 * Static logger whose state is set by init: a debug flag and an optional listener. Info, error and
 * exception calls write to logcat and then forward to the listener when one is set. The logError
 * and logDebug names only pass through to error, debug and logException.
 */
package com.renrorex.util;

import android.util.Log;

/**
 * Static log front end: every message goes to logcat, info and error lines also go to the
 * ErrorListener given to init; debug lines are written only in debug mode.
 */
public final class Logger {

    /**
     * Until init runs, debug lines are dropped and nothing is forwarded.
     */
    private static boolean debugMode = false;
    private static ErrorListener listener;

    private Logger() {
    }

    public static void init(boolean debug, ErrorListener errorListener) {
        debugMode = debug;
        listener = errorListener;
    }

    public static void log(String tag, Object... parts) {
        String msg = join(parts);
        Log.i(tag, msg);
        if (listener != null) {
            listener.report(Log.INFO, tag, msg);
        }
    }

    public static void debug(String tag, Object... parts) {
        if (debugMode) {
            Log.d(tag, join(parts));
        }
    }

    public static void logDebug(String tag, String msg) {
        debug(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
        if (listener != null) {
            listener.report(Log.ERROR, tag, msg);
        }
    }

    public static void error(String tag, String msg, Throwable error) {
        // The throwable's toString is appended to the message, and its stack trace then goes
        // through logException, so the listener gets both an error line and the exception.
        error(tag, msg + " " + error);
        logException(error);
    }

    public static void logError(String tag, String msg) {
        error(tag, msg);
    }

    public static void logError(String tag, String msg, Throwable error) {
        error(tag, msg, error);
    }

    public static void logError(Throwable error) {
        logException(error);
    }

    public static void logException(Throwable error) {
        Log.e("Logger_", "error", error);
        if (listener != null) {
            listener.reportError(error);
        }
    }

    /**
     * Parts are joined with single spaces and a null part is written as null, so join("a", null,
     * 3) gives "a null 3".
     */
    private static String join(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(part);
        }
        return builder.toString();
    }
}
