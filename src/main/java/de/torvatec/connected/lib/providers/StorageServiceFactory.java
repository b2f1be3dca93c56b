package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.SessionWatcher;
import de.torvatec.connected.lib.usersession.UserSession;
import javax.inject.Provider;

/**
 * Produces a SessionWatcher from the UserSession supplied by storageProvider, via
 * AppModule.createLocalStore.
 */
public final class StorageServiceFactory implements Factory<SessionWatcher> {
    private final AppModule moduleProvider;

    private final Provider<UserSession> storageProvider;

    @Override
    public SessionWatcher get() {
        return provideStorageService();
    }

    public StorageServiceFactory(AppModule moduleProvider, Provider<UserSession> storageProvider) {
        assert moduleProvider != null;
        this.moduleProvider = moduleProvider;
        assert storageProvider != null;
        this.storageProvider = storageProvider;
    }

    public SessionWatcher provideStorageService() {
        // UserSession is obtained from its provider on each call; a null result from
        // createLocalStore throws NullPointerException.
        return Preconditions.checkNotNull(moduleProvider.createSessionWatcher(storageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SessionWatcher> create(AppModule moduleProvider, Provider<UserSession> storageProvider) {
        return new StorageServiceFactory(moduleProvider, storageProvider);
    }
}
