/*
 * Stand-in for the Microsoft Application Insights Android SDK
 * (TelemetryContext), which no registry serves. Only the members the app calls.
 */
package com.microsoft.applicationinsights.library;

import java.util.UUID;

/** Context sent with every telemetry item: here the user id. */
public class TelemetryContext {

    private volatile String userId = UUID.randomUUID().toString();

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
