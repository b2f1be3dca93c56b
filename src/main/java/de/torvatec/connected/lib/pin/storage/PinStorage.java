package de.torvatec.connected.lib.pin.storage;

/**
 * Defines methods to store and retrieve PIN codes.
 */
public interface PinStorage {
    /**
     * Returns the time in milliseconds since January 1, 1970 00:00:00.0 UTC
     * when the user marked the passcode as valid.
     *
     * @return timestamp of last successful login time
     */
    long getLastActiveMillis();

    /**
     * Stores the time in milliseconds since January 1, 1970 00:00:00.0 UTC
     * when the user marked the passcode as valid.
     *
     * @param timeToStore timestamp
     */
    void setLastActiveMillis(long timeToStore);

    /**
     * Stores the passcode of the user.
     *
     * @param passcode passcode
     */
    void setPassword(String passcode);

    /**
     * Returns the passcode for the user.
     *
     * @return passcode
     */
    String getPassword();

    /**
     * Return whether the user has already set a passcode.
     *
     * @return hasPasscode Whether the user has a passcode stored.
     */
    boolean hasPassword();

    /**
     * Records whether the last passcode entry was successful.
     *
     * @param isSuccess passcode matched flag.
     */
    void setWasSuccessful(boolean isSuccess);

    /**
     * Returns the flag if the last passcode entry was successful.
     *
     * @return boolean flag if the last passcode entry was successful.
     */
    boolean wasSuccessful();
}
