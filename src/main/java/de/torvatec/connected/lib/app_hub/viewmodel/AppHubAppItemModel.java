/*
 * Presents an AppDetails record as an AppHubAppItem by forwarding reads to it. List rows can then
 * read app data through the item interface instead of the data class.
 */
package de.torvatec.connected.lib.app_hub.viewmodel;

import de.torvatec.connected.lib.app_hub.data.AppDetails;

import java.util.List;

public class AppHubAppItemModel implements AppHubAppItem {

    /**
     * Set once in the constructor and never checked; constructing with null makes every getter
     * throw a NullPointerException on first use.
     */
    private AppDetails appHubApp;

    public AppHubAppItemModel(AppDetails app) {
        this.appHubApp = app;
    }

    @Override
    public String getName() {
        return appHubApp.getName();
    }
    @Override
    public String getDescription() {
        return appHubApp.getDescription();
    }
    @Override
    public String getIconUrl() {
        return appHubApp.getIconUrl();
    }
    @Override
    public String getPackageName() {
        return appHubApp.getPackageName();
    }
    @Override
    public String getStoreUrl() {
        return appHubApp.getStoreUrl();
    }
    @Override
    public List<String> getFeatures() {
        return appHubApp.getFeatures();
    }
    @Override
    public boolean isInstalled() {
        return appHubApp.isInstalled();
    }
    @Override
    public boolean isAvailable() {
        return appHubApp.isAvailable();
    }
    @Override
    public boolean isUpdateRequired() {
        return appHubApp.isAvailable() && !appHubApp.isUpdateRequired();
    }
}
