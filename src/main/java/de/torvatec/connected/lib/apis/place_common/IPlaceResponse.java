package de.torvatec.connected.lib.apis.place_common;

import java.util.List;

/**
 * The response of a places search provider.
 */
public interface IPlaceResponse
{
    List<? extends IPlaceLocation> getResults();

    String getStatus();
}
