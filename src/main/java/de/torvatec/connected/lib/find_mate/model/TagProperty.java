package de.torvatec.connected.lib.find_mate.model;

/**
 * Represents the names of all Tag settings which could be changed.
 */
public enum TagProperty {
    /**
     * Only settings a user may change are listed here. Battery, range and location state are not.
     */
    NAME,
    ICON_TYPE,
    IMAGE_URL,
    NOTIFICATION_IN_MINI,
    NOTIFICATION_ON_PHONE,
    NOTIFICATION_WITH_SOUND,
    SMARTPHONE_FINDER
}
