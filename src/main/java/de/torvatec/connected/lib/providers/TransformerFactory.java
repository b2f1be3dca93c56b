/*
 * Supplies a Relay that both accepts and emits LogoutReason values, created by the no-argument
 * AppModule.createCarSubject through a stateless enum singleton.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.usersession.LogoutReason;

public enum TransformerFactory implements Factory<com.jakewharton.rxrelay.Relay<LogoutReason, LogoutReason>> {
    INSTANCE;

    @Override
    public com.jakewharton.rxrelay.Relay<LogoutReason, LogoutReason> get() {
        // Each get() calls createCarSubject again, so whether callers share one relay depends on
        // that method or on scoping outside this factory.
        return Preconditions.checkNotNull(AppModule.createCarSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<com.jakewharton.rxrelay.Relay<LogoutReason, LogoutReason>> create() {
        return INSTANCE;
    }
}
