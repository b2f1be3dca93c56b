/*
 * Supplies BenderStorage by reading a PreferenceStore from its provider and passing it to
 * BenderModule.createBenderAdapter, which wraps it in a BenderSettingsImpl. get forwards to
 * provideBenderAdapter, and each call builds a new storage object.
 */
package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.bender.settings.BenderStorage;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;

public final class BenderAdapterProvider implements dagger.internal.Factory<BenderStorage> {
    private final javax.inject.Provider<PreferenceStore> preferenceStoreProvider;
    private final BenderModule module;

    @Override
    public BenderStorage get() {
        return provideBenderAdapter();
    }

    public BenderAdapterProvider(BenderModule module, javax.inject.Provider<PreferenceStore> preferenceStoreProvider) {
        assert module != null;
        this.module = module;
        assert preferenceStoreProvider != null;
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    /**
     * checkNotNull turns a null from the module into a NullPointerException with the message
     * shown.
     */
    public BenderStorage provideBenderAdapter() {
        return dagger.internal.Preconditions.checkNotNull(this.module.createBenderAdapter(this.preferenceStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<BenderStorage> create(BenderModule module, javax.inject.Provider<PreferenceStore> preferenceStoreProvider) {
        return new BenderAdapterProvider(module, preferenceStoreProvider);
    }
}
