package de.torvatec.connected.lib.formatting;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torvatec.remote.remoteCommunication.b.c.a.Weekday;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * Formats dates, times and durations into display text, and parses ISO-style timestamps.
 */
public interface TimeFormatter {

    /**
     * Formats the date time of a date.
     *
     * @param date The date to be displayed. May not be null.
     * @return The formatted date as String.
     */
    String formatDateTime(Date date);

    /**
     * Formats the date and time of a date without the weekday.
     *
     * @param date The date to be displayed. May not be null.
     * @return The formatted date as String.
     */
    String formatDate(Date date);

    /**
     * Returns the time as string of a passed time calender.
     *
     * @param time The time to be displayed. May not be null.
     * @return The time as string.
     */
    String formatTime(Calendar time);

    /**
     * Same output as formatTime(Calendar): the time of day only.
     */
    String formatTime(Date date);

    /**
     * Returns relative e.g. date today 12:45 etc instead of a formatted one.
     *
     * @param time Calender
     * @return A String which formats this time to a readable representation like "date today".
     */
    @NonNull
    String formatRelative(@Nullable Calendar time);


    /**
     * Returns null for null, empty or unparseable input instead of throwing.
     */
    @Nullable
    Date parseIsoDateWithZone(@Nullable String isoString);

    @Nullable
    Date parseIsoDate(@Nullable String isoString);

    @NonNull
    String getShortWeekdayName(Weekday day);

    /**
     * month is zero-based, from 0 for January to 11 for December, as in Calendar.MONTH. Any other
     * value throws ParseException.
     */
    @NonNull
    String getShortMonthName(int month) throws ParseException;

    @NonNull
    String getEveryWeekdayName(Weekday day);

    /**
     * Any partial minute counts as a whole minute: 61 seconds gives 2, and 120 gives 2.
     */
    @NonNull
    int toMinutesRoundedUp(int seconds);
}
