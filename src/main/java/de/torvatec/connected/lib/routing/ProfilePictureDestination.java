/*
 * Seven steps of profile picture editing, from notification permission checks to opening the
 * gallery app.
 */
package de.torvatec.connected.lib.routing;

public enum ProfilePictureDestination {
    CHECK_INITIAL_NOTIFICATION_PERMISSION,
    CHECK_NOTIFICATION_PERMISSION,
    DISPLAY_PROMPT_FOR_UNSAVED_CHANGES,
    FINISH,
    SHOW_PICTURE_PICKER,
    SHOW_PICTURE_PICKER_WITH_USE_PHOTO_WIDGET,
    START_GALLERY_APP
}
