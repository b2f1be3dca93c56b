/*
 * Tag write failure that passes the FMError and tag ID to TagException.
 */
package de.torvatec.connected.lib.error.tag;

import com.bury.findmate.FMError;

public class TagWriteException extends TagException {


    public TagWriteException(FMError error, String tagId) {
        super(error, tagId);
    }
}
