/*
 * Converts a fuel volume into the unit of the user's resolved unit system and formats it for
 * display. convert asks the inherited resolveUnitSystem, passing the preference store, the locale
 * source and the volume override key. It then picks liters for metric and metric Japan, UK gallons
 * for imperial UK and US gallons for every other system, multiplying by a fixed factor when the
 * source unit differs. format calls convert, rounds to a whole number and appends a short
 * localized unit label from the Android context.
 */
package de.torvatec.connected.lib.volume;

import android.content.Context;
import android.support.annotation.NonNull;

import de.torvatec.connected.lib.AppResources.StringResources;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.units.FuelVolumeUnit;
import de.torvatec.connected.lib.locale.LocaleSource;
import de.torvatec.connected.lib.unit.UnitSystemResolver;

/**
 * Default implementation of {@link VolumeUnitConverter}
 */
public class DefaultVolumeUnitConverter extends UnitSystemResolver implements VolumeUnitConverter {

    private Context context;

    private LocaleSource settings;

    private PreferenceStore preferences;


    public DefaultVolumeUnitConverter(final Context context,
                                      final LocaleSource settings,
                                      final PreferenceStore preferenceStore) {
        this.context = context;
        this.settings = settings;
        this.preferences = preferenceStore;
    }


    @Override
    public @NonNull Pair<Float, FuelVolumeUnit> convert(final float value, final FuelVolumeUnit unit) {
        // Called on every conversion rather than cached here; any system other than the three
        // named cases falls to the US gallon branch.
        switch (resolveUnitSystem(preferences, settings, "volume_unit_system_override")) {
            case IMPERIAL_UK:
                switch (unit) {
                    case LITERS:
                        // Example: 10 liters times 0.219969 gives about 2.2 UK gallons.
                        return new Pair<>(litersToUkGallons(value), FuelVolumeUnit.GALLONS_UK);
                    case GALLONS_UK:
                        return new Pair<>(value, FuelVolumeUnit.GALLONS_UK);
                    case GALLONS_US:
                    // Default is grouped with GALLONS_US, so any other source unit is treated as
                    // US gallons; a null unit makes the enum switch throw NullPointerException.
                    default:
                        return new Pair<>(usGallonsToUkGallons(value), FuelVolumeUnit.GALLONS_UK);
                }
            case METRIC_JAPAN:
            case METRIC:
                switch (unit) {
                    case LITERS:
                        return new Pair<>(value, FuelVolumeUnit.LITERS);
                    case GALLONS_UK:
                        return new Pair<>(ukGallonsToLiters(value), FuelVolumeUnit.LITERS);
                    case GALLONS_US:
                    default:
                        return new Pair<>(usGallonsToLiters(value), FuelVolumeUnit.LITERS);
                }
            default:
                switch (unit) {
                    case LITERS:
                        return new Pair<>(litersToUsGallons(value), FuelVolumeUnit.GALLONS_US);
                    case GALLONS_UK:
                        return new Pair<>(ukGallonsToUsGallons(value), FuelVolumeUnit.GALLONS_US);
                    case GALLONS_US:
                    default:
                        return new Pair<>(value, FuelVolumeUnit.GALLONS_US);
                }
        }
    }

    @Override
    public @NonNull String format(final float value, final FuelVolumeUnit sourceUnit) {
        final Pair<Float, FuelVolumeUnit> convertedValue = convert(value, sourceUnit);
        // Example: 50 liters under the US fallback becomes 50 × 0.264172 ≈ 13.21 US gallons, which
        // Math.round turns into 13, followed by a space and the gallon label.
        return String.valueOf(Math.round(convertedValue.getLeft())) + " " + unitLabel(convertedValue.getRight());
    }

    /**
     * Each helper widens to double, multiplies by a fixed factor and narrows back to float, so
     * results carry float precision.
     */
    private float litersToUsGallons(final double liters){
        final double conversionFactor = 0.264172;
        return (float)(liters * conversionFactor);
    }

    private float litersToUkGallons(final double liters){
        final double conversionFactor = 0.219969;
        return (float)(liters * conversionFactor);
    }

    private float ukGallonsToUsGallons(final double gallonsUk){
        final double conversionFactor = 1.20095;
        return (float)(gallonsUk * conversionFactor);
    }

    private float usGallonsToUkGallons(final double gallonsUs){
        final double conversionFactor = 0.832674;
        return (float)(gallonsUs * conversionFactor);
    }

    private float usGallonsToLiters(final double gallonsUs){
        final double conversionFactor = 3.78541;
        return (float)(gallonsUs * conversionFactor);
    }

    private float ukGallonsToLiters(final double gallonsUk){
        final double conversionFactor = 4.54609;
        return (float)(gallonsUk * conversionFactor);
    }

    /**
     * Both gallon units share one short label, so the displayed text does not distinguish US from
     * UK gallons; every other unit gets the liter label.
     */
    private String unitLabel(final FuelVolumeUnit unit) {
        String label;
        switch (unit) {
            case GALLONS_US:
            case GALLONS_UK:
                label = context.getString(StringResources.car_area_gallon_short);
                break;
            default:
                label = context.getString(StringResources.car_area_liter_short);
                break;
        }
        return label;
    }

}
