/*
 * Creates a DestinationTip from a name, POI id, address and coordinates through its
 * package-private constructor.
 */
package de.torvatec.connected.lib.cn_poi_search.data;

/**
 * Implementation of {@link TipFactory}
 */
public class DefaultTipFactory implements TipFactory {

    @Override
    public DestinationTip create(String name, String poiId, String address, double latitude, double longitude) {
        return new DestinationTip(name, poiId, address, latitude, longitude);
    }
}
