/*
 * Checked exception type whose only content is the supplied message.
 */
package de.torvatec.connected.lib.errors2;

public class ConnectionException2 extends Exception {

    public ConnectionException2(String message) {
        super(message);
    }

}
