/*
 * Checked exception with no state besides its detail message.
 */
package de.torvatec.connected.lib.errors2;

public class MaintenanceException extends Exception {

    public MaintenanceException(String message) {
        super(message);
    }

}
