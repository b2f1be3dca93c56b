/*
 * Keeps a single messaging token in the preference store under one fixed key, so each setToken
 * replaces the previous value and getToken returns the latest one.
 */
package de.torvatec.connected.lib.push_notifications.token;

import de.torvatec.connected.lib.common.preferences.PreferenceStore;

public class FirebaseTokenStore implements TokenStore
{
    private PreferenceStore preferences;

    public FirebaseTokenStore(PreferenceStore preferenceStore)
    {
        preferences = preferenceStore;
    }

    @Override
    public String getToken()
    {
        return preferences.getString("firebase_cloud_messaging_token");
    }

    @Override
    public void setToken(String firebase_cloud_messaging_token)
    {
        preferences.putString("firebase_cloud_messaging_token", firebase_cloud_messaging_token);
    }
}
