/*
 * Builds the app hub view models behind the AppHubFactory interface. Each create method returns a
 * new object that wraps its argument, and createAppList also passes this factory and the tracker
 * given to the constructor into the list.
 */
package de.torvatec.connected.lib.app_hub.factory;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.app_hub.data.AppDetails;
import de.torvatec.connected.lib.app_hub.data.ServiceEntry;
import de.torvatec.connected.lib.app_hub.viewmodel.AppHubAppItem;
import de.torvatec.connected.lib.app_hub.viewmodel.AppHubAppItemModel;
import de.torvatec.connected.lib.app_hub.viewmodel.AppHubItemList;
import de.torvatec.connected.lib.app_hub.viewmodel.AppHubItemListImpl;
import de.torvatec.connected.lib.app_hub.viewmodel.AppHubListItem;
import de.torvatec.connected.lib.app_hub.viewmodel.AppHubListItemWrapper;

import java.util.List;

/**
 * Default App Hub factory class.
 */
public class DefaultAppHubFactory implements AppHubFactory {
    /**
     * Set once in the constructor and shared by every list this factory creates.
     */
    private AnalyticsTracker dataSource;

    /**
     * Constructor.
     *
     * @param dataSource tracker handed to the created item lists.
     */
    public DefaultAppHubFactory(AnalyticsTracker dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public AppHubAppItem createAppDetails(AppDetails model) {
        return new AppHubAppItemModel(model);
    }

    @Override
    public AppHubItemList createAppList(List<ServiceEntry> apps) {
        // Passing this lets the new list reach the same factory that made it.
        return new AppHubItemListImpl(apps, this, dataSource);
    }

    @Override
    public AppHubListItem createAppItem(ServiceEntry model) {
        return new AppHubListItemWrapper(model);
    }
}
