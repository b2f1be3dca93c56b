package de.torvatec.connected.lib.database.tables;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Database table containing a charging profile.
 */
public class DbChargingProfile extends BaseModel {

    /**
     * vin is the primary key, so each vin has at most one stored profile.
     */
    String vin;

    /**
     * When the download of the charging profile has been completed.
     */
    Long downloadTimestamp;

    /**
     * The string is kept as given, and nothing in this class parses or checks it.
     */
    String chargingProfileSerialized;


    /**
     *
     * @return
     * The complete vin.
     */
    public String getVin() {
        return vin;
    }

    /**
     *
     * @param vin
     * The complete vin.
     */
    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * Get the download timestamp.
    *
     * @return
     *
     * Download timestamp around charging profile.
     */
    public Long getDownloadTimestamp() {
        return downloadTimestamp;
    }

    /**
     * Set the download timestamp.
     *
     * @param downloadTimestamp
     * The download timestamp.
     */
    public void setDownloadTimestamp(Long downloadTimestamp) {
        // Null is accepted and is kept as null, not 0.
        this.downloadTimestamp = downloadTimestamp;
    }

    /**
     * Get charging profile serialized to string.
     * @return serialized charging profile.
     */
    public String getChargingProfileSerialized() {
        return chargingProfileSerialized;
    }

    /**
     * Set serialized charging profile.
     * @param chargingProfileSerialized the charging profile.
     */
    public void setChargingProfileSerialized(String chargingProfileSerialized) {
        this.chargingProfileSerialized = chargingProfileSerialized;
    }
}
