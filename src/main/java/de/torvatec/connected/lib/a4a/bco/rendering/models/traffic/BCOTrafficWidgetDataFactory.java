/*
 * Builds BCOTrafficWidgetData in two forms. make covers normal route data and leaves the error
 * message null. makeError carries only a message and fills every other field with defaults.
 */
package de.torvatec.connected.lib.a4a.bco.rendering.models.traffic;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sysalio.connected.internal.car.Unit;

import java.util.List;

public class BCOTrafficWidgetDataFactory implements IBCOTrafficWidgetDataFactory {

    @NonNull
    @Override public BCOTrafficWidgetData makeError(@Nullable String errorMessage) {
        // Error form: empty headline, position 0.0, no traffic list, distance 0 in kilometres, and
        // both trip flags false. The null debug argument becomes "--".
        return new BCOTrafficWidgetData("", 0.0d, null,
                0, Unit.Distance.KILOMETERS, false, false,
                errorMessage, null);
    }

    @NonNull
    @Override public BCOTrafficWidgetData make(@NonNull String headline, double ccpPosition,
            @Nullable List<BCOTrafficInfo> trafficInfo, int distanceToDestination,
            @NonNull Unit.Distance distanceToDestinationUnit, boolean isTrip,
            boolean isTotalRemainingTrip,
            @Nullable String debugInformation) {
        // errorMessage is always null here. A null getErrorMessage therefore marks this form,
        // unless makeError itself was given null.
        return new BCOTrafficWidgetData(headline, ccpPosition,
                trafficInfo, distanceToDestination,
                distanceToDestinationUnit, isTrip, isTotalRemainingTrip,  null, debugInformation);
    }


}
