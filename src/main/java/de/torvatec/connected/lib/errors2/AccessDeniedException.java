/*
 * Checked exception that carries only a caller-supplied detail message.
 */
package de.torvatec.connected.lib.errors2;

public class AccessDeniedException extends Exception {

    public AccessDeniedException(String message) {
        super(message);
    }

}
