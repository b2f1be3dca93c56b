/*
 * Read-only contract for traffic widget data. The headline, distance unit and debug text are
 * declared non-null. The traffic list and error message may be null, as in the error form from
 * BCOTrafficWidgetDataFactory.makeError.
 */
package de.torvatec.connected.lib.a4a.bco.rendering.models.traffic;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sysalio.connected.internal.car.Unit;

import java.util.List;

public interface IBCOTrafficWidgetData {

    @NonNull
    String getHeadline();

    double getCcpPosition();

    @Nullable
    List<BCOTrafficInfo> getTrafficInfo();

    @Nullable
    String getErrorMessage();

    int getDistanceToDestination();

    @NonNull
    Unit.Distance getDistanceToDestinationUnit();

    boolean isTrip();

    boolean isTotalRemainingTrip();

    @NonNull
    String getDebugInformation();
}
