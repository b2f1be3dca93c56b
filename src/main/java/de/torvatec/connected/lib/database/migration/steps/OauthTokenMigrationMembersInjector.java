/*
 * Dagger members injector that fills the prefs field of an OauthTokenMigration from a Provider.
 * create and the constructor both wrap one provider. injectMembers delegates to injectPreferences,
 * which throws NullPointerException for a null instance and otherwise assigns provider.get().
 */
package de.torvatec.connected.lib.database.migration.steps;

import dagger.MembersInjector;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import javax.inject.Provider;

public final class OauthTokenMigrationMembersInjector implements MembersInjector<OauthTokenMigration> {
    private final Provider<PreferenceStore> preferencesProvider;

    public OauthTokenMigrationMembersInjector(Provider<PreferenceStore> preferencesProvider) {
        // The assert is checked only when the JVM runs with assertions enabled. Otherwise a null
        // provider is stored and fails at the first get().
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }

    public static MembersInjector<OauthTokenMigration> create(Provider<PreferenceStore> preferencesProvider) {
        return new OauthTokenMigrationMembersInjector(preferencesProvider);
    }

    @Override
    public void injectMembers(OauthTokenMigration instance) {
        injectPreferences(instance);
    }

    public void injectPreferences(OauthTokenMigration instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Whether get returns a new or a shared PreferenceStore depends on the scope of its
            // binding.
            instance.prefs = preferencesProvider.get();
        }
    }
}
