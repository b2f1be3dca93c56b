/*
 * Builds the two first-time-use presenters. The tutorial presenter gets an on/off flag read from a
 * boolean resource. The permissions-flow presenter receives its four arguments unchanged. Each
 * call creates a new presenter.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.first_time_use.storage.FirstTimeUseStore;
import de.torvatec.connected.lib.first_time_use.permissions.PermissionsFlowPresenter;
import de.torvatec.connected.lib.first_time_use.permissions.PermissionsFlowView;
import de.torvatec.connected.lib.first_time_use.tutorial.TutorialPresenter;
import de.torvatec.connected.lib.first_time_use.tutorial.TutorialView;
import de.torvatec.connected.lib.permissions.PermissionChecker;
import de.torvatec.connected.lib.permissions.PermissionsManager;

public class FirstTimeUseModule {
    /**
     * The flag is read from resources on every call, so the value follows whichever resource set
     * the Resources object resolves. It reaches the presenter as a plain boolean fixed at
     * construction.
     */
    public TutorialView createFirstTimeUseTutorial(Resources resources, FirstTimeUseStore ftuSettings, AnalyticsTracker analyticsTracker) {
        return new TutorialPresenter(ftuSettings, resources.getBoolean(R.bool.SHOULD_DISPLAY_FIRST_TIME_USE_CONTROL_TUTORIAL),analyticsTracker);
    }

    public PermissionsFlowView createFirstTimeUsePermissions(FirstTimeUseStore ftuSettings, PermissionChecker permissionStatus, PermissionsManager permissionRequester,AnalyticsTracker analyticsTracker) {
        return new PermissionsFlowPresenter(ftuSettings, permissionStatus, permissionRequester,analyticsTracker);
    }
}
