/*
 * TagException built with a null FMError and an empty tag ID.
 */
package de.torvatec.connected.lib.error.tag;

public class NoTagException extends TagException {

    public NoTagException() {
        super(null, "");
    }
}
