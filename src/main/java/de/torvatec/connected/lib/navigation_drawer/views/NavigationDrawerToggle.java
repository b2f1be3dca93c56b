/*
 * ActionBarDrawerToggle that reports each drawer opening to AnalyticsTracker and can hold one
 * Runnable to run when the drawer next settles in STATE_IDLE. NavigationDrawerActivity uses that
 * hook to report a section change only after the drawer has closed.
 */
package de.torvatec.connected.lib.navigation_drawer.views;

import android.app.Activity;
import android.support.annotation.StringRes;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import javax.inject.Inject;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;

public class NavigationDrawerToggle extends ActionBarDrawerToggle {

    @Inject
    AnalyticsTracker analytics;

    private Runnable pendingAction;

    public NavigationDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar,
                                  @StringRes int openResource,
                                  @StringRes int closeResource) {
        super(activity, drawerLayout, toolbar, openResource, closeResource);
        // Injecting in the constructor sets analytics before any drawer callback can use it.
        ConnectedApplication.getInstance().getAppComponent().inject(this);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        analytics.track(AnalyticsEvent.NAV_DRAWER_OPENED);
    }

    @Override
    public void onDrawerStateChanged(int newState) {
        super.onDrawerStateChanged(newState);
        // Runs the pending action once, as soon as the drawer has settled
        if (pendingAction != null) {
            if (newState == DrawerLayout.STATE_IDLE) {
                pendingAction.run();
                // Cleared after running, so each pending action runs at most once.
                pendingAction = null;
            }
        }
    }

    /**
     * Replaces any action that has not yet run.
     */
    public void setPendingAction(Runnable r) {
        this.pendingAction = r;
    }
}
