/*
 * Wraps a list of service entries for the hub and builds a row item through the factory on each
 * request. It maps a tapped item to a wearable device and records the matching analytics event
 * each time.
 */
package de.torvatec.connected.lib.app_hub.viewmodel;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.app_hub.data.ServiceEntry;
import de.torvatec.connected.lib.app_hub.factory.AppHubFactory;
import de.torvatec.connected.lib.routing.WearableDevice;

import java.util.List;

public class AppHubItemListImpl implements AppHubItemList {

    private List<ServiceEntry> items;
    private AppHubFactory itemFactory;
    private AnalyticsTracker analytics;

    public AppHubItemListImpl(List<ServiceEntry> appList, AppHubFactory itemFactory, AnalyticsTracker analytics) {
        this.items = appList;
        this.itemFactory = itemFactory;
        this.analytics = analytics;
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public AppHubListItem getItem(int position) {
        // A new item is built on every call and nothing is cached. The position must lie between
        // zero and size minus one, or List.get throws.
        return itemFactory.createAppItem(items.get(position));
    }

    @Override
    public WearableDevice getTrackingTarget(AppHubListItem item) {
        WearableDevice device;
        // Switching on a null identifier throws a NullPointerException before any case runs.
        switch (item.getApiModel()) {
            case AMAZON_ALEXA:
                analytics.track(AnalyticsEvent.APP_HUB_AMAZON_ALEXA_TAPPED);
                device = WearableDevice.AMAZON_ALEXA;
                break;
            // Every identifier other than AMAZON_ALEXA lands here and is routed and tracked as
            // Samsung Gear.
            default:
                analytics.track(AnalyticsEvent.APP_HUB_SAMSUNG_GEAR_TAPPED);
                device = WearableDevice.SAMSUNG_GEAR;
                break;
        }
        return device;
    }
}
