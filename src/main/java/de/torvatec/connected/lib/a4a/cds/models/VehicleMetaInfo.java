/*
 * Models one vehicle's identity and unit settings (VIN, country, language, type, unit set and
 * speed unit) as a mutable value object. The constructor routes every argument through the
 * matching setter, so the setters are the one place each field is written, and the language
 * default applies even at construction. equals compares country, language and type as whole
 * values, and compares the VIN, unit set and speed unit by their inner fields. hashCode mixes the
 * same properties into a HashCodeBuilder and skips any that are null.
 */
package de.torvatec.connected.lib.a4a.cds.models;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sysalio.connected.car.data.VehicleCountry;
import com.sysalio.connected.car.data.VehicleLanguage;
import com.sysalio.connected.car.data.VehicleType;
import com.sysalio.connected.car.data.VehicleUnitSpeed;
import com.sysalio.connected.car.data.VehicleUnits;
import com.sysalio.connected.car.data.VehicleVin;

import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Holds meta information about the current vehicle.
 */
public class VehicleMetaInfo extends VehicleInfo {

    private VehicleVin vin;

    private VehicleCountry country;

    private VehicleLanguage language;

    private VehicleType type;

    private VehicleUnits vehicleUnits;

    private VehicleUnitSpeed vehicleUnitSpeed;

    public VehicleMetaInfo(@Nullable VehicleVin vin, @Nullable VehicleCountry country,
                           @Nullable VehicleLanguage language, @Nullable VehicleType type,
                           @Nullable VehicleUnits vehicleUnits, @Nullable VehicleUnitSpeed speedUnit) {
        // Going through setLanguage here is what replaces a null language with the fallback;
        // assigning the field directly would let getLanguage return null.
        setVin(vin);
        setCountry(country);
        setLanguage(language);
        setType(type);
        setVehicleUnits(vehicleUnits);
        setSpeedUnit(speedUnit);
    }

    @Nullable
    public VehicleVin getVin() {
        return vin;
    }

    public void setVin(@Nullable VehicleVin vin) {
        // Stores the argument as given, so a null VIN stays null; the same holds for every setter
        // except setLanguage.
        this.vin = vin == null ? null : vin;
    }

    @Nullable
    public VehicleCountry getCountry() {
        return country;
    }

    public void setCountry(@Nullable VehicleCountry country) {
        this.country = country == null ? null : country;
    }

    /**
     * The non-null contract holds because the private language field is written only in
     * setLanguage, which the constructor also calls.
     */
    @NonNull
    public VehicleLanguage getLanguage() {
        return language;
    }

    public void setLanguage(@Nullable VehicleLanguage language) {
        // Falls back to US English when no language is given
        this.language = language == null ? VehicleLanguage.EN_US : language;
    }

    @Nullable
    public VehicleType getType() {
        return type;
    }

    public void setType(@Nullable VehicleType type) {
        this.type = type == null ? null : type;
    }

    @Nullable
    public VehicleUnits getVehicleUnits() {
        return vehicleUnits;
    }

    public void setVehicleUnits(@Nullable VehicleUnits units) {
        this.vehicleUnits = units == null ? null : units;
    }

    @Nullable
    public VehicleUnitSpeed getSpeedUnit() {
        return vehicleUnitSpeed;
    }

    public void setSpeedUnit(@Nullable VehicleUnitSpeed unitSpeed) {
        this.vehicleUnitSpeed = unitSpeed == null ? null : unitSpeed;
    }

