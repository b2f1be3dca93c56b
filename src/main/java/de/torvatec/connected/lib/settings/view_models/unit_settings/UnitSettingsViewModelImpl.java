/*
 * Keeps five unit choices (distance, temperature, volume, consumption and speed), each in a
 * BehaviorRelay that the constructor seeds once from the preference store, with a fallback to the
 * unit system of the current locale. Each setter first commits the enum name under that unit's key
 * and then pushes the value into the matching relay. New subscribers get the latest value at once.
 * Only the distance relay is exposed for observing, through observeDistanceUnit.
 */
package de.torvatec.connected.lib.settings.view_models.unit_settings;

import android.support.annotation.NonNull;

import com.jakewharton.rxrelay.BehaviorRelay;

import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.common.units.LocaleUtils;
import de.torvatec.connected.lib.common.units.UnitSystem;
import de.torvatec.connected.lib.locale.LocaleSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;

public class UnitSettingsViewModelImpl implements UnitSettingsViewModel {

    protected static final Logger LOGGER = LoggerFactory.getLogger("console");

    /**
     * A BehaviorRelay replays its latest value to each new subscriber, so a subscriber to
     * observeDistanceUnit gets the current unit right away rather than waiting for the next setter
     * call.
     */
    private BehaviorRelay<UnitSystem> distanceUnitSubject;
    private BehaviorRelay<UnitSystem> temperatureUnitSubject;
    private BehaviorRelay<UnitSystem> volumeUnitSubject;
    private BehaviorRelay<UnitSystem> consumptionUnitSubject;
    private BehaviorRelay<UnitSystem> speedUnitSubject;

    private PreferenceStore settings;
    private LocaleSource localeSource;

    public UnitSettingsViewModelImpl(PreferenceStore settings, LocaleSource localeSource) {
        this.settings = settings;
        this.localeSource = localeSource;

        // Must come after the field assignments above, because readUnit uses settings and
        // localeSource. The preferences are read only here. From then on each subject
        // changes only through the setters below.
        distanceUnitSubject = BehaviorRelay.create(readUnit("distance_unit_system_override"));
        temperatureUnitSubject = BehaviorRelay.create(readUnit("temperature_unit_system_override"));
        volumeUnitSubject = BehaviorRelay.create(readUnit("volume_unit_system_override"));
        consumptionUnitSubject = BehaviorRelay.create(readUnit("consumption_unit_system_override"));
        speedUnitSubject = BehaviorRelay.create(readUnit("speed_unit_system_override"));
    }

    @Override
    public void setDistanceUnit(@NonNull UnitSystem unitSystem) {
        // The name() string is stored because readUnit turns it back with Enum.valueOf, which
        // needs the exact constant name. The key must match the one the constructor reads, or the
        // choice would not survive a restart. The commit comes before the relay call, so an
        // observer that reads preferences when the new value arrives finds it already stored.
        settings.putStringCommit("distance_unit_system_override", unitSystem.name());
        distanceUnitSubject.call(unitSystem);
        LOGGER.debug("Changed distance unit to " + unitSystem.toString());
    }

    @Override
    public void setTemperatureUnit(@NonNull UnitSystem unitSystem) {
        settings.putStringCommit("temperature_unit_system_override", unitSystem.name());
        temperatureUnitSubject.call(unitSystem);
        LOGGER.debug("Changed temperature unit to " + unitSystem.toString());
    }

    @Override
    public void setVolumeUnit(@NonNull UnitSystem unitSystem) {
        settings.putStringCommit("volume_unit_system_override", unitSystem.name());
        volumeUnitSubject.call(unitSystem);
        LOGGER.debug("Changed volume unit to " + unitSystem.toString());
    }

    @Override
    public void setConsumptionUnit(@NonNull UnitSystem unitSystem) {
        settings.putStringCommit("consumption_unit_system_override", unitSystem.name());
        consumptionUnitSubject.call(unitSystem);
        LOGGER.debug("Changed consumption unit to " + unitSystem.toString());
    }

    @Override
    public void setSpeedUnit(@NonNull UnitSystem unitSystem) {
        settings.putStringCommit("speed_unit_system_override", unitSystem.name());
        speedUnitSubject.call(unitSystem);
        LOGGER.debug("Changed speed unit to " + unitSystem.toString());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Observable<UnitSystem> observeDistanceUnit() {
        // asObservable hides the relay, so callers can subscribe but cannot push values past
        // setDistanceUnit and its preference write.
        return distanceUnitSubject.asObservable();
    }

    // Falls back to the locale's unit system when nothing or an unknown value is stored.
    @NonNull
    private UnitSystem readUnit(@NonNull String settingsKey) {
        String unit = settings.getString(settingsKey);
        UnitSystem unitSystem;
        if (StringUtils.isEmpty(unit)) {
            unitSystem = LocaleUtils.getUnitSystem(localeSource.getLocale());
        } else {
            try {
                // Enum.valueOf is case-sensitive and needs an exact name. A value stored under a
                // renamed constant, or one that differs only in case, throws
                // IllegalArgumentException and takes the locale branch below.
                unitSystem = Enum.valueOf(UnitSystem.class, unit);
            } catch (IllegalArgumentException e) {
                unitSystem = LocaleUtils.getUnitSystem(localeSource.getLocale());
            }
        }
        return unitSystem;
    }
}
