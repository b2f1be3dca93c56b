package de.torvatec.connected.lib.app_hub.factory;

import de.torvatec.connected.lib.app_hub.data.AppDetails;
import de.torvatec.connected.lib.app_hub.data.ServiceEntry;
import de.torvatec.connected.lib.app_hub.viewmodel.AppHubAppItem;
import de.torvatec.connected.lib.app_hub.viewmodel.AppHubItemList;
import de.torvatec.connected.lib.app_hub.viewmodel.AppHubListItem;

import java.util.List;

/**
 * Factory for app hub items.
 */
public interface AppHubFactory {

    /**
     * Creates an instance of app item.
     *
     * @param model the app details.
     * @return the created app item.
     */
    AppHubAppItem createAppDetails(AppDetails model);

    /**
     * Creates an instance of app list item model.
     *
     * @param apps the partner apps list.
     * @return the {@link AppHubItemList}.
     */
    AppHubItemList createAppList(List<ServiceEntry> apps);

    /**
     * Creates an instance of app list item.
     *
     * @param model the list app item.
     * @return the {@link AppHubListItem}.
     */
    AppHubListItem createAppItem(ServiceEntry model);
}
