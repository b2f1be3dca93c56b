package de.torvatec.connected.lib.find_mate.notification;

import android.content.Intent;

/**
 * Broadcast intent of a tag notification's action, e.g. "disable.notification.outOfRange"; the
 * id of the tag goes in the extra "tagId".
 */
public class TagNotificationAction extends Intent {

    public static final String EXTRA_TAG_ID = "tagId";

    public TagNotificationAction(String action, String tagId) {
        super(action);
        putExtra(EXTRA_TAG_ID, tagId);
    }
}
