package de.torvatec.connected.lib.remote_status.util;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torvatec.remote.remoteCommunication.b.c.e.CbsState;

import de.torvatec.connected.lib.common.util.StringUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class StatusUtils {

    /**
     * Determines whether or not {@code yearMonth} is before {@code calendar}.
     */
    @SuppressWarnings("boxing")
    public static boolean isBeforeMonth(@Nullable String yearMonth, @NonNull Calendar calendar) {
        // Empty or null text, a parse failure or a null pointer all leave the result false.
        boolean isBefore = false;
        if (!StringUtils.isEmpty(yearMonth)) {
            // A new format is made on each call because SimpleDateFormat is not thread-safe.
            DateFormat yearMonthFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
            try {
                Calendar yearMonthCalendar = Calendar.getInstance();
                yearMonthCalendar.setTime(yearMonthFormat.parse(yearMonth));
                // The parsed value is midnight on the first of that month in the default zone. So
                // a calendar later in that same month already makes this true.
                isBefore = yearMonthCalendar.before(calendar);
            } catch (@NonNull ParseException | NullPointerException e) {
                // If either the yearMonth isn't in the correct format, or there's a null pointer,
                // it is not treated as being before.
            }
        }

        return isBefore;
    }

    @SuppressWarnings("boxing")
    public static boolean isNegative(@Nullable Integer c) {
        // Null counts as not negative.
        return (c != null) && (c < 0);
    }

    public static boolean isPendingOrOverdue(@NonNull CbsState s) {
        return (s == CbsState.PENDING) || (s == CbsState.OVERDUE);
    }
}
