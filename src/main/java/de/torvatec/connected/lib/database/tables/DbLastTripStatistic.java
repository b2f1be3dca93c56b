/*
 * Plain model that carries a vehicle's last trip statistics as serialized text together with a
 * download timestamp. DbLastTripStatistic_Adapter reads and writes its package-private fields
 * directly and uses vin as the primary key.
 */
package de.torvatec.connected.lib.database.tables;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Database model for last trip statistics persisted locally.
 */
public class DbLastTripStatistic extends BaseModel{

    String vin;

    /**
     * Boxed, so a row whose downloadTimestamp column is NULL loads as null rather than 0.
     */
    Long downloadTimestamp;

    String lastTripStatisticSerialized;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public Long getDownloadTimestamp() {
        return downloadTimestamp;
    }

    public void setDownloadTimestamp(Long downloadTimestamp) {
        this.downloadTimestamp = downloadTimestamp;
    }

    public String getLastTripStatisticSerialized() {
        return lastTripStatisticSerialized;
    }

    public void setLastTripStatisticSerialized(String lastTripStatisticSerialized) {
        this.lastTripStatisticSerialized = lastTripStatisticSerialized;
    }
}
