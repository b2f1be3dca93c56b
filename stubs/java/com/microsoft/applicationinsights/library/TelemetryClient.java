/*
 * Stand-in for the Microsoft Application Insights Android SDK
 * (TelemetryClient), which no registry serves. Only the members the app calls.
 * Tracked events are recorded with the user id of the context at tracking time; there is no
 * telemetry endpoint, so once ApplicationInsights is started they are written to the log.
 */
package com.microsoft.applicationinsights.library;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TelemetryClient {

    private static final String TAG = "ApplicationInsights";
    private static final TelemetryClient INSTANCE = new TelemetryClient();

    private final List<Map<String, String>> pending = new ArrayList<>();

    private TelemetryClient() {
    }

    public static TelemetryClient getInstance() {
        return INSTANCE;
    }

    /** Records an event with its name, its properties and the current user id. */
    public void trackEvent(String eventName, Map<String, String> properties) {
        Map<String, String> item = new HashMap<>();
        if (properties != null) {
            item.putAll(properties);
        }
        item.put("name", eventName);
        item.put("userId", ApplicationInsights.getTelemetryContext().getUserId());
        synchronized (pending) {
            pending.add(Collections.unmodifiableMap(item));
        }
        if (ApplicationInsights.isStarted()) {
            flush();
        }
    }

    void flush() {
        List<Map<String, String>> items;
        synchronized (pending) {
            items = new ArrayList<>(pending);
            pending.clear();
        }
        // Sent = written to the log (at debug level in developer mode).
        for (Map<String, String> item : items) {
            Log.println(ApplicationInsights.isDeveloperMode() ? Log.DEBUG : Log.INFO, TAG, "event " + item);
        }
    }
}
