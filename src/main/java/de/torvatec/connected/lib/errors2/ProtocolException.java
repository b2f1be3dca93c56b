/*
 * Plain checked exception; the constructor only stores the message.
 */
package de.torvatec.connected.lib.errors2;

public class ProtocolException extends Exception {

    public ProtocolException(String message) {
        super(message);
    }

}
