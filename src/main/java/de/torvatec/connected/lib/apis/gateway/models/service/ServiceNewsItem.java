/*
 * One service news entry mapped by Gson, with a title, a banner image URL and a news page URL,
 * each read through a getter and never set in this class.
 */
package de.torvatec.connected.lib.apis.gateway.models.service;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ServiceNewsItem implements Serializable {

    @SerializedName(value = "serviceTitle")
    private String serviceTitle;

    @SerializedName(value = "bannerImageUrl")
    private String bannerImageUrl;

    @SerializedName(value = "serviceNewsUrl")
    private String serviceNewsUrl;

    public String getServiceTitle() {
        return serviceTitle;
    }

    public String getBannerImageUrl() {
        return bannerImageUrl;
    }

    public String getServiceNewsUrl() {
        return serviceNewsUrl;
    }
}
