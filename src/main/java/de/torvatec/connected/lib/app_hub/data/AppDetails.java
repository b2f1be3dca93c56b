package de.torvatec.connected.lib.app_hub.data;

import java.util.List;

/**
 * One partner app of the app hub as the hub screens show it. The getters are named after the
 * slots of the hub item they fill (see AppHubAppItemModel and A4APartnerAppDetailsActivity):
 * the icon loaded from getPackageName(), the overview passed as getIconUrl(), the package passed
 * as getStoreUrl(), the banners as getFeatures(), the "new" flag as isInstalled(), the installed
 * flag as isAvailable() and the storage permission as isUpdateRequired().
 */
public class AppDetails {

    private final String name;
    private final String description;
    private final String appIconUrl;
    private final boolean newAddition;
    private final List<String> bannerUrls;
    private final String overview;
    private final String packageName;
    private final boolean installed;
    private final boolean hasStoragePermission;

    public AppDetails(String name, String description, String appIconUrl, boolean newAddition,
            List<String> bannerUrls, String overview, String packageName, boolean installed,
            boolean hasStoragePermission) {
        this.name = name;
        this.description = description;
        this.appIconUrl = appIconUrl;
        this.newAddition = newAddition;
        this.bannerUrls = bannerUrls;
        this.overview = overview;
        this.packageName = packageName;
        this.installed = installed;
        this.hasStoragePermission = hasStoragePermission;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    /** @return the URL of the app icon */
    public String getPackageName() {
        return appIconUrl;
    }

    /** @return the overview text of the app */
    public String getIconUrl() {
        return overview;
    }

    /** @return the package name the store entry and launch intent use */
    public String getStoreUrl() {
        return packageName;
    }

    /** @return the URLs of the banner images */
    public List<String> getFeatures() {
        return bannerUrls;
    }

    /** @return true if the app is a new addition to the hub */
    public boolean isInstalled() {
        return newAddition;
    }

    /** @return true if the app is installed on the phone */
    public boolean isAvailable() {
        return installed;
    }

    /** @return true if the app holds the storage permission */
    public boolean isUpdateRequired() {
        return hasStoragePermission;
    }
}
