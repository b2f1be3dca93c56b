/*
 * Read-only data for the traffic widget: headline, ccpPosition, traffic entry list, distance to
 * destination with its unit, two trip flags, and an optional error message and debug text. All
 * fields are set once in the constructor. BCOTrafficWidgetDataFactory reaches it in a normal form
 * and an error form. A null debug text becomes "--", so getDebugInformation never returns null.
 */
package de.torvatec.connected.lib.a4a.bco.rendering.models.traffic;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sysalio.connected.internal.car.Unit;

import java.util.List;

public class BCOTrafficWidgetData implements IBCOTrafficWidgetData {

    private String headline;
    private double ccpPosition;
    private List<BCOTrafficInfo> trafficInfo;
    /**
     * Null for data built by BCOTrafficWidgetDataFactory.make. makeError stores the message it is
     * given here.
     */
    private String errorMessage;
    private int distanceToDestination;
    private Unit.Distance distanceToDestinationUnit;
    private boolean isTrip;
    private boolean isTotalRemainingTrip;
    private String debugInformation;

    /**
     * The parameter order differs from the field order: errorMessage comes after the two flags,
     * just before debugInformation. Swapping those two adjacent Strings would still compile.
     */
    public BCOTrafficWidgetData(@NonNull String headline, double ccpPosition,
            @Nullable List<BCOTrafficInfo> trafficInfo, int distanceToDestination,
            @NonNull Unit.Distance distanceToDestinationUnit, boolean isTrip,
            boolean isTotalRemainingTrip, @Nullable String errorMessage,
            @Nullable String debugInformation) {
        this.headline = headline;
        this.ccpPosition = ccpPosition;
        this.trafficInfo = trafficInfo;
        this.errorMessage = errorMessage;
        this.distanceToDestination = distanceToDestination;
        this.distanceToDestinationUnit = distanceToDestinationUnit;
        this.isTrip = isTrip;
        this.isTotalRemainingTrip = isTotalRemainingTrip;
        // For example, makeError passes null, so its debug text reads "--".
        this.debugInformation = debugInformation == null ? "--" : debugInformation;
    }

    @NonNull
    @Override
    public String getHeadline() {
        return headline;
    }

    @Override
    public double getCcpPosition() {
        return ccpPosition;
    }

    @Nullable
    @Override
    public List<BCOTrafficInfo> getTrafficInfo() {
        // May be null, as in the error form, where no list is passed.
        return trafficInfo;
    }

    @Nullable
    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public int getDistanceToDestination() {
        return distanceToDestination;
    }

    @NonNull
    @Override
    public Unit.Distance getDistanceToDestinationUnit() {
        return distanceToDestinationUnit;
    }

    @Override public boolean isTrip() {
        return isTrip;
    }

    @Override public boolean isTotalRemainingTrip() {
        return isTotalRemainingTrip;
    }

    @NonNull
    @Override
    public String getDebugInformation() {
        return debugInformation;
    }
}
