/*
 * Supplies the TelemetryIdSink from CarModule.provideCarSource; each get() returns a new
 * TelemetryIdSinkImpl, so callers do not share a sink through this factory.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.TelemetryIdSink;

public final class CarSourceFactory implements Factory {
    private final CarModule carModule;

    @Override
    public Object get() {
        return provideCarSourceStub();
    }

    public CarSourceFactory(CarModule carModule) {
        // Effective only with assertions enabled.
        assert carModule != null;
        this.carModule = carModule;
    }

    public TelemetryIdSink provideCarSourceStub() {
        return Preconditions.checkNotNull(carModule.provideCarSource(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TelemetryIdSink> create(CarModule carModule) {
        return new CarSourceFactory(carModule);
    }
}
