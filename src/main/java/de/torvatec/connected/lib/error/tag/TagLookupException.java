/*
 * Tag lookup failure that passes FMError and tag ID to TagException.
 */
package de.torvatec.connected.lib.error.tag;

import com.bury.findmate.FMError;

public class TagLookupException extends TagException {
    public TagLookupException(FMError error, String tagId) {
        super(error, tagId);
    }

}
