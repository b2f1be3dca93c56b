/*
 * Converts and formats distances for display, choosing miles or kilometres from a per-call
 * resolution of the unit system: a stored override under the "distance_unit_system_override" key
 * wins, otherwise the locale decides. convertDistance is the core step, and formatDistance and
 * formatDistanceParts round its result to whole numbers. formatMeters and formatOptionalDistance
 * work from metres and show up to two decimals. Unit labels and the "--" placeholder come from the
 * Context's string resources, so the unit beside a placeholder follows the same resolution as real
 * values.
 */
package de.torvatec.connected.lib.distance;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.apis.gateway.models.traveltime.TravelTimeEntry;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.units.UnitSystem;
import de.torvatec.connected.lib.locale.LocaleSource;
import de.torvatec.connected.lib.unit.UnitSystemResolver;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Formatter Implementation that resolves the {@link UnitSystem} based on locale and app preferences. Strings are taken
 * from this application's resources.
 */
public class ContextDistanceFormatter extends UnitSystemResolver implements DistanceFormatter {

    private Context context;
    private LocaleSource localeSource;
    private PreferenceStore preferences;

    /**
     * Creates an instance of DistanceFormatter.
     *
     * @param context the context
     * @param localeSource the localeSource
     * @param preferences preference store for detecting user settings and overrides
     */
    public ContextDistanceFormatter(Context context, LocaleSource localeSource, PreferenceStore preferences) {
        this.context = context;
        this.localeSource = localeSource;
        this.preferences = preferences;
    }

    @NonNull
    @Override
    public Pair<Double, UnitSystem> convertDistance(double oldDistance, UnitSystem oldUnitSystem) {
        // The target system is resolved again on every call, so a changed override preference
        // takes effect on the next conversion without rebuilding the formatter.
        UnitSystem newUnitSystem = resolveUnitSystem(preferences, localeSource, "distance_unit_system_override");
        Pair<Double, UnitSystem> result;

        switch (newUnitSystem) {
            case METRIC:
            // Both metric variants collapse to METRIC in the result, so callers never get
            // METRIC_JAPAN back. For example, 10 IMPERIAL with a metric target gives 16.09344 and
            // METRIC.
            case METRIC_JAPAN:
                switch (oldUnitSystem) {
                    case METRIC:
                    case METRIC_JAPAN:
                        result = new Pair<>(oldDistance, UnitSystem.METRIC);
                        break;
                    // Every source system other than the two metric ones is treated as miles.
                    default:
                        result = new Pair<>(convertMilesToKm(oldDistance), UnitSystem.METRIC);
                        break;
                }
                break;
            default:
                switch (oldUnitSystem) {
                    case METRIC:
                    case METRIC_JAPAN:
                        // Imperial targets keep the resolved variant (IMPERIAL or IMPERIAL_UK)
                        // rather than a fixed one. For example, 10 km gives 6.21371192237 with the
                        // resolved system.
                        result = new Pair<>(convertKmToMiles(oldDistance), newUnitSystem);
                        break;
                    default:
                        result = new Pair<>(oldDistance, newUnitSystem);
                        break;
                }
        }

        return result;
    }

    @NonNull
    @Override
    public String formatDistance(double oldDistance, UnitSystem oldUnitSystem) {
        Pair<Double, UnitSystem> distance = convertDistance(oldDistance, oldUnitSystem);
        // Math.round rounds half up to a whole number, so 16.09344 becomes "16", followed by a
        // space and the short unit string.
        return String.valueOf(Math.round(distance.getLeft())) + " " + getUnitShortName(distance.getRight());
    }

    @NonNull
    @Override
    public Pair<String, String> formatDistanceParts(double oldDistance, UnitSystem oldUnitSystem) {
        Pair<Double, UnitSystem> distance = convertDistance(oldDistance, oldUnitSystem);
        // The value is rounded the same way as in formatDistance, so the parts join to the same
        // text.
        String value = String.valueOf(Math.round(distance.getLeft()));
        String unit = getUnitShortName(distance.getRight());
        return new Pair<>(value, unit);
    }

    @NonNull
    @Override
    public String formatMeters(double meters) {
        String output;
        // This path skips convertDistance: the input is always metres. IMPERIAL and IMPERIAL_UK
        // show miles, and every other system, METRIC_JAPAN included, shows kilometres.
        switch (resolveUnitSystem(preferences, localeSource, "distance_unit_system_override")) {
            case IMPERIAL:
            case IMPERIAL_UK:
                // 0.000621371 miles per metre. For example, 1500 m gives 0.9320565, which is
                // formatted as "0.93" and put into the miles string resource.
                String miles = String.valueOf(milesFormat().format(meters * 0.000621371));
                output = context.getString(AppResources.StringResources.miles, miles);
                break;
            default:
                // For example, 1234 m gives 1.234, shown as "1.23", and 1000 m gives "1" because
                // trailing zero decimals are dropped.
                String km = String.valueOf(kilometerFormat().format(meters / 1000));
                output = context.getString(AppResources.StringResources.kilometers, km);
                break;
        }
        return output;
    }

    @NonNull
    @Override
    public String formatOptionalDistance(@Nullable TravelTimeEntry travelTimeEntry) {
        // The placeholder is built before the null check, so it is resolved even when a distance
        // is present.
        String placeholderText = getPlaceholderText();

        boolean textIsValid = travelTimeEntry != null && travelTimeEntry.getDistance() != null;
        // The entry's distance is taken as metres. It is read only after the null check, because a
        // null value would fail when passed as a double.
        return textIsValid ? formatMeters(travelTimeEntry.getDistance()) : placeholderText;
    }

    @NonNull
    @Override
    public String getPlaceholderText() {
        Pair<String, String> placeholderParts = getPlaceholderParts();
        return placeholderParts.getLeft() + " " + placeholderParts.getRight();
    }

    @NonNull
    @Override
    public Pair<String, String> getPlaceholderParts() {
        String doubleDashPlaceholder = context.getString(AppResources.StringResources.double_dash);
        String unitShortName = getUnitShortName(resolveUnitSystem(preferences, localeSource, "distance_unit_system_override"));
        return new Pair<>(doubleDashPlaceholder, unitShortName);
    }

    @Override
    public double convertKmToMiles(double km) {
        // 1 km = 0.621371192237 mi
        return 0.621371192237 * km;
    }

    public double convertMilesToKm(double miles) {
        // 1 mi = 1.609344 km
        return 1.609344 * miles;
    }

    /**
     * Only the decimal separator is forced to '.', and other symbols come from the default locale.
     * "0.##" keeps at least one integer digit and at most two decimals.
     */
    private DecimalFormat kilometerFormat() {
        DecimalFormatSymbols decimalFormat = new DecimalFormatSymbols();
        decimalFormat.setDecimalSeparator('.');
        return new DecimalFormat("0.##", decimalFormat);
    }

    private DecimalFormat milesFormat() {
        // No symbols are set here, so the decimal separator follows the default locale.
        // setMinimumIntegerDigits(1) gives "0.5" rather than ".5".
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        decimalFormat.setMinimumIntegerDigits(1);
        return decimalFormat;
    }

    private String getUnitShortName(UnitSystem unitSystem) {
        String unitShortName;

        // Only the two imperial variants get the miles label, and every other system gets
        // kilometres.
        switch (unitSystem) {
            case IMPERIAL:
            case IMPERIAL_UK:
                unitShortName = context.getString(AppResources.StringResources.miles_short);
                break;
            default:
                unitShortName = context.getString(AppResources.StringResources.kilometers_short);
                break;
        }

        return unitShortName;
    }
}
