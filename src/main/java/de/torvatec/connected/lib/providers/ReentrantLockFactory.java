/*
 * Supplies a ReentrantLock from GatewayProviders.createRefreshLock through a single enum constant
 * with no fields.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Factory that provides a lock object.
 */
public enum ReentrantLockFactory implements Factory<ReentrantLock> {
    INSTANCE;

    @Override
    public ReentrantLock get() {
        return Preconditions.checkNotNull(GatewayProviders.createRefreshLock(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Always returns INSTANCE; whether get() yields one shared lock or a new one each time is up
     * to createRefreshLock.
     */
    public static Factory<ReentrantLock> create() {
        return INSTANCE;
    }
}
