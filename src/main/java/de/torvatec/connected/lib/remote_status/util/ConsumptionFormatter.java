/*
 * Turns nullable raw vehicle status values (distances, remote timestamps, percentages, durations,
 * consumption and efficiency) into display strings, and returns a dash string resource when a
 * value is null, cannot be parsed or falls outside the handled range. The consumption and
 * efficiency methods look up the unit system again on every call through the inherited
 * resolveUnitSystem, using the key "consumption_unit_system_override", so a changed preference or
 * locale takes effect on the next call. The number is then passed through the injected converter
 * where needed and formatted with one decimal place. Timestamps are read at fixed character
 * positions into a Calendar before relative formatting.
 */
package de.torvatec.connected.lib.remote_status.util;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.locale.LocaleSource;
import de.torvatec.connected.lib.distance.DistanceFormatter;
import de.torvatec.connected.lib.formatting.DurationSplitter;
import de.torvatec.connected.lib.formatting.TimeFormatter;
import de.torvatec.connected.lib.fuel.FuelEconomyConverter;
import de.torvatec.connected.lib.unit.UnitSystemResolver;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class ConsumptionFormatter extends UnitSystemResolver implements ValueFormatter {

    /**
     * All seven collaborators are set once in the constructor and never reassigned in this class.
     */
    private DistanceFormatter           distanceFormatter;
    private TimeFormatter               dateFormatter;
    private DurationSplitter            durationFormatter;
    private FuelEconomyConverter        consumptionConverter;
    private Resources                   resources;
    private LocaleSource                localeSource;
    private PreferenceStore             unitPreferences;

    public ConsumptionFormatter(Resources resources, DistanceFormatter distanceFormatter, TimeFormatter dateFormatter, DurationSplitter durationFormatter,
                                FuelEconomyConverter consumptionConverter, LocaleSource localeSource, PreferenceStore unitPreferences) {
        this.distanceFormatter = distanceFormatter;
        this.dateFormatter = dateFormatter;
        this.durationFormatter = durationFormatter;
        this.consumptionConverter = consumptionConverter;
        this.localeSource = localeSource;
        this.resources = resources;
        this.unitPreferences = unitPreferences;
    }

    @Override
    @NonNull
    public String formatDistance(@Nullable Double distance) {
        String result;

        if (distance == null) {
            result = resources.getString(AppResources.StringResources.dash);
        } else {
            // The value is scaled by 1000 before formatMeters gets it, so 12.5 is passed on as
            // 12500.0.
            result = distanceFormatter.formatMeters(distance * 1000d);
        }

        return result;
    }

    @Override
    @NonNull
    public String formatDate(@Nullable String date) {
        Calendar calendar;
        // A null or malformed timestamp makes parseTimestamp return null, and that case falls
        // through to the dash string.
        if ((calendar = parseTimestamp(date)) != null) {
            return dateFormatter.formatRelative(calendar);

        } else {
            return resources.getString(AppResources.StringResources.dash);
        }
    }

    /**
     * Reads a timestamp laid out as year(0-4), month(5-7), day(8-10), hour(11-13), minute(14-16),
     * offset sign at index 19, offset hours(20-22) and offset minutes from index 22 to the end.
     * For example, "2017-03-05T14:30:00+0100" becomes 13:30 UTC. A null input returns null without
     * throwing, and seconds at indices 17-18 are ignored.
     */
    @Nullable
    @SuppressWarnings("boxing")
    public Calendar parseTimestamp(@Nullable String remoteTimestamp) {
        Calendar calendar = null;
        try {
            if (remoteTimestamp != null) {
                int year, month, day, hours, minutes;
                year = Integer.valueOf(remoteTimestamp.substring(0, 4));
                month = Integer.valueOf(remoteTimestamp.substring(5, 7));
                day = Integer.valueOf(remoteTimestamp.substring(8, 10));
                hours = Integer.valueOf(remoteTimestamp.substring(11, 13));
                minutes = Integer.valueOf(remoteTimestamp.substring(14, 16));

                // A '+' offset means local time is ahead of UTC, so the offset is subtracted; any
                // other character at index 19 adds it.
                int tzDifSign = remoteTimestamp.charAt(19) == '+' ? -1 : 1;
                int tzDifHr = Integer.valueOf(remoteTimestamp.substring(20, 22));
                // The offset minutes run to the end of the string, so any trailing characters
                // after them make parsing fail and the method returns null.
                int tzDifMin = Integer.valueOf(remoteTimestamp.substring(22, remoteTimestamp.length()));

                calendar = Calendar.getInstance();
                calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
                // Calendar months are zero-based, hence month - 1. Seconds and milliseconds are
                // not set here and keep the values from Calendar.getInstance().
                calendar.set(year, month - 1, day, hours, minutes);

                // The offset is applied while the zone is UTC, so the fields end up holding UTC
                // wall time.
                calendar.add(Calendar.HOUR_OF_DAY, tzDifSign * tzDifHr);
                calendar.add(Calendar.MINUTE, tzDifSign * tzDifMin);
                // Switching the zone keeps the same instant and only changes which local fields
                // the calendar reports.
                calendar.setTimeZone(TimeZone.getDefault());
            }
        } catch (Exception e) {
            // Any failure, such as a string that is too short or a non-digit field, gives null
            // instead of throwing.
            return null;
        }
        return calendar;
    }

    @Override
    @NonNull
    public String formatPercent(@Nullable Double value) {
        String result;

        if (value == null) {
            result = resources.getString(AppResources.StringResources.dash);
        } else {
            // intValue truncates, so 87.9 shows as 87 followed by the percent label.
            result = String.valueOf(value.intValue() + " " + resources.getString(AppResources.StringResources.car_area_percent));
        }
        return result;
    }

    @Override
    @NonNull
    @SuppressWarnings("boxing")
    public String formatDuration(@Nullable Integer minutes) {
        String result;

        if (minutes == null) {
            result = resources.getString(AppResources.StringResources.dash);
        } else {
            // Minutes are turned into seconds for the splitter, and slot 0 of the result is read
            // as hours and slot 1 as minutes.
            int[] hrsAndMin = durationFormatter.toHoursAndMinutes(TimeUnit.MINUTES.toSeconds(minutes));
            // Zero hours shows minutes only and a positive hour count shows both. Any negative
            // split, for example from negative input, falls to the dash.
            if ((hrsAndMin[0] == 0) && (hrsAndMin[1] >= 0)) {
                result = resources.getString(AppResources.StringResources.minutes, hrsAndMin[1]);
            } else if (hrsAndMin[0] > 0) {
                result = resources.getString(AppResources.StringResources.hours_and_minutes, hrsAndMin[0], hrsAndMin[1]);
            } else {
                result = resources.getString(AppResources.StringResources.dash);
            }
        }
        return result;
    }

    @Override
    @NonNull
    public String formatConsumptionWithUnit(@Nullable Double consumption) {
        Pair<String, String> pair = getConsumptionValueAndUnit(consumption);
        // Value and unit are joined with one space, for example "5.4" and the unit label.
        return pair.getLeft() + " " + pair.getRight();
    }

    @Override
    @NonNull
    public Pair<String, String> getConsumptionValueAndUnit(@Nullable Double consumption) {
        String value;
        String unitLabel;
        Pair<String, String> pair;

        // Every case produces a unit label, even when consumption is null and the value is the
        // dash.
        switch (super.resolveUnitSystem(unitPreferences, localeSource, "consumption_unit_system_override")) {
            case IMPERIAL:
                // Both imperial variants use the miles_per_gallon label and differ only in the
                // converter method they call.
                value = (consumption == null ? resources.getString(AppResources.StringResources.dash) : String.valueOf(createDecimalFormat().format(consumptionConverter.toLitersPer100KmFromMpgUs(consumption))));
                unitLabel = resources.getString(AppResources.StringResources.miles_per_gallon);
                break;
            case IMPERIAL_UK:
                value = (consumption == null ? resources.getString(AppResources.StringResources.dash) : String.valueOf(createDecimalFormat().format(consumptionConverter.toLitersPer100KmFromMpgUk(consumption))));
                unitLabel = resources.getString(AppResources.StringResources.miles_per_gallon);
                break;
            case METRIC_JAPAN:
                value = (consumption == null ? resources.getString(AppResources.StringResources.dash) : String.valueOf(createDecimalFormat().format(consumptionConverter.toKmPerLitre(consumption))));
                unitLabel = resources.getString(AppResources.StringResources.kilometers_per_liter);
                break;
            case METRIC:
            default:
                // Unknown systems share the metric branch, which formats the value without
                // conversion.
                value = (consumption == null ? resources.getString(AppResources.StringResources.dash) : String.valueOf(createDecimalFormat().format(consumption)));
                unitLabel = resources.getString(AppResources.StringResources.liters_per_one_hundred_kilometers);
                break;
        }
        pair = new Pair<>(value, unitLabel);
        return pair;
    }

    @NonNull
    @Override
    public Pair<String, String> getConsumptionUnitLabels() {
        // The value slot is always the double-dash placeholder; only the unit label depends on the
        // unit system.
        String value = resources.getString(AppResources.StringResources.double_dash);
        // This has no default branch, so a unit system outside the four cases leaves the label
        // empty.
        String unitLabel = "";
        switch (super.resolveUnitSystem(unitPreferences, localeSource, "consumption_unit_system_override")) {
            case IMPERIAL:
            case IMPERIAL_UK:
                unitLabel = resources.getString(AppResources.StringResources.miles_per_gallon);
                break;
            case METRIC_JAPAN:
                unitLabel = resources.getString(AppResources.StringResources.kilometers_per_liter);
                break;
            case METRIC:
                unitLabel = resources.getString(AppResources.StringResources.liters_per_one_hundred_kilometers);
                break;
        }
        return new Pair<>(value, unitLabel);
    }

    @Override
    @NonNull
    public String formatEfficiency(@Nullable Double value) {
        String result;
        if (value != null) {
            switch (super.resolveUnitSystem(unitPreferences, localeSource, "consumption_unit_system_override")) {
                case IMPERIAL:
                case IMPERIAL_UK:
                    result = resources.getString(AppResources.StringResources.efficiency_mi_per_kwh, String.valueOf(createDecimalFormat().format(consumptionConverter.toMilesPerUnit(value))));
                    break;
                case METRIC_JAPAN:
                    result = resources.getString(AppResources.StringResources.efficiency_km_per_kwh, String.valueOf(createDecimalFormat().format(consumptionConverter.toKmPerLitreRounded(value))));
                    break;
                case METRIC:
                default:
                    // The metric branch formats the raw value, while the other branches convert it
                    // first.
                    result = resources.getString(AppResources.StringResources.efficiency_kwh_per_hundred_km, String.valueOf(createDecimalFormat().format(value)));
                    break;
            }
        } else {
            result = resources.getString(AppResources.StringResources.dash);
        }
        return result;
    }

    private DecimalFormat createDecimalFormat() {
        // The pattern allows one fraction digit and the setters force at least one integer and one
        // fraction digit. So 7 becomes "7.0", 0.46 becomes "0.5" and 12.34 becomes "12.3", with
        // symbols from the default locale. A fresh instance per call means no format state is
        // shared between calls.
        DecimalFormat format = new DecimalFormat("#.#");
        format.setMinimumIntegerDigits(1);
        format.setMinimumFractionDigits(1);
        return format;
    }
}
