package de.torvatec.connected.lib.providers;

import app.injection.b_2;
import app.injection.d_2;
import de.torvatec.connected.lib.eula.storage.EulaStore;
import de.torvatec.connected.lib.eula.links.EulaLinkProvider;
import e.a.a_2;

/**
 * Gives a new EulaLinkResolver per get(), built from whatever EulaStore the provider returns at
 * that moment.
 */
public final class EulaInteractorFactory implements b_2<EulaLinkProvider> {
    private final EulaInteractorModule module;

    private final a_2<EulaStore> eulaServiceProvider;

    public EulaInteractorFactory(EulaInteractorModule module,
                                 a_2<EulaStore> eulaServiceProvider) {
        // Checked only when assertions are enabled. Otherwise a null provider surfaces as
        // NullPointerException at get().
        assert module != null;
        this.module = module;
        assert eulaServiceProvider != null;
        this.eulaServiceProvider = eulaServiceProvider;
    }

    @Override
    public EulaLinkProvider get() {
        return d_2.a(
          module.createEulaInteractor(eulaServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b_2<EulaLinkProvider> create(EulaInteractorModule module,
                                               a_2<EulaStore> eulaServiceProvider) {
        return new EulaInteractorFactory(module, eulaServiceProvider);
    }
}
