package de.torvatec.connected.lib.cararea.services;

import rx.e_2;

/**
 * Sends the command named by commandKey and reports its outcome as Boolean values.
 */
public interface RemoteCommandRunner {
    e_2<Boolean> sendCommand(String commandKey);
}
