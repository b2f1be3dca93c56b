package de.torvatec.connected.lib.apis.place_common;

import com.velmeto.api.maps.model.LatLng;

/**
 * A place found by a places search provider.
 */
public interface IPlaceLocation
{
    String getId();

    String getName();

    String getAddress();

    LatLng getLatLng();
}
