package de.torvatec.connected.lib.analytics;

import android.support.annotation.Nullable;

import de.torvatec.connected.lib.common.util.StringUtils;

/*
*
* Sets the user id on the telemetry context; without a user id the context's own value is set again.
*
*/
public class TelemetryIdSinkImpl implements TelemetryIdSink {
    @Override
    public void setUserId(@Nullable String usid) {

        // Null and empty ids both take the else branch, so an empty string is never passed to e().
        if (StringUtils.isNotEmpty((CharSequence) usid)) {

            com.microsoft.applicationinsights.library.ApplicationInsights.getTelemetryContext().setUserId(usid);

        } else {
            // The context is fetched once, so r() is read from and e() is written to the same
            // object.
            com.microsoft.applicationinsights.library.TelemetryContext telemetryContext = com.microsoft.applicationinsights.library.ApplicationInsights.getTelemetryContext();
            telemetryContext.setUserId(
                    telemetryContext.getUserId()
            );
        }
    }
}
