/*
 * Tag exception that also sets a message through TagException's three-argument constructor.
 */
package de.torvatec.connected.lib.error.tag;

import com.bury.findmate.FMError;

public class TagWithMessageException extends TagException {

    public TagWithMessageException(String message, FMError error, String tagId) {
        super(message, error, tagId);
    }
}
