/*
 * Supplies the RequestFactory that CarModule.provideCarConfig derives from the application's car
 * brand. Each get() resolves the ConnectedApplication provider and repeats the brand switch,
 * returning a new AnalyticsRequestFactory.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.analytics.RequestFactory;
import javax.inject.Provider;

public final class CarBrandConfigFactory implements Factory {
    private final CarModule carModule;

    private final Provider<ConnectedApplication> context;

    @Override
    public Object get() {
        return provideCarBrandConfig();
    }

    public CarBrandConfigFactory(CarModule carModule, Provider<ConnectedApplication> context) {
        assert carModule != null;
        this.carModule = carModule;
        assert context != null;
        this.context = context;
    }

    public RequestFactory provideCarBrandConfig() {
        // Any brand not handled by the module's switch throws IllegalArgumentException out of this
        // call, before checkNotNull is reached.
        return Preconditions.checkNotNull(carModule.provideCarConfig(context.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RequestFactory> create(CarModule carModule,
                                                 Provider<ConnectedApplication> context) {
        return new CarBrandConfigFactory(carModule, context);
    }
}
