package de.torvatec.connected.lib.fuel;

public class DefaultFuelEconomyConverter implements FuelEconomyConverter {

    @Override
    public double toLitersPer100KmFromMpgUs(double mpgUs) {
        // Zero or negative input yields 0 rather than Infinity or a negative value.
        if (mpgUs <= 0) {
            return 0d;
        }
        // 100 * litres per US gallon / (km per mile * mpg), floored to two decimals
        return Math.floor(378.54119873046875 / (1.6093440055847168 * mpgUs) * 100.0) / 100.0;
    }

    @Override
    public double toLitersPer100KmFromMpgUk(double mpgUk) {
        if (mpgUk <= 0) {
            return 0d;
        }
        // 100 * litres per UK gallon / (km per mile * mpg), floored to two decimals
        return Math.floor(454.6000061035156 / (1.6093440055847168 * mpgUk) * 100.0) / 100.0;
    }

    @Override
    public double toKmPerLitre(double liter) {
        if (liter <= 0) {
            return 0d;
        }
        // This floors to two decimals, e.g. 6 l/100 km gives 16.666… and then 16.66 km/l.
        return Math.floor(100.0 / liter * 100.0) / 100.0;
    }

    /**
     * For example, 5 gives 62.137 / 5 = 12.43, which is floored to 12.4.
     */
    @Override
    public double toMilesPerUnit(double units) {
        if (units <= 0) {
            return 0d;
        }
        // 62.137 miles per 100 km, floored to one decimal
        return Math.floor(1.0 / units * 62.137001037597656 * 10.0) / 10.0;
    }

    @Override
    public double toKmPerLitreRounded(double liter) {
        if (liter <= 0) {
            return 0d;
        }
        // This floors to one decimal, e.g. 6 gives 16.6.
        return Math.floor(100.0 / liter * 10.0) / 10.0;
    }
}
