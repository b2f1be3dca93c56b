/*
 * Holds an AppModule instance and a UserSession provider. On every get() it asks the provider for
 * the current UserSession, then calls createSessionWatcher on the module. Nothing is cached, so
 * each call yields whatever createSessionWatcher returns for that session.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.SessionWatcher;
import de.torvatec.connected.lib.usersession.UserSession;
import javax.inject.Provider;

/**
 * Produces a SessionWatcher from the UserSession supplied by userSessionProvider, via
 * AppModule.createLocalStore.
 */
public final class StorageServiceFactory implements Factory<SessionWatcher> {
    /**
     * Required because createSessionWatcher is called on this instance rather than statically.
     */
    private final AppModule module;

    private final Provider<UserSession> userSessionProvider;

    @Override
    public SessionWatcher get() {
        return provideStorageService();
    }

    public StorageServiceFactory(AppModule module, Provider<UserSession> userSessionProvider) {
        assert module != null;
        this.module = module;
        assert userSessionProvider != null;
        this.userSessionProvider = userSessionProvider;
    }

    public SessionWatcher provideStorageService() {
        // A null SessionWatcher triggers a NullPointerException with the message below.
        return Preconditions.checkNotNull(module.createSessionWatcher(userSessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SessionWatcher> create(AppModule module, Provider<UserSession> userSessionProvider) {
        return new StorageServiceFactory(module, userSessionProvider);
    }
}
