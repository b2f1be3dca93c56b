/*
 * Turns a vehicle status's update time into a relative-time string through the given
 * TimeFormatter, starting either from an ISO timestamp text or from a millisecond value.
 */
package de.torvatec.connected.lib.common.util;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torvatec.remote.remoteCommunication.b.c.VehicleStatus;
import de.torvatec.connected.lib.a4a.cds.models.IA4AVehicleStatus;
import de.torvatec.connected.lib.formatting.TimeFormatter;

import java.util.Calendar;
import java.util.Date;

public class VehicleDateFormatter {
    
    @Nullable
    public static String formatStatusDate(@NonNull final TimeFormatter timeFormatter,
            @NonNull final VehicleStatus vehicleStatus) {
        // A missing update time, or one the formatter cannot parse, yields null instead of a
        // string.
        if (vehicleStatus.getUpdateTime() != null) {
            final Date updateTime = timeFormatter.parseIsoDateWithZone(vehicleStatus.getUpdateTime());
            if (updateTime != null) {
                final Calendar updatedCalendar = Calendar.getInstance();
                updatedCalendar.setTime(updateTime);
                return timeFormatter.formatRelative(updatedCalendar);
            }
        }
        return null;
    }
    
    @Nullable
    public static String formatLastUpdated(@NonNull final TimeFormatter timeFormatter,
            @NonNull final IA4AVehicleStatus vehicleStatus) {
        // Calendar.getInstance uses the default time zone and locale; the timestamp is read as
        // milliseconds since the epoch, so zero gives the epoch itself.
        final Calendar updatedCalendar = Calendar.getInstance();
        updatedCalendar.setTimeInMillis(vehicleStatus.getLastUpdatedTimestamp());
        return timeFormatter.formatRelative(updatedCalendar);
    }
}
