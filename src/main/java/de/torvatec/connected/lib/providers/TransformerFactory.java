package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.usersession.LogoutReason;

/**
 * No dependencies, so one enum constant is shared; each get() still calls
 * AppModule.createCarSubject() anew.
 */
public enum TransformerFactory implements Factory<com.a.b.d_2<LogoutReason, LogoutReason>> {
    INSTANCE;

    @Override
    public com.a.b.d_2<LogoutReason, LogoutReason> get() {
        return Preconditions.checkNotNull(AppModule.createCarSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<com.a.b.d_2<LogoutReason, LogoutReason>> create() {
        return INSTANCE;
    }
}
