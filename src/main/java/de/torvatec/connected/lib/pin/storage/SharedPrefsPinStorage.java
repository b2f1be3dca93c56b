package de.torvatec.connected.lib.pin.storage;

import de.torvatec.connected.lib.common.e.LoginStatus;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;

/**
 * Stores PIN functionality preferences in the {@link PreferenceStore}. It uses
 * {@link LoginStatus} to clear the preferences in case the user logs out.
 */
public class SharedPrefsPinStorage implements PinStorage {
    private PreferenceStore preferences;

    private LoginStatus logoutEvents;

    /**
     * Creates an instance of this class.
     *
     * @param preferences  The shared application preferences.
     * @param logoutEvents LoginStatus instance to retrieve logged out events.
     */
    public SharedPrefsPinStorage(PreferenceStore preferences, LoginStatus logoutEvents) {
        this.preferences = preferences;
        this.logoutEvents = logoutEvents;
        subscribeToLogout();
    }


    @Override
    public long getLastActiveMillis() {
        return preferences.getLong("PinLastActiveMillis");
    }

    @Override
    public void setLastActiveMillis(long lastActiveTimestamp) {
        preferences.putLong("PinLastActiveMillis", lastActiveTimestamp);
    }

    @Override
    public void setPassword(String passcode) {
        preferences.putString("PinPassword", passcode);
    }

    @Override
    public String getPassword() {
        return preferences.getString("PinPassword");
    }

    @Override
    public boolean hasPassword() {
        return preferences.contains("PinPassword");
    }

    @Override
    public void setWasSuccessful(boolean wasSuccessful) {
        preferences.putBoolean("PinWasSuccessful", wasSuccessful);
    }

    @Override
    public boolean wasSuccessful() {
        return preferences.getBoolean("PinWasSuccessful");
    }

    private void subscribeToLogout() {
        logoutEvents.onLoggedOut().subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void logout) {
                clearStoredPins();
            }
        });
    }

    private void clearStoredPins() {
        preferences.remove("PinLastActiveMillis");
        preferences.remove("PinPassword");
        preferences.remove("PinWasSuccessful");
    }
}
