package de.torvatec.connected.lib.unit;

import android.support.annotation.NonNull;

import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.common.units.LocaleUtils;
import de.torvatec.connected.lib.common.units.UnitSystem;
import de.torvatec.connected.lib.locale.LocaleSource;

import java.util.Locale;

/**
 * Resolves the current unit system.
 */
public abstract class UnitSystemResolver {

    /**
     * Resolves the unit system based on app preferences. Resolution starts in the highest priority, which is an explicit
     * preference overriding which unit system to apply. If no preference is set, the unit system is based on locale.
     *
     * @param preferences preference store in which application configuration can be found.
     * @param localeSource the locale used to resolve the unit system.
     * @param unitSystemKey Preference key for a particular unit category, e.g. speed or distance.
     * @return a unit system that best fits the currently set locale.
     */
    @NonNull
    public UnitSystem resolveUnitSystem(@NonNull PreferenceStore preferences,
            @NonNull LocaleSource localeSource,
            @NonNull String unitSystemKey) {
        // Locale and preference are read on every call, so setting changes apply without
        // recreating formatters.
        final Locale locale = localeSource.getLocale();
        // The locale-based system is the fallback when no usable override is stored.
        UnitSystem unitSystem = LocaleUtils.getUnitSystem(locale);

        final String unitSystemName = preferences.getString(unitSystemKey);
        // An empty preference value keeps the locale-based system.
        if (!StringUtils.isEmpty(unitSystemName)) {
            try {
                // valueOf needs the exact enum constant name. An unknown name throws
                // IllegalArgumentException and leaves the locale-based system in place.
                unitSystem = UnitSystem.valueOf(unitSystemName);
            } catch (IllegalArgumentException ignored) {
                //ignored. current unit system is OK
            }
        }
        return unitSystem;
    }
}
