/*
 * Turns a selected settings section into a navigation event on a PublishRelay and records an
 * analytics event for some sections. Menu contents come from SettingsMenu, and refresh is passed
 * on to PermissionsManager. A PublishRelay emits only to current subscribers, so a selection made
 * before the view subscribes to getScreenEvents is lost.
 */
package de.torvatec.connected.lib.settings.view_models;

import com.jakewharton.rxrelay.PublishRelay;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.routing.SettingsDestination;
import de.torvatec.connected.lib.permissions.PermissionsManager;
import de.torvatec.connected.lib.settings.destinations.SettingsSection;
import de.torvatec.connected.lib.settings.menu.SettingsMenu;

import java.util.List;

/**
 * Implementation of a view model providing all dynamic data for the settings screen.
 */
public class SettingsViewModelImpl implements SettingsViewModel {

    private PublishRelay<SettingsDestination> screenEvents;
    private PermissionsManager permissions;
    private SettingsMenu menu;
    private AnalyticsTracker tracker;

    public SettingsViewModelImpl(final SettingsMenu menu, final PermissionsManager permissions,
                                 final AnalyticsTracker tracker) {
        // Created once per view model, so every subscriber observes the same event stream for this
        // instance's lifetime.
        this.screenEvents = PublishRelay.<SettingsDestination>create();
        this.tracker = tracker;
        this.permissions = permissions;
        this.menu = menu;
    }

    @Override
    public PublishRelay<SettingsDestination> getScreenEvents() {
        return screenEvents;
    }

    @Override
    public void refresh() {
        permissions.refreshPermissions();
    }

    @Override
    public List<SettingsSection> getMenuItems() {
        // With SettingsMenuImpl each call builds a new filtered list, so a change of backdoor flag
        // or SDK level is seen on the next call.
        return menu.getMenuItems();
    }

    @Override
    public void onItemSelected(SettingsSection item) {
        // Switching on a null section throws NullPointerException. Each of the seven current
        // SettingsSection constants has a case, while a constant added later without a case would
        // emit nothing.
        switch (item) {
            // SettingsMenuImpl always removes MANAGE_VEHICLE from the menu, so this branch runs
            // only when a caller passes the section directly; it emits without tracking.
            case MANAGE_VEHICLE:
                    screenEvents.call(SettingsDestination.MANAGE_VEHICLE_SCREEN);
                break;

            case FEEDBACK:
                // Tracked sections record the analytics event before emitting navigation, while
                // UNITS, MANAGE_VEHICLE and BACKDOOR navigate without tracking.
                tracker.track(AnalyticsEvent.FEEDBACK_OPENED);
                screenEvents.call(SettingsDestination.FEEDBACK_SCREEN);
                break;

            case PRIVACY_AND_TERMS:
                tracker.track(AnalyticsEvent.PRIVACY_AND_TERMS_OPENED);
                screenEvents.call(SettingsDestination.PRIVACY_AND_TERMS_SCREEN);
                break;

            case UNITS:
                screenEvents.call(SettingsDestination.UNITS_SCREEN);
                break;

            case ABOUT:
                tracker.track(AnalyticsEvent.ABOUT_OPENED);
                screenEvents.call(SettingsDestination.ABOUT_SCREEN);
                break;

            case PERMISSIONS:
                tracker.track(AnalyticsEvent.PERMISSIONS_SHOWN);
                screenEvents.call(SettingsDestination.PERMISSIONS_SCREEN);
                break;

                case BACKDOOR:
                screenEvents.call(SettingsDestination.BACKDOOR_SCREEN);
                break;
        }
    }

}
