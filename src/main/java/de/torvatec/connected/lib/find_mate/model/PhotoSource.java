package de.torvatec.connected.lib.find_mate.model;

/**
 * Represents the possible ways to get a Photo which can be associated to a Tag.
 * <p/>
 * Possible ways are
 * - Selected from the Gallery
 * - Take picture directly
 * - Use Old Photo
 */
public enum PhotoSource {
    SELECT_FROM_GALLERY,
    TAKE_PICTURE,
    USE_OLD_PHOTO
}
