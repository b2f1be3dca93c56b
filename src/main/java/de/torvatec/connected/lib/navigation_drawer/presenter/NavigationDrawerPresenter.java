/*
 * Mediates between the navigation drawer view and the app. The drawer-view calls in the lower half
 * forward to the action and query methods above them. Those methods read feature switches from
 * Android resources, the section and first-run flag from their stores, and the brand name from the
 * user session. Item selections become HomeScreen values pushed through screenRequests, most after
 * an analytics event is tracked. Session phases from eventSource are mapped into the boolean
 * loadingState through a subscription made in the constructor.
 */
package de.torvatec.connected.lib.navigation_drawer.presenter;

import android.content.res.Resources;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;
import com.jakewharton.rxrelay.Relay;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.common.e.SessionPhase;
import de.torvatec.connected.lib.navigation_drawer.preactivation.DrawerMenuModel;
import de.torvatec.connected.lib.navigation_drawer.storage.DrawerItemProvider;
import de.torvatec.connected.lib.routing.HomeScreen;
import de.torvatec.connected.lib.usersession.UserSession;

import rx.Observable;

/**
 * Implementation of the {@link DrawerPresenter} interface.
 */

public class NavigationDrawerPresenter implements DrawerPresenter {

    /**
     * Starts at false, and as a BehaviorRelay it hands its latest value to each new subscriber at
     * once, so a view subscribing after a STARTED phase immediately receives true.
     */
    private BehaviorRelay<Boolean> loadingState = BehaviorRelay.create(false);
    /**
     * A PublishRelay keeps no value: only subscribers present when a screen is requested receive
     * it, so a request made before the view subscribes is lost.
     */
    private PublishRelay<HomeScreen> screenRequests = PublishRelay.create();

    private AnalyticsTracker tracker;
    private Relay<SessionPhase, SessionPhase> eventSource;
    /**
     * Read through takeFirstRunFlag, which with PreactivationFlag also writes the flag, so reading
     * it has a side effect.
     */
    private DrawerMenuModel preactivationStore;
    private DrawerItemProvider sectionStore;
    private UserSession connectedDriveStore;
    private Resources resources;

    /**
     * These four switches are fixed at construction, unlike the find-mate, app-hub and discover
     * switches, which are read from resources on each call.
     */
    private boolean vehicleSectionEnabled;
    private boolean destinationsEnabled;
    private boolean profileEnabled;
    private boolean settingsEnabled;

    /**
     * Constructor.
     *
     * @param preactivationStore              provides the navigation drawer first-run flag.
     * @param sectionStore                    storage for the last active section.
     * @param connectedDriveStore             holds the brand name.
     * @param eventSource                     event source of session phases.
     * @param isVehicleSectionEnabledStandIn  flag to hide a section
     * @param isDestinationssSectionEnabledIn flag to hide a section
     * @param isProfileSectionEnabledIn       flag to hide a section
     * @param isSettingsSectionEnabledIn      flag to hide a section
     */
    public NavigationDrawerPresenter(Resources resources,
                                     DrawerMenuModel preactivationStore,
                                     DrawerItemProvider sectionStore,
                                     UserSession connectedDriveStore,
                                     AnalyticsTracker tracker,
                                     Relay<SessionPhase, SessionPhase> eventSource,
                                     boolean isVehicleSectionEnabledStandIn,
                                     boolean isDestinationssSectionEnabledIn,
                                     boolean isProfileSectionEnabledIn,
                                     boolean isSettingsSectionEnabledIn) {

        this.resources = resources;
        this.preactivationStore = preactivationStore;
        this.sectionStore = sectionStore;
        this.connectedDriveStore = connectedDriveStore;
        this.tracker = tracker;
        this.eventSource = eventSource;
        vehicleSectionEnabled = isVehicleSectionEnabledStandIn;
        destinationsEnabled = isDestinationssSectionEnabledIn;
        profileEnabled = isProfileSectionEnabledIn;
        settingsEnabled = isSettingsSectionEnabledIn;

        // Must run after eventSource and loadingState are set, because the subscriber writes to
        // loadingState; if the relay replays a last phase, loadingState can change before the
        // constructor returns.
        subscribeToEvents();
    }

    @Override
    public void setSection(int section) {
        // With SectionStorage the int is stored as a long preference and cast back to int when
        // read.
        sectionStore.setSection(section);
    }

    @Override
    public int getSection() {
        return sectionStore.getSection();
    }

    @Override
    public boolean isPreactivationEnabled() {
        // With PreactivationFlag this returns the stored learned flag and then sets it to true, so
        // the first call can return false while every later call returns true.
        return preactivationStore.takeFirstRunFlag();
    }

    @Override
    public String getBrandName() {
        return connectedDriveStore.getDisplayName();
    }

    @Override
    public boolean shouldShowPreactivation() {
        // Both conditions must hold; because && short-circuits, the session is not asked when the
        // resource switch is false.
        return resources.getBoolean(AppResources.BooleanResources.SHOULD_USE_CONNECTED_DRIVE_PREACTIVATION)
                && connectedDriveStore.isConnectedDrivePreactivated();
    }

    @Override
    public BehaviorRelay<Boolean> getLoadingState() {
        return loadingState;
    }

    @Override
    public PublishRelay<HomeScreen> getScreenRequests() {
        return screenRequests;
    }

    @Override
    public boolean isVehicleSectionEnabled() {
        return vehicleSectionEnabled;
    }

    @Override
    public boolean isDestinationsEnabled() {
        return destinationsEnabled;
    }

