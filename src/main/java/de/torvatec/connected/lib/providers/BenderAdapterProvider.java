package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.bender.storage.BenderStorage;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;

/**
 * Supplies BenderStorage through BenderModule.createBenderAdapter, which builds a new
 * BenderStorageImpl on every get().
 */
public final class BenderAdapterProvider implements d.a.b_2<BenderStorage> {
    private final e.a.a_2<PreferenceStore> benderAdapterSource;
    private final BenderModule module;

    @Override
    public BenderStorage get() {
        return provideBenderAdapter();
    }

    public BenderAdapterProvider(BenderModule module, e.a.a_2<PreferenceStore> benderAdapterSource) {
        assert module != null;
        this.module = module;
        assert benderAdapterSource != null;
        this.benderAdapterSource = benderAdapterSource;
    }

    public BenderStorage provideBenderAdapter() {
        // The PreferenceStore is fetched on each call, not at construction.
        return d.a.d_2.a(this.module.createBenderAdapter(this.benderAdapterSource.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static d.a.b_2<BenderStorage> create(BenderModule module, e.a.a_2<PreferenceStore> benderAdapterSource) {
        return new BenderAdapterProvider(module, benderAdapterSource);
    }
}
