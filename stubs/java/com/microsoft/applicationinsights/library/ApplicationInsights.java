/*
 * Stand-in for the Microsoft Application Insights Android SDK
 * (ApplicationInsights), which no registry serves. Only the members the app calls.
 */
package com.microsoft.applicationinsights.library;

import android.app.Application;
import android.content.Context;

public final class ApplicationInsights {

    private static Context context;
    private static boolean developerMode;
    private static boolean started;
    private static final TelemetryContext telemetryContext = new TelemetryContext();

    private ApplicationInsights() {
    }

    /** Prepares telemetry for the given application; call before {@link #start()}. */
    public static void setup(Context context, Application application) {
        ApplicationInsights.context = context;
    }

    public static void setDeveloperMode(boolean developerMode) {
        ApplicationInsights.developerMode = developerMode;
    }

    /** Starts sending telemetry; events tracked before start are kept until then. */
    public static void start() {
        if (context == null) {
            throw new IllegalStateException("ApplicationInsights.setup must be called before start");
        }
        started = true;
        TelemetryClient.getInstance().flush();
    }

    public static TelemetryContext getTelemetryContext() {
        return telemetryContext;
    }

    static boolean isStarted() {
        return started;
    }

    static boolean isDeveloperMode() {
        return developerMode;
    }
}
