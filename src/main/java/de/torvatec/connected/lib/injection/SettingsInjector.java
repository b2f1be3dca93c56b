/*
 * Declares six overloaded injection methods for the settings fragment and the settings activities:
 * privacy and terms, learned destinations, units, about and typical arrival times.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.settings.views.AboutWebActivity;
import de.torvatec.connected.lib.settings.views.LearnedDestinationsActivity;
import de.torvatec.connected.lib.settings.views.PrivacyAndTermsActivity;
import de.torvatec.connected.lib.settings.views.SettingsFragment;
import de.torvatec.connected.lib.settings.views.TypicalArrivalTimesActivity;
import de.torvatec.connected.lib.settings.views.UnitsActivity;

public interface SettingsInjector {
    /**
     * The overload is chosen by the compile-time type of the argument, so each target must be
     * passed as its own concrete class.
     */
    void inject (SettingsFragment injectTarget);
    void inject (PrivacyAndTermsActivity injectTarget);
    void inject(LearnedDestinationsActivity injectTarget);
    void inject(UnitsActivity injectTarget);
    void inject(AboutWebActivity injectTarget);
    void inject(TypicalArrivalTimesActivity typicalArrivalTimesActivity);
}
