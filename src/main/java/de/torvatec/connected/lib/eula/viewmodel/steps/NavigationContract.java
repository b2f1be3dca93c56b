package de.torvatec.connected.lib.eula.viewmodel.steps;

import de.torvatec.connected.lib.routing.OnboardingDestination;

import rx.Observable;

/**
 * Contract for the navigation of the Onboarding flow.
 */

public interface NavigationContract {

    /**
     * Emits the create PIN screen.
     */
    void navigateToCreatePin();

    /**
     * Emits the permissions screen on first use, otherwise the navigation drawer.
     */
    void navigateAfterSetup();

    /**
     * Emits each destination chosen by navigateToCreatePin and navigateAfterSetup.
     */
    Observable<OnboardingDestination> getScreenEvents();
}
