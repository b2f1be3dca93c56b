/*
 * Wraps a PermissionChecker from permissionsProvider into a PermissionsManager via
 * AppModule.createPermissionsManager; each get() repeats the call and nothing is cached.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.permissions.PermissionChecker;
import de.torvatec.connected.lib.permissions.PermissionsManager;
import javax.inject.Provider;

public final class PermissionCheckerFactory implements Factory<PermissionsManager> {
    /**
     * Source of the PermissionChecker, queried once per get() right before
     * createPermissionsManager runs.
     */
    private final Provider<PermissionChecker> permissionsProvider;

    @Override
    public PermissionsManager get() {
        return providePermissionChecker();
    }

    public PermissionCheckerFactory(Provider<PermissionChecker> permissionsProvider) {
        assert permissionsProvider != null;
        this.permissionsProvider = permissionsProvider;
    }

    public PermissionsManager providePermissionChecker() {
        // A null PermissionsManager from the module is rejected with a NullPointerException
        // carrying the message below.
        return Preconditions.checkNotNull(AppModule.createPermissionsManager(permissionsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PermissionsManager> create(Provider<PermissionChecker> permissionsProvider) {
        return new PermissionCheckerFactory(permissionsProvider);
    }
}
