/*
 * Base checked exception for tag operations that keeps the FMError and tag ID and exposes them
 * through getters and toString.
 */
package de.torvatec.connected.lib.error.tag;

import com.bury.findmate.FMError;

public class TagException extends Exception {

    FMError error;
    String tagId;


    /**
     * No message is set here, so getMessage returns null and toString carries the details.
     */
    public TagException(FMError error, String tagId) {
        this.error = error;
        this.tagId = tagId;
    }

    public TagException(String message, FMError error, String tagId) {
        super(message);
        this.error = error;
        this.tagId = tagId;
    }

    public FMError getError() {
        return error;
    }

    public String getTagId() {
        return tagId;
    }

    @Override
    public String toString() {
        return this.getClass() + " for tag ID " + this.tagId + " with FMError " + this.error;
    }
}
