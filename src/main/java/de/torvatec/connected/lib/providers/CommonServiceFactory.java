/*
 * Supplies a ContextSetup from AppModule.createRetryPolicy through a stateless enum singleton;
 * every get() calls that method again.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.setup.ContextSetup;

public enum CommonServiceFactory implements Factory<ContextSetup> {
    INSTANCE;

    @Override
    public ContextSetup get() {
        return Preconditions.checkNotNull(AppModule.createRetryPolicy(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * create always hands back the single INSTANCE, since the factory holds no dependencies.
     */
    public static Factory<ContextSetup> create() {
        return INSTANCE;
    }
}
