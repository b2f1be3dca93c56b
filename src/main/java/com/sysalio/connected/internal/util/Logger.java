/*
 * Formats messages, optionally prefixes a context, and writes them to the Android log under a
 * fixed tag. Each level method passes its level to log, which checks the global level first and
 * formats only then. A thrown exception's stack trace is appended after a newline.
 */
package com.sysalio.connected.internal.util;

import android.util.Log;

/**
 * Library logger. Messages are formatted with {@link String#format} and written to the Android
 * log under the logger's tag when the global level of
 * {@link com.sysalio.connected.logger.Logger} allows it.
 */
public class Logger {

    private final String mTag;
    private final String mContext;

    protected Logger(String tag, String context) {
        mTag = tag;
        mContext = context;
    }

    public static Logger getLogger(String tag) {
        return new Logger(tag, null);
    }

    public static Logger getLogger(String tag, String subTag) {
        // The sub-tag is joined with a dot: ("connected.core", "service") gives tag
        // "connected.core.service"; a null sub-tag keeps the tag.
        return new Logger(subTag == null ? tag : tag + "." + subTag, null);
    }

    public static Logger getLoggerWithContext(String tag, String context) {
        return new Logger(tag, context);
    }

    public void v(String format, Object... args) {
        log(Log.VERBOSE, null, format, args);
    }

    public void d(String format, Object... args) {
        log(Log.DEBUG, null, format, args);
    }

    public void i(String format, Object... args) {
        log(Log.INFO, null, format, args);
    }

    public void w(String format, Object... args) {
        log(Log.WARN, null, format, args);
    }

    public void e(String format, Object... args) {
        log(Log.ERROR, null, format, args);
    }

    public void e(Throwable t, String format, Object... args) {
        log(Log.ERROR, t, format, args);
    }

    private void log(int level, Throwable t, String format, Object... args) {
        // The check comes before formatting, so suppressed messages cost no String.format work.
        if (!com.sysalio.connected.logger.Logger.isLoggable(level)) {
            return;
        }
        String message = format(format, args);
        if (mContext != null) {
            // With context "car1", the message "ready" becomes "[car1] ready".
            message = "[" + mContext + "] " + message;
        }
        if (t != null) {
            message = message + "\n" + Log.getStackTraceString(t);
        }
        Log.println(level, mTag, message);
    }

    private static String format(String format, Object... args) {
        // A null format is logged as the text "null" instead of throwing.
        if (format == null) {
            return "null";
        }
        // Without arguments the format is returned as is, so a plain message containing "%" is not
        // parsed.
        if (args == null || args.length == 0) {
            return format;
        }
        try {
            // A mismatched format, such as "%d items" with "x", throws an IllegalFormatException
            // (a RuntimeException), so it falls through to the catch and gives "%d items x".
            return String.format(format, args);
        } catch (RuntimeException e) {
            // a message that is not a format string is logged as is, followed by its arguments
            StringBuilder builder = new StringBuilder(format);
            for (Object arg : args) {
                builder.append(' ').append(arg);
            }
            return builder.toString();
        }
    }
}
