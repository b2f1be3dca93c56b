/*
 * Stand-in for the Microsoft Application Insights Android SDK
 * (com.microsoft.applicationinsights.library.TelemetryContext), which no registry serves; kept
 * under the package name com.c.a.b that the app's code uses. Only the members the app calls.
 */
package com.c.a.b;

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
