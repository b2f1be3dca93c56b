/*
 * Tag access failure that passes FMError and tag ID to TagException.
 */
package de.torvatec.connected.lib.error.tag;

import com.bury.findmate.FMError;

public class TagAccessException extends TagException {
    public TagAccessException(FMError error, String tagId) {
        super(error, tagId);
    }
}
