/*
 * Produces a PermissionsFlowView by reading four providers and handing their values to
 * FirstTimeUseModule.createFirstTimeUsePermissions, which wraps them in a new
 * PermissionsFlowPresenter. Construction only stores the providers; they are read on each get(),
 * in argument order. If the module returns null, Preconditions.checkNotNull turns that into a
 * NullPointerException with a fixed message.
 */
package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.first_time_use.storage.FirstTimeUseStore;
import de.torvatec.connected.lib.first_time_use.permissions.PermissionsFlowView;
import de.torvatec.connected.lib.permissions.PermissionChecker;
import de.torvatec.connected.lib.permissions.PermissionsManager;

public final class FirstTimeUsePermissionsFactory implements dagger.internal.Factory<PermissionsFlowView> {
    private final FirstTimeUseModule firstTimeUseModule;
    private final javax.inject.Provider<FirstTimeUseStore> ftuSettings;
    private final javax.inject.Provider<PermissionChecker> permissionStatus;
    private final javax.inject.Provider<PermissionsManager> permissionRequester;
    private final javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider;

    /**
     * With assertions disabled these checks do nothing, and a null provider fails only once get()
     * dereferences it.
     */
    public FirstTimeUsePermissionsFactory(FirstTimeUseModule firstTimeUseModule, javax.inject.Provider<FirstTimeUseStore> ftuSettings, javax.inject.Provider<PermissionChecker> permissionStatus, javax.inject.Provider<PermissionsManager> permissionRequester, javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider) {
        assert firstTimeUseModule != null;
        this.firstTimeUseModule = firstTimeUseModule;
        assert ftuSettings != null;
        this.ftuSettings = ftuSettings;
        assert permissionStatus != null;
        this.permissionStatus = permissionStatus;
        assert permissionRequester != null;
        this.permissionRequester = permissionRequester;
        assert analyticsTrackerProvider != null;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    /**
     * Same as provideFirstTimeUsePermissions. Every call builds a new presenter, so a caller that
     * needs one shared instance must keep the first result.
     */
    @Override
    public PermissionsFlowView get() {
        return provideFirstTimeUsePermissions();
    }

    public PermissionsFlowView provideFirstTimeUsePermissions() {
        return dagger.internal.Preconditions.checkNotNull(firstTimeUseModule.createFirstTimeUsePermissions(ftuSettings.get(), permissionStatus.get(), permissionRequester.get(), analyticsTrackerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Forwards its five arguments by position to the constructor and returns the Factory-typed
     * instance.
     */
    public static dagger.internal.Factory<PermissionsFlowView> create(FirstTimeUseModule firstTimeUseModule, javax.inject.Provider<FirstTimeUseStore> ftuSettings, javax.inject.Provider<PermissionChecker> permissionStatus, javax.inject.Provider<PermissionsManager> permissionRequester, javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider) {

        return new FirstTimeUsePermissionsFactory(firstTimeUseModule, ftuSettings, permissionStatus, permissionRequester, analyticsTrackerProvider);
    }
}
