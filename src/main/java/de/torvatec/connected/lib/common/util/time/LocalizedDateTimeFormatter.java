/*
 * Formats times as strings using the device time format, fixed clock patterns or ISO 8601
 * patterns. The current time comes from the injected TimeProvider, so offsets from now are
 * computed against it. The locale applies to clock patterns, zone names and two of the ISO
 * formats, while the Context selects the system 12- or 24-hour time format. withTimeZone decides
 * whether formatSecondsOfDay appends the zone name.
 */
package de.torvatec.connected.lib.common.util.time;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.format.DateFormat;

import com.sysalio.connected.car.data.VehicleUnits;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class LocalizedDateTimeFormatter implements DateTimeFormatter {

    private Locale locale;

    private TimeProvider timeProvider;

    private Context context;

    private boolean withTimeZone;

    public LocalizedDateTimeFormatter(Locale locale, TimeProvider timeProvider, Context context, boolean withTimeZone) {
        this.locale = locale;
        this.timeProvider = timeProvider;
        this.context = context;
        this.withTimeZone = withTimeZone;
    }

    /**
     * Formats the current time plus the given offset.
     *
     * @param millisecondsFromNow offset from now
     * @return formatted time
     */
    public String formatTimeFromNow(@NonNull Long millisecondsFromNow) {
        long timeBaseTimeInMillis = timeProvider.now().getTime();
        // For example, with now at 10:00 an offset of 5,400,000 ms gives 11:30 in the device time
        // format.
        long timeFromDateInMillis = timeBaseTimeInMillis + millisecondsFromNow;
        return DateFormat.getTimeFormat(context).format(timeFromDateInMillis);
    }

    /**
     * Formats the current time plus the given offset, followed by the short name of the default
     * time zone.
     *
     * @param millisecondsFromNow offset from now
     * @return formatted time
     */
    public String formatTimeWithZone(@NonNull Long millisecondsFromNow) {
        TimeZone timeZone = TimeZone.getDefault();
        // Daylight saving is checked at the target time rather than now, so an offset that crosses
        // a switch gets the zone name valid at that target time.
        boolean daylight = timeZone.inDaylightTime(new Date(timeProvider.now().getTime() + millisecondsFromNow));

        return new StringBuilder()
                .append(formatTimeFromNow(millisecondsFromNow))
                .append(" ")
                .append(timeZone.getDisplayName(daylight, TimeZone.SHORT, locale))
                .toString();
    }

    @Override
    public String formatTimeOfDay(@NonNull Long timeInMillis) {
        return DateFormat.getTimeFormat(context).format(timeInMillis);
    }

    @Override
    public String formatSecondsOfDay(@NonNull Integer secondsFromNow) {
        // The value is treated as an offset from now: 90 seconds becomes 90,000 ms added to the
        // current time.
        long timeInMillis = TimeUnit.SECONDS.toMillis(secondsFromNow);
        return withTimeZone ?
                formatTimeWithZone(timeInMillis) :
                formatTimeFromNow(timeInMillis);
    }

    @NonNull
    @Override
    public String formatClock(@NonNull Date date, @NonNull VehicleUnits.TimeUnit timeUnit) {
        long timeInMillis = date.getTime();
        // Any time unit other than FORMAT_12h falls back to the 24-hour pattern.
        String pattern = timeUnit == VehicleUnits.TimeUnit.FORMAT_12h ?
                "hh:mm a" :
                "HH:mm";
        return new SimpleDateFormat(pattern, locale).format(timeInMillis);
    }

    @Override
    public String formatIsoNow() {
        // Unlike formatIsoUtc, this pattern prints the default zone's offset after the seconds.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", locale);
        return simpleDateFormat.format(timeProvider.now());
    }

    @Override
    public String formatIsoUtc(int minutesInFuture) {
        // The zone is forced to UTC so the printed fields match the literal 'Z' suffix. Without
        // this, local time would be labelled as UTC.
        TimeZone timeZone = TimeZone.getTimeZone("UTC");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
        simpleDateFormat.setTimeZone(timeZone);

        // For example, 15 minutes becomes 900,000 ms, which futureDate adds to now.
        long timeStampInFuture = TimeUnit.MINUTES.toMillis(minutesInFuture);

        Date destinationDate = timeProvider.futureDate(timeStampInFuture);
        return simpleDateFormat.format(destinationDate);
    }

    @Override
    public String formatIsoLocal(long timeInMilis) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale);
        // No zone is printed, so the fields show the time in the formatter's default time zone.
        return simpleDateFormat.format(timeProvider.dateFromMillis(timeInMilis));
    }
}
