/*
 * Plain checked exception carrying just the message passed in.
 */
package de.torvatec.connected.lib.errors2;

public class DeviceNotPairedException extends Exception {

    public DeviceNotPairedException(String message) {
        super(message);
    }

}
