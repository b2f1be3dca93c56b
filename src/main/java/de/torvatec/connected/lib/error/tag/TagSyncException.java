/*
 * Tag sync failure that passes FMError and tag ID upward.
 */
package de.torvatec.connected.lib.error.tag;

import com.bury.findmate.FMError;

public class TagSyncException extends TagException {
    public TagSyncException(FMError error, String tagId) {
        super(error, tagId);
    }

}