    /**
     * Returns false for null, for any object that is not a VehicleMetaInfo, and whenever a
     * NullPointerException escapes the comparisons, because areEqual is only assigned after all
     * four partial results have been computed.
     */
    @Override
    public boolean equals(Object rhs) {
        boolean areEqual = false;
        if (rhs != null && rhs instanceof VehicleMetaInfo) {

            boolean isBasicsEqual = false;
            boolean isVinEqual = false;
            boolean isVehicleUnitEqual = false;
            boolean isSpeedUnitEqual = false;

            VehicleMetaInfo rhsVehicleMetaInfo = (VehicleMetaInfo) rhs;
            try {
                // Country, language and type go to the inherited propertyCheck as whole values,
                // unlike the three groups below, which are opened up and compared field by field.
                isBasicsEqual = propertyCheck(getCountry(), rhsVehicleMetaInfo.getCountry())
                        && propertyCheck(getLanguage(), rhsVehicleMetaInfo.getLanguage())
                        && propertyCheck(getType(), rhsVehicleMetaInfo.getType());

                // Because && binds tighter than ||, this reads bothNullCheck(...) ||
                // (bothNotNullCheck(...) && propertyCheck(...)), so the .vin fields are only
                // dereferenced when the first check is false and bothNotNullCheck returns true.
                isVinEqual = bothNullCheck(getVin(), rhsVehicleMetaInfo.getVin()) ||
                        bothNotNullCheck(getVin(), rhsVehicleMetaInfo.getVin())
                                && propertyCheck(getVin().vin, rhsVehicleMetaInfo.getVin().vin);


                // Follows the same pattern as the VIN: when both unit sets pass bothNotNullCheck,
                // all eight fields from timeUnit to temperature must match, and the chain stops at
                // the first propertyCheck that returns false.
                isVehicleUnitEqual = bothNullCheck(getVehicleUnits(), rhsVehicleMetaInfo.getVehicleUnits())
                        || bothNotNullCheck(getVehicleUnits(), rhsVehicleMetaInfo.getVehicleUnits())
                        && propertyCheck(getVehicleUnits().timeUnit, rhsVehicleMetaInfo.getVehicleUnits().timeUnit)
                        && propertyCheck(getVehicleUnits().dateUnit, rhsVehicleMetaInfo.getVehicleUnits().dateUnit)
                        && propertyCheck(getVehicleUnits().distance, rhsVehicleMetaInfo.getVehicleUnits().distance)
                        && propertyCheck(getVehicleUnits().fuel, rhsVehicleMetaInfo.getVehicleUnits().fuel)
                        && propertyCheck(getVehicleUnits().airPressure, rhsVehicleMetaInfo.getVehicleUnits().airPressure)
                        && propertyCheck(getVehicleUnits().consumption, rhsVehicleMetaInfo.getVehicleUnits().consumption)
                        && propertyCheck(getVehicleUnits().electricConsumption, rhsVehicleMetaInfo.getVehicleUnits().electricConsumption)
                        && propertyCheck(getVehicleUnits().temperature, rhsVehicleMetaInfo.getVehicleUnits().temperature);


                // Only the inner value field decides speed unit equality once both sides pass
                // bothNotNullCheck.
                isSpeedUnitEqual = bothNullCheck(getSpeedUnit(), rhsVehicleMetaInfo.getSpeedUnit())
                        || bothNotNullCheck(getSpeedUnit(), rhsVehicleMetaInfo.getSpeedUnit())
                        && propertyCheck(getSpeedUnit().value, rhsVehicleMetaInfo.getSpeedUnit().value);

                areEqual = isBasicsEqual
                        && isVinEqual
                        && isVehicleUnitEqual
                        && isSpeedUnitEqual;
            } catch (NullPointerException ignore) {
            }
        }
        return areEqual;
    }

    @Override
    public int hashCode() {
        // Every property below is mutable, so changing one after the object is stored as a key in
        // a hash-based collection changes the hash it was filed under.
        HashCodeBuilder hashBuilder = new HashCodeBuilder();

        // Null parts are skipped instead of appended, so the builder only sees the present strings
        // in order; a null country with a type named T feeds the same input as a country named T
        // with a null type.
        if (getCountry() != null) {
            hashBuilder.append(getCountry().name());
        }

        if (getLanguage() != null) {
            hashBuilder.append(getLanguage().name());
        }

        if (getType() != null) {
            hashBuilder.append(getType().name());
        }

        if (getVin() != null) {
            hashBuilder.append(getVin().vin);
        }

        // The unit set is hashed through the same eight fields that equals compares, and each
        // field is skipped when it is null.
        if (getVehicleUnits() != null) {

            if (getVehicleUnits().timeUnit != null) {
                hashBuilder.append(getVehicleUnits().timeUnit.name());
            }

            if (getVehicleUnits().dateUnit != null) {
                hashBuilder.append(getVehicleUnits().dateUnit.name());
            }

            if (getVehicleUnits().distance != null) {
                hashBuilder.append(getVehicleUnits().distance.name());
            }

            if (getVehicleUnits().fuel != null) {
                hashBuilder.append(getVehicleUnits().fuel.name());
            }

            if (getVehicleUnits().airPressure != null) {
                hashBuilder.append(getVehicleUnits().airPressure.name());
            }

            if (getVehicleUnits().consumption != null) {
                hashBuilder.append(getVehicleUnits().consumption.name());
            }

            if (getVehicleUnits().electricConsumption != null) {
                hashBuilder.append(getVehicleUnits().electricConsumption.name());
            }

            if (getVehicleUnits().temperature != null) {
                hashBuilder.append(getVehicleUnits().temperature.name());
            }
        }

        // Only the speed unit's value is mixed in, which matches the single field that equals
        // compares.
        if (getSpeedUnit() != null) {
            hashBuilder.append(getSpeedUnit().value);
        }

        return hashBuilder.toHashCode();
    }
}
