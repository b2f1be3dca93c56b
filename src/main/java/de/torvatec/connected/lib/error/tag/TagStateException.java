/*
 * Extends Throwable directly, so it is checked but not an Exception.
 */
package de.torvatec.connected.lib.error.tag;

public class TagStateException extends Throwable {

    public TagStateException() {

    }


    public TagStateException(String message) {
        super(message);
    }

}
