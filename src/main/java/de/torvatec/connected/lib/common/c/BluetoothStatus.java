package de.torvatec.connected.lib.common.c;

import rx.Observable;

/**
 * Class which defines interface to get Bluetooth status.
 */
public interface BluetoothStatus {

    /**
     * Emits true when Bluetooth turns on and false when it turns off.
     */
    Observable<Boolean> observeState();

    boolean isEnabled2();

}
