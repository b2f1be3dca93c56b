/*
 * Supplies an EulaLinkProvider on demand. get() pulls an EulaStore from its provider, hands it to
 * the module's createEulaInteractor, and rejects a null result; the static create method only
 * wraps the constructor.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.eula.storage.EulaStore;
import de.torvatec.connected.lib.eula.links.EulaLinkProvider;
import javax.inject.Provider;

public final class EulaInteractorFactory implements Factory<EulaLinkProvider> {
    private final EulaInteractorModule module;

    private final Provider<EulaStore> eulaStoreProvider;

    public EulaInteractorFactory(EulaInteractorModule module,
                                 Provider<EulaStore> eulaStoreProvider) {
        // assert checks run only when the JVM has assertions enabled. Otherwise a null is stored
        // here and shows up as a NullPointerException at the first get().
        assert module != null;
        this.module = module;
        assert eulaStoreProvider != null;
        this.eulaStoreProvider = eulaStoreProvider;
    }

    @Override
    public EulaLinkProvider get() {
        return Preconditions.checkNotNull(
          module.createEulaInteractor(eulaStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EulaLinkProvider> create(EulaInteractorModule module,
                                               Provider<EulaStore> eulaStoreProvider) {
        return new EulaInteractorFactory(module, eulaStoreProvider);
    }
}
