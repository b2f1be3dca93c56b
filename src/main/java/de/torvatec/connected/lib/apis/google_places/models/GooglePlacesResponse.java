package de.torvatec.connected.lib.apis.google_places.models;

import com.google.gson.annotations.SerializedName;

import de.torvatec.connected.lib.apis.place_common.IPlaceResponse;

import java.util.List;

/**
 * A Response model from google places,
 */
public class GooglePlacesResponse implements IPlaceResponse {

    /**
     * Null if the JSON lacks "results"; getResults() hands out this same list.
     */
    @SerializedName("results")
    private List<GooglePlacesLocation> results;

    /**
     * The API status text, such as "OK" or "ZERO_RESULTS"; results can be empty when it is not
     * "OK".
     */
    @SerializedName("status")
    private String status;

    @SerializedName("error_message")
    private String errorMessage;

    /**
     * Method getResults.
     *
     * @return a list of {@link GooglePlacesLocation} representing the results of this query for e.g. restaurants etc.
     */
    @Override
    public List<GooglePlacesLocation> getResults() {
        return results;
    }

    /**
     * Method getStatus.
     *
     * @return a String representing the status of this query
     */
    @Override
    public String getStatus() {
        return status;
    }

    /**
     * Method getErrorMessage.
     *
     * @return a String representing the error message of this query. this is usually null for successful calls.
     */
    public String getErrorMessage() {
        return errorMessage;
    }
}
