/*
 * Plain checked exception with no state beyond its message.
 */
package de.torvatec.connected.lib.errors2;

public class VersionMismatchException extends Exception {

    public VersionMismatchException(String message) {
        super(message);
    }

}
