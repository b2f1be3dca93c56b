/*
 * Turns dates, calendars and second counts into localized display text and parses ISO-style
 * timestamps, using the held Context for both resource strings and Android's DateUtils formatting.
 * The public Date and Calendar methods convert to epoch milliseconds and hand off to the private
 * millis helpers, which differ only in the DateUtils flags they pass. formatRelative chooses a
 * resource template for tomorrow, today or yesterday and fills in the time-only form, while other
 * days fall back to the full date and time. Weekday and month methods map each enum constant or
 * month index to one string resource.
 */
package de.torvatec.connected.lib.formatting;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.format.DateUtils;

import com.torvatec.remote.remoteCommunication.b.c.a.Weekday;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.common.util.time.RelativeDateHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AndroidTimeFormatter implements TimeFormatter {

    private Context context;

    public AndroidTimeFormatter(Context context) {
        this.context = context;
    }

    @Override
    public String formatDateTime(Date date) {
        return formatDateTimeMillis(date.getTime());
    }

    /**
     * Passes the same flags as formatDateMillis, so the output has year, date and time but no
     * weekday, unlike formatDateTime.
     */
    @Override
    public String formatDate(Date date) {
        return DateUtils.formatDateTime(context, date.getTime(), DateUtils.FORMAT_SHOW_YEAR
                | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME);
    }

    @Override
    public String formatTime(Calendar time) {
        return formatTimeMillis(time.getTimeInMillis());
    }

    @Override
    public String formatTime(Date date) {
        return formatTimeMillis(date.getTime());
    }

    @Override
    @NonNull
    public String formatRelative(@Nullable Calendar date) {
        String resultDate;

        // A null calendar yields the empty_time resource string instead of throwing, which keeps
        // the @NonNull return contract.
        if (date == null) {
            resultDate = context.getResources().getString(AppResources.StringResources.empty_time);
        } else {
            // Tomorrow is tested before today and yesterday, and the first match wins. Each
            // template receives formatTime(date), so a calendar for yesterday at 12:45 gets the
            // yesterday template with only the localized time filled in.
            if (RelativeDateHelper.isTomorrow(date.getTimeInMillis())) {
                resultDate = context.getResources().getString(AppResources.StringResources.time_tomorrow_at, formatTime(date));
            } else if (RelativeDateHelper.isToday(date.getTimeInMillis())) {
                resultDate = context.getResources().getString(AppResources.StringResources.time_today_at, formatTime(date));
            } else if (RelativeDateHelper.isYesterday(date.getTimeInMillis())) {
                resultDate = context.getResources().getString(AppResources.StringResources.time_yesterday_at, formatTime(date));
            } else {
                // Any day outside the three relative cases is shown with year, date and time
                // through formatDateMillis.
                resultDate = formatDateMillis(date.getTimeInMillis());
            }
        }
        return resultDate;
    }

    @Override
    @Nullable
    public Date parseIsoDateWithZone(@Nullable String isoString) {
        Date date = null;
        // Null or empty input skips parsing and returns null, matching the result for text the
        // pattern rejects.
        if (isoString != null && !isoString.equals("")) {
            // A new SimpleDateFormat is built on each call, so no formatter instance is shared
            // between callers. The trailing Z letters read a numeric UTC offset from the string,
            // and Locale.ROOT keeps parsing independent of the device language.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZ", Locale.ROOT);
            try {
                date = format.parse(isoString);
            } catch (ParseException e) {
                // Unparseable input yields null.
            }
        }
        return date;
    }

    @Nullable
    @Override
    public Date parseIsoDate(@Nullable String isoString) {
        Date date = null;
        if (isoString != null && !isoString.equals("")) {
            // With no zone field in this pattern, the parsed wall-clock time is read in the
            // formatter's default time zone. The same string can therefore give different instants
            // on devices set to different zones.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT);
            try {
                date = format.parse(isoString);
            } catch (ParseException e) {
                // Unparseable input yields null.
            }
        }
        return date;
    }

    @NonNull
    @Override
    public String getShortWeekdayName(Weekday day) {
        String name = "";
        // The day must not be null, because switching on a null enum throws NullPointerException.
        // A constant with no case here returns the empty string.
        switch (day){
            case MONDAY:
                name = context.getString(AppResources.StringResources.weekday_short_monday);
                break;
            case TUESDAY:
                name = context.getString(AppResources.StringResources.weekday_short_tuesday);
                break;
            case WEDNESDAY:
                name = context.getString(AppResources.StringResources.weekday_short_wednesday);
                break;
            case THURSDAY:
                name = context.getString(AppResources.StringResources.weekday_short_thursday);
                break;
            case FRIDAY:
                name = context.getString(AppResources.StringResources.weekday_short_friday);
                break;
            case SATURDAY:
                name = context.getString(AppResources.StringResources.weekday_short_saturday);
                break;
            case SUNDAY:
                name = context.getString(AppResources.StringResources.weekday_short_sunday);
                break;
        }
        return name;
    }

    @NonNull
    @Override
    public String getShortMonthName(int month) throws ParseException {
        String name = "";
        // Month indices follow the zero-based Calendar.MONTH numbering, so 0 is January and 11 is
        // December.
        switch (month){
            case 0:
                name = context.getString(AppResources.StringResources.month_short_january);
                break;
            case 1:
                name = context.getString(AppResources.StringResources.month_short_february);
                break;
            case 2:
                name = context.getString(AppResources.StringResources.month_short_march);
                break;
            case 3:
                name = context.getString(AppResources.StringResources.month_short_april);
                break;
            case 4:
                name = context.getString(AppResources.StringResources.month_short_may);
                break;
            case 5:
                name = context.getString(AppResources.StringResources.month_short_june);
                break;
            case 6:
                name = context.getString(AppResources.StringResources.month_short_july);
                break;
            case 7:
                name = context.getString(AppResources.StringResources.month_short_august);
                break;
            case 8:
                name = context.getString(AppResources.StringResources.month_short_september);
                break;
            case 9:
                name = context.getString(AppResources.StringResources.month_short_october);
                break;
            case 10:
                name = context.getString(AppResources.StringResources.month_short_november);
                break;
            case 11:
                name = context.getString(AppResources.StringResources.month_short_december);
                break;
            // Any index outside 0 to 11 throws ParseException, and the bad month value is passed
            // as its error offset. For example, 12 fails here instead of wrapping around to
            // January.
            default:
                throw new ParseException("input month must be 0 - 11.", month);
        }
        return name;
    }

    @NonNull
    @Override
    public String getEveryWeekdayName(Weekday day) {
        // The same switch shape as getShortWeekdayName, but each case uses an "every" string
        // resource. A day with no matching case returns the empty string.
        String name = "";
        switch (day){
            case MONDAY:
                name = context.getString(AppResources.StringResources.every_monday);
                break;
            case TUESDAY:
                name = context.getString(AppResources.StringResources.every_tuesday);
                break;
            case WEDNESDAY:
                name = context.getString(AppResources.StringResources.every_wednesday);
                break;
            case THURSDAY:
                name = context.getString(AppResources.StringResources.every_thursday);
                break;
            case FRIDAY:
                name = context.getString(AppResources.StringResources.every_friday);
                break;
            case SATURDAY:
                name = context.getString(AppResources.StringResources.every_saturday);
                break;
            case SUNDAY:
                name = context.getString(AppResources.StringResources.every_sunday);
                break;
        }
        return name;
    }

    @NonNull
    @Override
    public int toMinutesRoundedUp(int seconds) {
        // Any leftover part of a minute counts as a whole minute. For example, 120 gives 2, 121
        // gives 2 + 1 = 3, and 0 gives 0.
        return (seconds % 60 == 0) ? (seconds / 60) : (seconds / 60 + 1);
    }

    /**
     * Returns the time and date formatted as string.
     *
     * @param millis The date as long.
     * @return The formatted date time.
     */
    private String formatDateTimeMillis(long millis) {
        // This is the only helper that adds FORMAT_SHOW_WEEKDAY, and it backs formatDateTime.
        return DateUtils.formatDateTime(context, millis, DateUtils.FORMAT_SHOW_YEAR
                | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_TIME);
    }


    private String formatTimeMillis(long millis) {
        // Gives the time of day only, and every formatTime overload and relative template uses it.
        return DateUtils.formatDateTime(context, millis, DateUtils.FORMAT_SHOW_TIME);
    }

    private String formatDateMillis(long millis) {
        return DateUtils.formatDateTime(context, millis, DateUtils.FORMAT_SHOW_YEAR
                | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME);
    }
}
