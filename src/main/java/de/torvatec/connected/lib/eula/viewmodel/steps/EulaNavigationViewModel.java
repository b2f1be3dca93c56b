/*
 * Turns onboarding navigation requests into destinations emitted on one publish relay, which
 * screens subscribe to through getScreenEvents.
 */
package de.torvatec.connected.lib.eula.viewmodel.steps;

import com.jakewharton.rxrelay.PublishRelay;

import de.torvatec.connected.lib.first_time_use.gate.FirstTimeUseCheck;
import de.torvatec.connected.lib.routing.OnboardingDestination;

import rx.Observable;

/**
 * Provides internal navigation between the Onboarding flow screens.
 */

public class EulaNavigationViewModel implements NavigationContract {

    /**
     * This is a publish relay, so a destination emitted while nothing is subscribed is dropped,
     * not replayed.
     */
    private PublishRelay<OnboardingDestination> screenEvents = PublishRelay.create();

    private FirstTimeUseCheck firstTimeUse;

    public EulaNavigationViewModel(FirstTimeUseCheck firstTimeUseCheck) {
        firstTimeUse = firstTimeUseCheck;
    }

    @Override
    public void navigateToCreatePin() {
        screenEvents.call(OnboardingDestination.CREATE_PIN_SCREEN);
    }

    @Override
    public void navigateAfterSetup() {
        // The first-use flag is read on each call, so the target follows the current state: the
        // permissions screen on first use, otherwise the navigation drawer.
        if (firstTimeUse.isFirstTimeUse()) {
            screenEvents.call(OnboardingDestination.PERMISSIONS_SCREEN);
        } else {
            screenEvents.call(OnboardingDestination.NAVIGATION_DRAWER_SCREEN);
        }
    }

    @Override
    public Observable<OnboardingDestination> getScreenEvents() {
        return screenEvents;
    }
}
