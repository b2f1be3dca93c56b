/*
 * Bundles the search area, client filters, locale and result limit into the body that Gson writes
 * for a charging station search. All four fields are set once, in the constructor, and have no
 * getters.
 */
package de.torvatec.connected.lib.apis.gateway.models.charging.search;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * Model class for search requests.
 */
public class SearchRequest {

    @SerializedName("homeLocation")
    GeoArea homeLocation;

    @SerializedName("clientFilters")
    ChargingFilter clientFilters;

    @SerializedName("locale")
    String locale;

    @SerializedName("limit")
    int limit;

    /**
     * The NonNull marks are annotations only; locale carries none and may be null.
     */
    public SearchRequest(@NonNull GeoArea homeLocation,
                         @NonNull ChargingFilter clientFilters,
                         String locale,
                         int limit) {
        this.homeLocation = homeLocation;
        this.clientFilters = clientFilters;
        this.locale = locale;
        this.limit = limit;
    }

}
