package de.torvatec.connected.lib.settings.view_models.unit_settings;

import android.support.annotation.NonNull;

import de.torvatec.connected.lib.common.units.UnitSystem;

import rx.Observable;

/**
 * Holds the user's chosen unit system for each kind of measurement. Every setter persists its
 * value. Only distance can be observed through this interface; the other four units can only be
 * written here.
 */
public interface UnitSettingsViewModel {

    /**
     * Updates the distance unit and writes it to preferences.
     *
     * @param unitSystem the new distance unit.
     */
    void setDistanceUnit(@NonNull UnitSystem unitSystem);

    /**
     * Updates the temperature unit and writes it to preferences.
     *
     * @param unitSystem the new temperature unit.
     */
    void setTemperatureUnit(@NonNull UnitSystem unitSystem);

    /**
     * Updates the volume unit and writes it to preferences.
     *
     * @param unitSystem the new volume unit.
     */
    void setVolumeUnit(@NonNull UnitSystem unitSystem);

    /**
     * Updates the consumption unit and writes it to preferences.
     *
     * @param unitSystem the new consumption unit.
     */
    void setConsumptionUnit(@NonNull UnitSystem unitSystem);

    /**
     * Updates the speed unit and writes it to preferences.
     *
     * @param unitSystem the new speed unit.
     */
    void setSpeedUnit(@NonNull UnitSystem unitSystem);

    /**
     * Emits the current Distance Unit
     *
     * @return current unit system set for distance
     */
    @NonNull
    Observable<UnitSystem> observeDistanceUnit();
}
