package de.torvatec.connected.lib.common.units;

/**
 * Units of fuel volume.
 */
public enum FuelVolumeUnit {
    /**
     * The constants carry no conversion factors; only the names tell the units apart.
     */
    LITERS,
    GALLONS_US,
    GALLONS_UK
}
