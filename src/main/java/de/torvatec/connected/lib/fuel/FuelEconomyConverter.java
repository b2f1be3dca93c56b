/*
 * Declares fuel-economy conversions from US and UK miles per gallon and from litre-based figures.
 */
package de.torvatec.connected.lib.fuel;

public interface FuelEconomyConverter {

    double toLitersPer100KmFromMpgUs(double mpgUs);

    double toLitersPer100KmFromMpgUk(double mpgUk);

    double toKmPerLitre(double liter);

    double toMilesPerUnit(double units);

    double toKmPerLitreRounded(double percent);
}
