/*
 * Builds the navigation drawer's model and presenter. The menu model is created from the user
 * session alone, and the presenter is assembled from resources, that model, item storage, the
 * session, analytics, a session-phase relay and four feature switches.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import com.jakewharton.rxrelay.Relay;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.common.e.SessionPhase;
import de.torvatec.connected.lib.navigation_drawer.preactivation.DrawerMenuModel;
import de.torvatec.connected.lib.navigation_drawer.preactivation.PreactivationFlag;
import de.torvatec.connected.lib.navigation_drawer.presenter.DrawerPresenter;
import de.torvatec.connected.lib.navigation_drawer.presenter.NavigationDrawerPresenter;
import de.torvatec.connected.lib.navigation_drawer.storage.DrawerItemProvider;
import de.torvatec.connected.lib.usersession.UserSession;

public class DrawerModule {
    /**
     * Returns a PreactivationFlag as the DrawerMenuModel implementation, built from the session
     * only.
     */
    public DrawerMenuModel createDrawerMenuModel(UserSession pUserSession) {
        return new PreactivationFlag(pUserSession);
    }

    /**
     * Arguments pass through unchanged and in the same order; the four booleans are fuel, parking,
     * help and charging-station switches, so mixing up their order silently toggles the wrong
     * drawer feature.
     */
    public DrawerPresenter createDrawerPresenter(Resources resources,
            DrawerMenuModel pDrawerMenuModel, DrawerItemProvider pDrawerItemProvider,
            UserSession pUserSession, AnalyticsTracker pAnalyticsTracker,
            Relay<SessionPhase, SessionPhase> pStateMachine,
            boolean pIsFuelEnabled,
            boolean pIsParkingEnabled,
            boolean pIsHelpFeatureOn,
            boolean pIsChargingStationEnable) {
        return new NavigationDrawerPresenter(resources, pDrawerMenuModel, pDrawerItemProvider,
                pUserSession, pAnalyticsTracker, pStateMachine, pIsFuelEnabled, pIsParkingEnabled,
                pIsHelpFeatureOn, pIsChargingStationEnable);
    }
}
