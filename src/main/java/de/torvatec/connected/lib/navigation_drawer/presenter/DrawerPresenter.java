/*
 * Contract between the navigation drawer view and its logic: feature flags decide which entries
 * appear, open* and on*Selected calls report user choices, and requested screens come out through
 * relays and observables. The section and the selected item id are plain get/set pairs.
 */
package de.torvatec.connected.lib.navigation_drawer.presenter;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;

import de.torvatec.connected.lib.routing.HomeScreen;

import rx.Observable;

/**
 * Presenter of the navigation drawer: which items are shown, which one is selected and which
 * screen is requested.
 */
public interface DrawerPresenter {

    void setSection(int section);

    int getSection();

    boolean isPreactivationEnabled();

    String getBrandName();

    boolean shouldShowPreactivation();

    /**
     * A BehaviorRelay replays its latest value, so a view subscribing late still gets the current
     * loading state.
     */
    BehaviorRelay<Boolean> getLoadingState();

    /**
     * A PublishRelay delivers only to current subscribers; screen requests emitted before a
     * subscription are not replayed.
     */
    PublishRelay<HomeScreen> getScreenRequests();

    boolean isVehicleSectionEnabled();

    boolean isDestinationsEnabled();

    boolean isSettingsEnabled();

    boolean isProfileEnabled();

    void openVehicleScreen();

    void openMyCarBrand();

    void openDestinations();

    void openProfile();

    void openAppHub();

    void openDiscover();

    void openSettings();

    void openFindMate();

    void openPreactivation();

    void setSelectedItemId(int itemId);

    int getSelectedItemId();

    boolean isConnectedDrivePreactivationEnabled();

    boolean hasUserLearnedDrawer();

    String getUserName();

    boolean isFindMateEnabled();

    boolean isAppHubEnabled();

    boolean isDiscoverEnabled();

    boolean showCompatibleAppsTitle();

    Observable<Boolean> getBottomBarVisibility();

    Observable<HomeScreen> getSelectedScreen();

    void onVehicleSelected();

    void onNextTripsSelected();

    void onDestinationsSelected();

    void onProfileSelected();

    void onAppHubSelected();

    void onDiscoverSelected();

    void onSettingsSelected();

    void onFindMateSelected();

    void onConnectedDrivePreactivationSelected();
}
