/*
 * Factory contract for traffic widget data. make takes the full route state and sets no error
 * message. makeError takes only a message, and the shown implementation fills the other fields
 * with defaults.
 */
package de.torvatec.connected.lib.a4a.bco.rendering.models.traffic;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sysalio.connected.internal.car.Unit;

import java.util.List;

public interface IBCOTrafficWidgetDataFactory {
    @NonNull
    BCOTrafficWidgetData make(@NonNull String headline, double ccpPosition,
            @Nullable List<BCOTrafficInfo> trafficInfo, int distanceToDestination,
            @NonNull Unit.Distance distanceToDestinationUnit, boolean isTrip,
            boolean isTotalRemainingTrip,
            @Nullable String debugInformation);

    @NonNull
    BCOTrafficWidgetData makeError(@Nullable String errorMessage);
}
