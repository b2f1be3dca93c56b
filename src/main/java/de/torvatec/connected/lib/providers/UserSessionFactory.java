/*
 * Supplies a SchedulerProvider from the no-argument AppModule.createConnectivityMonitor through a
 * stateless enum singleton.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;

public enum UserSessionFactory implements Factory<SchedulerProvider> {
    INSTANCE;

    @Override
    public SchedulerProvider get() {
        // The method is called again on every get(), and a null return throws
        // NullPointerException.
        return Preconditions.checkNotNull(AppModule.createConnectivityMonitor(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SchedulerProvider> create() {
        return INSTANCE;
    }
}
