/*
 * Holds an app catalog as two lists that Gson fills from snake_case keys: app details and
 * application services.
 */
package de.torvatec.connected.lib.apis.gateway.models.apps;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AppCatalog {

    /**
     * Both lists start empty, so when the JSON leaves a key out the getter returns an empty list
     * instead of null.
     */
    @SerializedName("a4a_ready_apps")
    private List<AppDetails> a4aReadyApps = new ArrayList<>();

    @SerializedName("application_services")
    private List<ApplicationService> applicationServices = new ArrayList<>();

    public List<AppDetails> getA4aReadyApps() {
        return a4aReadyApps;
    }

    public List<ApplicationService> getApplicationServices() {
        return applicationServices;
    }
}
