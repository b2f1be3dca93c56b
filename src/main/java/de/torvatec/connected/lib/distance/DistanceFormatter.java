package de.torvatec.connected.lib.distance;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.torvatec.connected.lib.apis.gateway.models.traveltime.TravelTimeEntry;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.units.UnitSystem;

/**
 * Common interface for all implementations that transform distances into a given unit system.
 */
public interface DistanceFormatter {
    /**
     * Converts a given distance in kilometers to miles.
     *
     * @param km distance in km.
     * @return distance in miles.
     */
    double convertKmToMiles(double km);

    /**
     * Formats distance values according to UI context.
     *
     * @param meters Distance in meters.
     * @return Distance in correct unit according to current {@link UnitSystem}.
     */
    @NonNull
    String formatMeters(double meters);

    /**
     * Converts a given distance.
     *
     * @param oldDistance Distance.
     * @param oldUnitSystem Old UnitSystem
     * @return Pair containing the converted value and its unit system.
     */
    @NonNull
    Pair<Double, UnitSystem> convertDistance(double oldDistance, UnitSystem oldUnitSystem);

    /**
     * Formats distance values according to UI context. If the travelTimeEntry parameter is null or the contained value
     * does not exist (is null too) a string placeholder value is returned with a distance placeholder ("--") and the
     * unit system name.
     *
     * @param travelTimeEntry Parsed distance value.
     * @return Distance in correct unit according to current {@link UnitSystem}.
     */
    @NonNull
    String formatOptionalDistance(@Nullable TravelTimeEntry travelTimeEntry);

    /**
     * Returns a value placeholder ("--") for distances with the unit system name.
     *
     * @return String with distance placeholder and the unit system name.
     */
    @NonNull
    String getPlaceholderText();

    /**
     * Returns a {@link Pair} with the value placeholder ("--") for distances and the unit system name.
     *
     * @return Pair with distance placeholder and the unit system name.
     */
    @NonNull
    Pair<String, String> getPlaceholderParts();

    /**
     * Formats distance values according to UI context.
     *
     * @param oldDistance Old distance value.
     * @param oldUnitSystem Old UnitSystem.
     * @return Distance in correct unit according to unit preferences of user.
     */
    @NonNull
    String formatDistance(double oldDistance, UnitSystem oldUnitSystem);

    /**
     * Formats distance values according to UI context.
     *
     * @param oldDistance Old distance value.
     * @param oldUnitSystem Old UnitSystem.
     * @return Value-Unit Pair.
     */
    @NonNull
    Pair<String, String> formatDistanceParts(double oldDistance, UnitSystem oldUnitSystem);
}
