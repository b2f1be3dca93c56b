/*
 * Contract for turning nullable raw status values into display strings, with every return value
 * non-null. ConsumptionFormatter implements it and answers null input with a dash resource string
 * rather than null.
 */
package de.torvatec.connected.lib.remote_status.util;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.torvatec.connected.lib.common.util.Pair;

public interface ValueFormatter {

    @NonNull
    String formatDistance(@Nullable Double distance);

    @NonNull
    String formatDate(@Nullable String remoteTimestamp);

    @NonNull
    String formatPercent(@Nullable Double value);

    @NonNull
    String formatDuration(@Nullable Integer minutes);

    @NonNull
    String formatConsumptionWithUnit(@Nullable Double consumption);

    @NonNull
    Pair<String, String> getConsumptionValueAndUnit(@Nullable Double consumption);

    @NonNull
    Pair<String, String> getConsumptionUnitLabels();

    @NonNull
    String formatEfficiency(@Nullable Double consumption);
}
