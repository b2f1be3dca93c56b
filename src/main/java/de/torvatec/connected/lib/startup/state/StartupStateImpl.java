package de.torvatec.connected.lib.startup.state;

import de.torvatec.connected.lib.first_time_use.storage.FirstTimeUseStore;
import de.torvatec.connected.lib.pin.storage.PinStorage;
import de.torvatec.connected.lib.startup.launch.LaunchCounter;
import de.torvatec.connected.lib.usersession.UserSession;

/**
 * Represents the current state of the application during the startup process.
 */
public class StartupStateImpl implements StartupState {

    private UserSession loginState;
    private LaunchCounter launchCounter;
    private PinStorage pinState;
    private FirstTimeUseStore firstTimeUseState;

    /**
     * Constructor
     *
     * @param loginState       - manages user login state
     * @param launchCounter    - launch counter of app
     * @param pinState         - manages pin state
     * @param firstTimeUseState - represents first time use state.
     */
    public StartupStateImpl(final UserSession loginState,
                            final LaunchCounter launchCounter,
                            final PinStorage pinState,
                            final FirstTimeUseStore firstTimeUseState) {
        this.loginState = loginState;
        this.launchCounter = launchCounter;
        this.pinState = pinState;
        this.firstTimeUseState = firstTimeUseState;
    }

    @Override
    public boolean isLoggedIn() {
        return loginState.isLoggedIn();
    }

    @Override
    public boolean isPinSet() {
        // A pin counts as set when the pin storage reports a stored password.
        return pinState.hasPassword();
    }

    /**
     * Returns true if the user has been through the First Time Use screen, false otherwise.
     *
     * @return - true if the user has been through the First Time Use screen, false otherwise
     */
    @Override
    public boolean isFirstTimeUseDone() {
        return firstTimeUseState.isFirstTimeUseDone();
    }

    /**
     * Returns the permissions flag kept by the first time use store.
     *
     * @return the permissions flag kept by the first time use store.
     */
    @Override
    public boolean isPermissionsRequired() {
        return firstTimeUseState.isPermissionsRequired();
    }

    /**
     * Each call adds one launch and saves it, so it should run once per app start. For example, a
     * stored 4 is saved and returned as 5.
     */
    @Override
    public int incrementLaunchCount() {
        // Read, add and write are separate calls, so concurrent callers can lose an increment. At
        // Integer.MAX_VALUE the int addition wraps to Integer.MIN_VALUE.
        int launchCount = launchCounter.getLaunchCount();
        launchCount = launchCount + 1;
        launchCounter.setLaunchCount(launchCount);
        return launchCount;
    }
}
