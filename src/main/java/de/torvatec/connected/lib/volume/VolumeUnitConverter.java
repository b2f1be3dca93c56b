package de.torvatec.connected.lib.volume;

import android.support.annotation.NonNull;

import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.units.FuelVolumeUnit;

/**
 * Converter interface for fuel volume units.
 */
public interface VolumeUnitConverter {

    /**
     * Converts a volume value into the unit of the resolved unit system.
     *
     * @param value Volume value in the source unit.
     * @return Converted value and the unit.
     */
    @NonNull Pair<Float, FuelVolumeUnit> convert(float value, FuelVolumeUnit sourceUnit);

    /**
     * Formats the volume according to the resolved unit system.
     *
     * @param value Volume value in the source unit.
     * @return Formatted volume for client display.
     */
    @NonNull String format(float value, FuelVolumeUnit sourceUnit);
}
