/*
 * Builds the profile feature's ProfileActions as a new ProfilePresenter. It combines the user
 * session, the logout relay and analytics with one boolean read from resources.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.profile.actions.ProfileActions;
import de.torvatec.connected.lib.profile.actions.ProfilePresenter;
import de.torvatec.connected.lib.usersession.LogoutReason;
import de.torvatec.connected.lib.usersession.UserSession;

/**
 * A module to provide the dependency for the profile presenter.
 */

 public class ProfileModule {

    /**
     * Resources is used only to read the reset-password routing flag. That flag is read once here
     * and passed to the presenter as a plain boolean.
     */
    public static ProfileActions createProfileModel(UserSession profile,
        com.jakewharton.rxrelay.Relay<LogoutReason, LogoutReason> logoutRelay,
        AnalyticsTracker analyticsTracker,
        Resources resources) {
        return new ProfilePresenter(profile,
            logoutRelay,
            analyticsTracker,
            resources.getBoolean(R.bool.SHOULD_ROUTE_TO_RESET_PASSWORD_FORM_SCREEN));
    }

}
