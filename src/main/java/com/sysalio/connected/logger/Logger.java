package com.sysalio.connected.logger;

/**
 * Global log level of the connected library. Every library logger drops messages below this
 * level. Levels follow {@link android.util.Log}: VERBOSE = 2 ... ASSERT = 7.
 */
public final class Logger {

    private static volatile int sLevel = android.util.Log.INFO;

    private Logger() {
    }

    public static void setLevel(int level) {
        sLevel = level;
    }

    public static boolean isLoggable(int level) {
        return level >= sLevel;
    }
}
