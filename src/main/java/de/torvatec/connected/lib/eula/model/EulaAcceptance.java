package de.torvatec.connected.lib.eula.model;

import com.google.gson.annotations.SerializedName;

/**
 * The type EulaAcceptance models the data of an EULA acceptance.
 */
public class EulaAcceptance {

    /**
     * Each field keeps an explicit JSON key, so renaming a field leaves the wire format unchanged.
     * All values, the time included, are plain strings, and the class has no accessors.
     */
    @SerializedName("versionAccepted")
    private String versionAccepted;
    @SerializedName("timeAccepted")
    private String timeAccepted;
    @SerializedName("appId")
    private String appId;
    @SerializedName("brandId")
    private String brandId;
    @SerializedName("platformId")
    private String platformId;

    /**
     * Instantiates a new EULA acceptance.
     *
     * @param versionAccepted the version accepted
     * @param timeAccepted    the time accepted
     * @param appId           the app id
     * @param brandId         the brand id
     * @param platformId      the platform id
     */
    public EulaAcceptance(String versionAccepted, String timeAccepted, String appId, String brandId, String platformId) {
        this.versionAccepted = versionAccepted;
        this.timeAccepted = timeAccepted;
        this.appId = appId;
        this.brandId = brandId;
        this.platformId = platformId;
    }
}
