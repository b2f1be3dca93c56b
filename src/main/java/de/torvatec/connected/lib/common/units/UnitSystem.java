package de.torvatec.connected.lib.common.units;

/**
 * Definition of all possible unit systems to which supported units should be converted.
 */
public enum UnitSystem {
    /**
     * Imperial units, as used in the US.
     */
    IMPERIAL,

    /**
     * Imperial units, as used in the UK.
     */
    IMPERIAL_UK,

    /**
     * Metric units.
     */
    METRIC,

    /**
     * Metric units, as used in Japan and Brazil.
     */
    METRIC_JAPAN
}
