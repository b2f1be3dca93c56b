package de.torvatec.connected.lib.cn_poi_search.data;

/**
 * A factory for creating Tips objects.
 */
public interface TipFactory {

    /**
     * Creates a new tip.
     *
     * @param name - the name of the tip.
     * @param poiId - the id of the tip's POI.
     * @param address - the address of the tip.
     * @param latitude - the latitude of the tip.
     * @param longitude - the longitude of the tip
     * @return the new tip.
     */
    DestinationTip create(String name, String poiId, String address, double latitude, double longitude);
}
