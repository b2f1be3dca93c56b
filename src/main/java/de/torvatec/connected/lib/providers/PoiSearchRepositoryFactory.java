/*
 * Dagger factory for the search history. Each get() takes a PreferenceStore and a KeywordFactory
 * from its providers and passes them to PoiSearchModule.providePoiSearchRepository, which returns
 * a new SearchHistoryManager. The result is null-checked before it is returned as a SearchHistory.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.cn_poi_search.data.KeywordFactory;
import de.torvatec.connected.lib.cn_poi_search.data.SearchHistory;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class PoiSearchRepositoryFactory implements Factory {
    private final PoiSearchModule module;

    private final Provider<PreferenceStore> prefsProvider;

    private final Provider<KeywordFactory> keywordFactoryProvider;

    @Override
    public Object get() {
        return providePoiSearchRepository();
    }

    /**
     * The asserts only fire when assertions are enabled. Otherwise a null provider is stored and
     * fails at get().
     */
    public PoiSearchRepositoryFactory(
            PoiSearchModule module,
            Provider<PreferenceStore> prefsProvider,
            Provider<KeywordFactory> keywordFactoryProvider) {
        assert module != null;
        this.module = module;
        assert prefsProvider != null;
        this.prefsProvider = prefsProvider;
        assert keywordFactoryProvider != null;
        this.keywordFactoryProvider = keywordFactoryProvider;
    }

    /**
     * Preferences go first and the keyword factory second, matching the module method. A null
     * result throws NullPointerException with the message below.
     */
    public SearchHistory providePoiSearchRepository() {
        return Preconditions.checkNotNull(
                module.providePoiSearchRepository(
                        prefsProvider.get(),
                        keywordFactoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Typed entry point returning Factory<SearchHistory>, with the module and both providers in
     * constructor order.
     */
    public static Factory<SearchHistory> create(
            PoiSearchModule module,
            Provider<PreferenceStore> prefsProvider,
            Provider<KeywordFactory> keywordFactoryProvider) {
        return new PoiSearchRepositoryFactory(module, prefsProvider, keywordFactoryProvider);
    }
}
