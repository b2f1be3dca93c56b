/*
 * Describes one application service entry: a ServiceIdentifier enum value, a title and a promoted
 * banner path, all filled by Gson from snake_case keys.
 */
package de.torvatec.connected.lib.apis.gateway.models.apps;

import com.google.gson.annotations.SerializedName;

public class ApplicationService {

    /**
     * Under Gson's default enum handling, an identifier string that matches neither constant
     * leaves this field null.
     */
    @SerializedName("identifier")
    private ServiceIdentifier identifier;

    @SerializedName("promoted_banner_relative_path")
    private String promotedBannerRelativePath;

    @SerializedName("title")
    private String title;

    public ServiceIdentifier getIdentifier() {
        return identifier;
    }

    public String getPromotedBannerRelativePath() {
        return promotedBannerRelativePath;
    }

    public String getTitle() {
        return title;
    }
}
