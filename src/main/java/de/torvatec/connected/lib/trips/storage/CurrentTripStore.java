package de.torvatec.connected.lib.trips.storage;

import android.content.Intent;
import android.support.annotation.NonNull;

import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.common.e.LoginStatus;
import de.torvatec.connected.lib.common.util.StringUtils;

import java.net.URISyntaxException;

import rx.functions.Action1;

/**
 * Implementation for storing information about a (currently active) trip using a
 * key-value-store.
 */
public class CurrentTripStore implements CurrentTripStorage {

    /**
     * Preference keys. Renaming either one leaves values written under the old key unread and not
     * removed by clear().
     */
    private static final String CACHE_KEY_CURRENT_TRIP_ID = "currentTripId";
    private static final String CACHE_KEY_CURRENT_TRIP_UPLOAD_SERVICE_INTENT = "currentTripServiceIntent";

    private PreferenceStore preferences;
    private LoginStatus events;

    /**
     * Creates a CurrentTripStore, used to store information about a
     * currently active trip using a key-value-store.
     *
     * @param preferences Preference store for storing information about the current trip
     * @param loginEvents Login events; the stored information is cleared when the user logs out
     */
    public CurrentTripStore(PreferenceStore preferences, LoginStatus loginEvents) {
        this.preferences = preferences;
        this.events = loginEvents;
        // The logout subscription starts here and is not stored, so it stays active for as long as
        // the login event source emits.
        observeEvents();
    }

    @Override
    public void setCurrentTripId(String tripId) {
        preferences.putString(CACHE_KEY_CURRENT_TRIP_ID, tripId);

    }

    @Override
    public void setCurrentTripServiceIntent(Intent intent) {
        // The intent is stored as its URI string with flags 0 so it fits a string preference. The
        // intent must not be null.
        preferences.putString(CACHE_KEY_CURRENT_TRIP_UPLOAD_SERVICE_INTENT, intent.toUri(0));
    }

    @Override
    public @NonNull String getCurrentTripId() {
        return preferences.getString(CACHE_KEY_CURRENT_TRIP_ID);
    }

    @Override
    public Intent getCurrentTripServiceIntent() {
        try {
            String intentAsUri = preferences.getString(CACHE_KEY_CURRENT_TRIP_UPLOAD_SERVICE_INTENT);
            // An empty or missing string gives null without parsing, the same result as an
            // unparsable one.
            return !StringUtils.isEmpty(intentAsUri) ? Intent.parseUri(intentAsUri, 0) : null;
        } catch (URISyntaxException e) {
            // The stored value is not a valid intent URI
            return null;
        }
    }

    @Override
    public void clear() {
        preferences.remove(CACHE_KEY_CURRENT_TRIP_ID);
        preferences.remove(CACHE_KEY_CURRENT_TRIP_UPLOAD_SERVICE_INTENT);
    }

    private void observeEvents() {
        events.onLoggedOut().subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                clear();
            }
        });
    }
}
