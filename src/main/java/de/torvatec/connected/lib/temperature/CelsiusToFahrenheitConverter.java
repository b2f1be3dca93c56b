package de.torvatec.connected.lib.temperature;

import android.content.Context;

import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.locale.LocaleSource;
import de.torvatec.connected.lib.unit.UnitSystemResolver;

/**
 * Class for converting temperature values from °C to °F.
 */
public class CelsiusToFahrenheitConverter extends UnitSystemResolver implements TemperatureConverter {
    private Context        context;
    private LocaleSource   settings;
    private PreferenceStore preferences;

    /**
     * Instantiates a new converter.
     *
     * @param context     The application context.
     * @param settings    The locale source.
     * @param preferences The preference store.
     */
    public CelsiusToFahrenheitConverter(Context context, LocaleSource settings, PreferenceStore preferences) {
        this.context = context;
        this.settings = settings;
        this.preferences = preferences;
    }

    /**
     * @param value in °C.
     * @return Value in °F.
     */
    @Override
    public double toFahrenheit(double value) {
        // The formula is linear with no range check: 0 gives 32, 100 gives 212 and -40 gives -40.
        // The arithmetic is in double, so 9 / 5 is not truncated to an integer.
        return (value * 9 / 5) + 32;
    }
}
