/*
 * Dagger factory that builds a CarDataSource on demand. get() delegates to
 * provideCarAreaDataSource(), which pulls an ICdsDataHub and an ICdsVerificationHelper from the
 * injected providers and passes both to CarAreaModule.provideCarAreaDataSource. The module's
 * result is null-checked before it is returned.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.a4a.cds.ICdsDataHub;
import de.torvatec.connected.lib.a4a.cds.helpers.ICdsVerificationHelper;
import de.torvatec.connected.lib.cararea.cardata.CarDataSource;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class CarAreaDataSourceFactory implements Factory {
    private final CarAreaModule module;

    private final Provider<ICdsDataHub> cdsDataHubProvider;

    private final Provider<ICdsVerificationHelper> verificationHelperProvider;

    @Override
    public Object get() {
        return provideCarAreaDataSource();
    }

    /**
     * The asserts only run when assertions are enabled. Otherwise a null argument is stored and
     * fails later with a NullPointerException inside provideCarAreaDataSource().
     */
    public CarAreaDataSourceFactory(
            CarAreaModule module,
            Provider<ICdsDataHub> cdsDataHubProvider,
            Provider<ICdsVerificationHelper> verificationHelperProvider) {
        assert module != null;
        this.module = module;
        assert cdsDataHubProvider != null;
        this.cdsDataHubProvider = cdsDataHubProvider;
        assert verificationHelperProvider != null;
        this.verificationHelperProvider = verificationHelperProvider;
    }

    /**
     * Both providers are queried on every call, and the module constructs a new CarDataProvider
     * each time. A null from the module throws NullPointerException with the message below.
     */
    public CarDataSource provideCarAreaDataSource() {
        return Preconditions.checkNotNull(
                module.provideCarAreaDataSource(
                        cdsDataHubProvider.get(), verificationHelperProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");

    }

    /**
     * Static path to the same constructor, typed as Factory<CarDataSource> for callers.
     */
    public static Factory<CarDataSource> create(
            CarAreaModule module,
            Provider<ICdsDataHub> cdsDataHubProvider,
            Provider<ICdsVerificationHelper> verificationHelperProvider) {
        return new CarAreaDataSourceFactory(module, cdsDataHubProvider, verificationHelperProvider);
    }
}
