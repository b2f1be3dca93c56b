package de.torvatec.connected.lib.find_mate.settings;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.torvatec.connected.lib.find_mate.model.RangeState;
import de.torvatec.connected.lib.find_mate.model.Tag;

/**
 * FindMatePresenter calls notifyConnectionStateChanged only while Bluetooth is enabled and after
 * the new range state is stored on the tag. It calls disableNotifications only when a connected
 * tag has phone notifications enabled.
 */
public interface TagNotifier2 {

    /**
     * Updates the notification settings
     *
     * @param tagSettings the tag settings related to the settings to update
     */
    void updateNotificationSettings(@NonNull Tag tagSettings);

    /**
     * Updates the smart phone finder settings
     *
     * @param tagSettings the tag settings related to the settings to update
     */
    void updatePhoneFinderSettings(@NonNull Tag tagSettings);

    /**
     * Notify a connection status update of the tag associated with the provided tag settings
     *
     * @param tagSettings the tag settings associated with the tag to notify on
     * @param newState    the new state of the tag (i.e. the connection state)
     * @param oldState    the old state of the tag (i.e. the previous connection state)
     */
    void notifyConnectionStateChanged(@NonNull Tag tagSettings, @NonNull RangeState newState, @Nullable RangeState oldState);

    /**
     * Starts the phone finder for the provided Tag
     *
     * @param tagSettings the tag to start the phone finder for
     */
    void startPhoneFinder(@NonNull Tag tagSettings);

    /**
     * Disable notifications
     */
    void disableNotifications();

    /**
     * Enable notifications
     */
    void enableNotifications();
}
