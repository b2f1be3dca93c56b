/*
 * Sends a remote vehicle command by key and reports the outcome as an Observable Boolean.
 */
package de.torvatec.connected.lib.cararea.services;

import rx.Observable;

public interface RemoteCommandRunner {
    Observable<Boolean> sendCommand(String commandKey);
}