    @Override
    public boolean isSettingsEnabled() {
        return settingsEnabled;
    }

    @Override
    public boolean isProfileEnabled() {
        return profileEnabled;
    }

    /*
     * Actions
     */

    @Override
    public void openVehicleScreen() {
        // No analytics event is tracked for this screen; the same holds for discover and find
        // mate, while the other open actions track one first.
        screenRequests.call(HomeScreen.VEHICLE_SCREEN);
    }

    @Override
    public void openMyCarBrand() {
        // The event is tracked before the request is emitted, so it is recorded even if a
        // subscriber reacting to the request throws.
        tracker.track(AnalyticsEvent.NAV_DRAWER_MY_CAR_BRAND_OPENED);
        screenRequests.call(HomeScreen.NEXT_TRIPS_SCREEN);
    }

    @Override
    public void openDestinations() {
        tracker.track(AnalyticsEvent.NAV_DRAWER_DESTINATIONS_OPENED);
        screenRequests.call(HomeScreen.DESTINATIONS_SCREEN);
    }

    @Override
    public void openProfile() {
        tracker.track(AnalyticsEvent.NAV_DRAWER_PROFILE_OPENED);
        screenRequests.call(HomeScreen.PROFILE_SCREEN);
    }

    @Override
    public void openAppHub() {
        tracker.track(AnalyticsEvent.NAV_DRAWER_APP_HUB_OPENED);
        screenRequests.call(HomeScreen.APP_HUB_SCREEN);
    }

    @Override
    public void openDiscover() {
        screenRequests.call(HomeScreen.DISCOVER_SCREEN);
    }

    @Override
    public void openSettings() {
        tracker.track(AnalyticsEvent.NAV_DRAWER_SETTINGS_OPENED);
        screenRequests.call(HomeScreen.SETTINGS_SCREEN);
    }

    @Override
    public void openFindMate() {
        screenRequests.call(HomeScreen.FIND_MATE_SCREEN);
    }

    @Override
    public void openPreactivation() {
        tracker.track(AnalyticsEvent.CONNECTED_DRIVE_PREACTIVATION_OPENED);
        screenRequests.call(HomeScreen.CONNECTED_DRIVE_PREACTIVATION_SCREEN);
    }


    /*
     * Drawer view calls
     */

    @Override
    public void setSelectedItemId(int itemId) {
        // The drawer-view methods below only forward to the methods above, so behaviour lives in
        // one place; the selected item id is what gets stored as the section.
        setSection(itemId);
    }

    @Override
    public int getSelectedItemId() {
        return getSection();
    }

    @Override
    public boolean isConnectedDrivePreactivationEnabled() {
        return shouldShowPreactivation();
    }

    @Override
    public boolean hasUserLearnedDrawer() {
        // Forwards to isPreactivationEnabled, so asking whether the user has learned the drawer
        // also marks it as learned; a second call no longer reports the first run.
        return isPreactivationEnabled();
    }

    @Override
    public String getUserName() {
        return getBrandName();
    }

    @Override
    public boolean isFindMateEnabled() {
        // Read from resources on every call rather than cached.
        return resources.getBoolean(R.bool.SHOULD_USE_FIND_MATE_FEATURE);
    }

    @Override
    public boolean isAppHubEnabled() {
        return resources.getBoolean(R.bool.APP_HUB_AVAILABLE);
    }

    @Override
    public boolean isDiscoverEnabled() {
        return resources.getBoolean(R.bool.SHOULD_DISPLAY_CHINESE_DISCOVER_SECTION);
    }

    @Override
    public boolean showCompatibleAppsTitle() {
        return resources.getBoolean(R.bool.SHOULD_RENAME_APP_HUB_TO_BRAND_COMPATIBLE_APPS);
    }

    @Override
    public Observable<Boolean> getBottomBarVisibility() {
        // Bottom bar visibility is the loading state itself: true while the last session phase was
        // STARTED, false otherwise and before any phase arrives.
        return getLoadingState();
    }

    @Override
    public Observable<HomeScreen> getSelectedScreen() {
        // Returned as an Observable, so through this return type callers can subscribe to screen
        // requests but not push into the relay.
        return getScreenRequests();
    }

    @Override
    public void onVehicleSelected() {
        openVehicleScreen();
    }

    @Override
    public void onNextTripsSelected() {
        openMyCarBrand();
    }

    @Override
    public void onDestinationsSelected() {
        openDestinations();
    }

    @Override
    public void onProfileSelected() {
        openProfile();
    }

    @Override
    public void onAppHubSelected() {
        openAppHub();
    }

    @Override
    public void onDiscoverSelected() {
        openDiscover();
    }

    @Override
    public void onSettingsSelected() {
        openSettings();
    }

    @Override
    public void onFindMateSelected() {
        openFindMate();
    }

    @Override
    public void onConnectedDrivePreactivationSelected() {
        openPreactivation();
    }

    /*
     * Private helpers
     */

    private void subscribeToEvents() {
        // Loading is shown while the session phase is STARTED.
        eventSource.subscribe(new rx.functions.Action1() {
            // The Action1 is raw, so each item arrives as Object and is cast to SessionPhase
            // before handling.
            @Override
            public void call(Object o) {
                handlePhase((SessionPhase) o);
            }

            public void handlePhase(SessionPhase phase) {
                // Any phase other than STARTED, including null, yields false; for example STARTED
                // followed by another phase sets true and then false.
                loadingState.call(phase == SessionPhase.STARTED);
            }
        });
    }

}
