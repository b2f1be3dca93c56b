package de.torvatec.connected.lib.common.c;

import rx.e_2;

/**
 * Class which defines interface to get Bluetooth status.
 */
public interface BluetoothStatus {

    /**
     * Emits true when Bluetooth turns on and false when it turns off.
     */
    e_2<Boolean> observeState();

    boolean isEnabled2();

}
