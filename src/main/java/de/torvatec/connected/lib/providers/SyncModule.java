/*
 * Static construction helpers for the session layer. createSyncService builds a
 * PreferencesUserSession from a preference store, a token store and a locale source, and
 * createSyncClient supplies a DbTokenStore that can serve as that token store.
 */
package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.locale.LocaleSource;
import de.torvatec.connected.lib.usersession.PreferencesUserSession;
import de.torvatec.connected.lib.usersession.UserSession;
import de.torvatec.connected.lib.oauth.storage.DbTokenStore;
import de.torvatec.connected.lib.oauth.storage.TokenStore;

public class SyncModule {

    public static UserSession createSyncService(PreferenceStore preferenceStore,
                                                TokenStore tokenStore,
                                                LocaleSource localeSource) {
        return new PreferencesUserSession(preferenceStore, tokenStore, localeSource);
    }

    /**
     * There is no caching, so each call returns a new DbTokenStore.
     */
    public static TokenStore createSyncClient() {
        return new DbTokenStore();
    }
}
