/*
 * Formats speeds given in km/h as a value and unit label, showing km/h or mph from a per-call
 * resolution of the unit system. A stored override under the "speed_unit_system_override" key
 * wins, otherwise the locale decides. The "--" placeholder pairs with a unit label from the same
 * resolution.
 */
package de.torvatec.connected.lib.speed;

import android.content.Context;
import android.support.annotation.NonNull;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.locale.LocaleSource;
import de.torvatec.connected.lib.unit.UnitSystemResolver;

import java.text.DecimalFormat;

/**
 * Formatter implementation that transforms speed values into a formatted string of speed and unit. Strings are taken
 * from application resources.
 */
public class ContextSpeedFormatter extends UnitSystemResolver implements SpeedFormatter {

    private Context context;
    private LocaleSource localeSource;
    private PreferenceStore preferences;

    /**
     * Creates new formatter using the resources provided.
     *
     * @param context Providing application context with string resources.
     * @param localeSource the localeSource
     * @param preferences stored user preferences, such as overrides.
     */
    public ContextSpeedFormatter(Context context, LocaleSource localeSource, PreferenceStore preferences) {
        this.context = context;
        this.localeSource = localeSource;
        this.preferences = preferences;
    }

    @NonNull
    @Override
    public Pair<String, String> formatSpeed(double speed) {
        Pair<String, String> result;
        // Resolution runs on every call, so override changes apply immediately.
        switch (resolveUnitSystem(preferences, localeSource, "speed_unit_system_override")) {
            case METRIC:
            case METRIC_JAPAN:
                // The speed is taken as km/h and shown unconverted for both metric variants.
                String kmph = String.valueOf(speedFormat().format(speed));
                result = new Pair<>(kmph, context.getString(AppResources.StringResources.settings_unit_kmph));
                break;
            default:
                // Every other system converts. For example, 100 km/h gives 62.137..., shown as
                // "62.1".
                String mph = String.valueOf(speedFormat().format(convertKmhToMph(speed)));
                result = new Pair<>(mph, context.getString(AppResources.StringResources.settings_unit_mph));
                break;
        }

        return result;
    }

    @NonNull
    @Override
    public Pair<String, String> getPlaceholderParts() {
        String doubleDash = context.getString(AppResources.StringResources.double_dash);
        String unit;

        // Here only IMPERIAL and IMPERIAL_UK pick mph, while formatSpeed picks km/h only for the
        // two metric variants. The two methods agree only for these four systems.
        switch (resolveUnitSystem(preferences, localeSource, "speed_unit_system_override")) {
            case IMPERIAL:
            case IMPERIAL_UK:
                unit = context.getString(AppResources.StringResources.settings_unit_mph);
                break;
            default:
                unit = context.getString(AppResources.StringResources.settings_unit_kmph);
                break;
        }

        return new Pair<>(doubleDash, unit);
    }

    private double convertKmhToMph(double kmh) {
        // 1 km/h = 0.621371192237 mph
        return 0.621371192237 * kmh;
    }

    private DecimalFormat speedFormat() {
        // "#.#" gives at most one decimal and drops a zero fraction, so 50.0 shows as "50". The
        // minimum integer digit turns 0.5 into "0.5". Separators follow the default locale.
        DecimalFormat speedFormat = new DecimalFormat("#.#");
        speedFormat.setMinimumIntegerDigits(1);
        return speedFormat;
    }

}
