package de.torvatec.connected.lib.speed;

import android.support.annotation.NonNull;

import de.torvatec.connected.lib.common.util.Pair;

/**
 * Common interface for all Speed formatters. Implementations of this interface will carry the knowledge of how to
 * transform
 * a speed value into a final  String. This includes using different languages for the number
 * separator, units such as km/h, m/s, etc.
 */
public interface SpeedFormatter {
    /**
     * Formats a speed value (in km/h) according to the locale this
     * application runs in. This method will try to use a locale-specific unit
     * of measuring speed (km/h or mi/h) to format the speed value.
     * The decimal separator symbol will also be locale-specific. The returned speed value is
     * a {@link Pair} containing the speed value as the left String and the
     * speed units as the right string. Both values are already formatted.
     * <p/>
     * Use this method if you want to get only the speed values (without
     * the units) or only the units.
     *
     * @param speed The speed in km/h.
     * @return Formatted speed as Pair.
     */
    @NonNull
    Pair<String, String> formatSpeed(double speed);

    /**
     * Returns a value placeholder ("--") for speed with the unit name according to the current unit system.
     *
     * @return Pair with speed placeholder and the unit name
     */
    @NonNull
    Pair<String, String> getPlaceholderParts();
}
