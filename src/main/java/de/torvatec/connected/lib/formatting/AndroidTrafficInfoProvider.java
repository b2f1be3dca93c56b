/*
 * Turns a travel time entry into a pair of a traffic level and a localized duration label. Both
 * public methods compute the same level and differ only in the duration wording they request. The
 * level comes from the ratio of getTimeValue() to getBaseTime(), while the label comes from
 * getTime().
 */
package de.torvatec.connected.lib.formatting;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.apis.gateway.models.traveltime.TravelTimeEntry;
import de.torvatec.connected.lib.common.util.Pair;

import java.util.concurrent.TimeUnit;

public class AndroidTrafficInfoProvider implements TrafficInfoProvider {


    private Context context;

    public AndroidTrafficInfoProvider(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public Pair<TrafficLevel, String> getTrafficInfo(TravelTimeEntry travelTimeEntry) {
        String infoTravelTime = formatDuration(travelTimeEntry, false);
        TrafficLevel trafficLevel = getTrafficLevel(travelTimeEntry);
        return new Pair<>(trafficLevel, infoTravelTime);
    }

    @Override
    public Pair<TrafficLevel, String> getAccessibleTrafficInfo(TravelTimeEntry travelTimeEntry) {
        String accessibleInfoTravelTime = formatDuration(travelTimeEntry, true);
        TrafficLevel trafficLevel = getTrafficLevel(travelTimeEntry);
        return new Pair<>(trafficLevel, accessibleInfoTravelTime);
    }

    @NonNull
    private TrafficLevel getTrafficLevel(@Nullable TravelTimeEntry travelTimeEntry) {
        Integer baseTime = null;
        Integer timeValue = null;
        if (travelTimeEntry != null) {
            baseTime = travelTimeEntry.getBaseTime();
            timeValue = travelTimeEntry.getTimeValue();
        }

        TrafficLevel trafficLevel;
        // A null entry, a missing value, or a base time of zero or less gives UNKNOWN; the
        // positive-base check also keeps the division below away from zero.
        if (baseTime != null && timeValue != null && baseTime > 0) {
            // Example: base 600 and time value 720 give a ratio of 1.2, which is MEDIUM. A ratio
            // of 1.1 or less is LOW, and a ratio above 1.6 is HIGH.
            double baseFactor = (double) timeValue / baseTime;
            if (baseFactor <= 1.1) {
                trafficLevel = TrafficLevel.LOW;
            } else if (baseFactor > 1.1 && baseFactor <= 1.6) {
                trafficLevel = TrafficLevel.MEDIUM;
            } else {
                trafficLevel = TrafficLevel.HIGH;
            }
        } else {
            trafficLevel = TrafficLevel.UNKNOWN;
        }
        return trafficLevel;
    }

    @NonNull
    private String formatDuration(@Nullable TravelTimeEntry travelTimeEntry, boolean forA4A) {
        Integer timeValue = null;
        if (travelTimeEntry != null) {
            timeValue = travelTimeEntry.getTime();
        }
        String infoTravelTime;

        if (timeValue == null) {
            infoTravelTime = context.getString(AppResources.StringResources.uninitialized_min_value);
        } else if (timeValue <= 60) {
            infoTravelTime = context.getString(AppResources.StringResources.one_minute);
        } else if (timeValue > 60 && timeValue <= 3600) {
            // Minutes are truncated, not rounded, so 119 seconds shows 1 minute and 3600 shows 60.
            long minutes = TimeUnit.SECONDS.toMinutes(timeValue);
            infoTravelTime = context.getString(AppResources.StringResources.minutes, minutes);
        } else {
            long hours = TimeUnit.SECONDS.toHours(timeValue);
            // Here hours is at least 1, so the modulo divisor is never zero. Example: 5430 seconds
            // gives 1 hour, and 5430 % 3600 = 1830 seconds, which is 30 minutes.
            long minutes = TimeUnit.SECONDS.toMinutes(timeValue % (hours * 3600));
            // The accessible variant passes true here, which selects the hours_and_minutes_a4a
            // resource instead of hours_and_minutes.
            if (forA4A) {
                infoTravelTime = context.getString(AppResources.StringResources.hours_and_minutes_a4a, hours, minutes);
            } else {
                infoTravelTime = context.getString(AppResources.StringResources.hours_and_minutes, hours, minutes);
            }
        }
        return infoTravelTime;
    }
}
