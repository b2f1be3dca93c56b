/*
 * Carries the Alexa state that Gson reads from the "alexaState" key, exposed through a single
 * getter.
 */
package de.torvatec.connected.lib.apis.gateway.models.alexa;

import com.google.gson.annotations.SerializedName;

public class AlexaSettings {

    @SerializedName("alexaState")
    private AlexaState alexaState;

    public AlexaState getAlexaState() {
        return alexaState;
    }
}
