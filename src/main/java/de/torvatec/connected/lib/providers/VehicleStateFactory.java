/*
 * Builds a DateTimeFormatter by calling AppModule.createRouteHandler with a LocaleSource, a
 * TimeProvider, a Context and a primitive boolean. The boolean comes from a Provider of boxed
 * Boolean and is unboxed on each call. So the flag is read again every time get() runs rather than
 * fixed at construction.
 */
package de.torvatec.connected.lib.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.util.time.DateTimeFormatter;
import de.torvatec.connected.lib.common.util.time.TimeProvider;
import de.torvatec.connected.lib.locale.LocaleSource;
import javax.inject.Provider;

public final class VehicleStateFactory implements Factory<DateTimeFormatter> {
    private final Provider<LocaleSource> localeSourceProvider;

    private final Provider<TimeProvider> timeProvider;

    private final Provider<Context> contextProvider;

    /**
     * Must never yield null, because the boxed value is unboxed for createRouteHandler.
     */
    private final Provider<Boolean> enabledProvider;

    @Override
    public DateTimeFormatter get() {
        return provideVehicleState();
    }

    public VehicleStateFactory(Provider<LocaleSource> localeSourceProvider, Provider<TimeProvider> timeProvider, Provider<Context> contextProvider, Provider<Boolean> enabledProvider) {
        assert localeSourceProvider != null;
        this.localeSourceProvider = localeSourceProvider;
        assert timeProvider != null;
        this.timeProvider = timeProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert enabledProvider != null;
        this.enabledProvider = enabledProvider;
    }

    public DateTimeFormatter provideVehicleState() {
        // booleanValue() unboxes the flag, so Boolean.TRUE becomes true. A null from
        // enabledProvider throws NullPointerException here, before createRouteHandler is called.
        // By then the other three providers have already been queried, left to right.
        return Preconditions.checkNotNull(AppModule.createRouteHandler(localeSourceProvider.get(), timeProvider.get(), contextProvider.get(), enabledProvider.get().booleanValue()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DateTimeFormatter> create(Provider<LocaleSource> localeSourceProvider, Provider<TimeProvider> timeProvider, Provider<Context> contextProvider, Provider<Boolean> enabledProvider) {
        return new VehicleStateFactory(localeSourceProvider, timeProvider, contextProvider, enabledProvider);
    }
}
