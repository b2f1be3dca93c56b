/*
 * Outer envelope whose "dataContent" key Gson unpacks into AlexaSettings, the object that holds
 * the Alexa state.
 */
package de.torvatec.connected.lib.apis.gateway.models.alexa;

import com.google.gson.annotations.SerializedName;

public class DataContentWrapper {

    @SerializedName("dataContent")
    private AlexaSettings dataContent;

    public AlexaSettings getDataContent() {
        return dataContent;
    }
}
