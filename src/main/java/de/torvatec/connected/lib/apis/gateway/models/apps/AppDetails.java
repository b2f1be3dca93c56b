/*
 * Describes one catalog app as Gson reads it: name, description, icon URL, overview text, package
 * name, a new-addition flag and a list of banner image paths, all exposed through getters.
 */
package de.torvatec.connected.lib.apis.gateway.models.apps;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AppDetails {

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("app_icon_url")
    private String appIconUrl;

    /**
     * A primitive boolean, so it reads false when the JSON leaves out "new_addition".
     */
    @SerializedName("new_addition")
    private boolean newAddition;

    /**
     * Starts as an empty list, so a missing key gives an empty list rather than null.
     */
    @SerializedName("banner_image_relative_paths")
    private List<String> bannerImageRelativePaths = new ArrayList<>();

    @SerializedName("overview")
    private String overview;

    @SerializedName("package_name")
    private String packageName;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getAppIconUrl() {
        return appIconUrl;
    }

    public boolean isNewAddition() {
        return newAddition;
    }

    public List<String> getBannerImageRelativePaths() {
        return bannerImageRelativePaths;
    }

    public String getOverview() {
        return overview;
    }

    public String getPackageName() {
        return packageName;
    }
}
