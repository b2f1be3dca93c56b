package com.sysalio.connected.car;

/**
 * Receives car data changes registered with {@link CarDataManager#addListener}.
 */
public interface CarDataEventListener {

    /**
     * @return false while the listener cannot take events; events are then dropped
     */
    boolean isReady();

    void onCarDataChanged(CarDataEvent event);
}
