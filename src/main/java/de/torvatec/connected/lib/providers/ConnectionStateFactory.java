/*
 * Supplies a RunnableFactory from AppModule.createCarRepository through a stateless enum
 * singleton. Each get() calls that method anew, and a null result throws NullPointerException.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.util.handler.RunnableFactory;

public enum ConnectionStateFactory implements Factory<RunnableFactory> {
    INSTANCE;

    @Override
    public RunnableFactory get() {
        return Preconditions.checkNotNull(AppModule.createCarRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * No arguments are needed, so every caller shares INSTANCE.
     */
    public static Factory<RunnableFactory> create() {
        return INSTANCE;
    }
}
