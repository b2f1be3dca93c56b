package com.sysalio.connected.internal.remoting;

import de.torvatec.idrive.BMWRemoting;

/**
 * Receives the events of a MAP handle created through {@link MapAdapter}.
 */
public interface MapAdapterCallback {

    void onEvent(int handle, int id, BMWRemoting.MapEvent event);
}
