/*
 * Plain checked exception storing nothing but its detail message.
 */
package de.torvatec.connected.lib.errors2;

public class SessionExpiredException extends Exception {

    public SessionExpiredException(String message) {
        super(message);
    }

}
