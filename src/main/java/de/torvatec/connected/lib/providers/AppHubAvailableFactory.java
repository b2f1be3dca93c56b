/*
 * Provides the app-hub-available flag for injection, reading it through
 * AppModule.isAppHubAvailable from the provided Resources on every get() call.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppHubAvailableFactory implements Factory<java.lang.Boolean>
{
    private final Provider<Resources> resourcesProvider;

    public AppHubAvailableFactory(final Provider<Resources> resourcesProvider)
    {
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public java.lang.Boolean get()
    {
        return provideAppHubAvailable();
    }

    public java.lang.Boolean provideAppHubAvailable()
    {
        // The module returns a primitive boolean that is boxed here, so this null check cannot
        // fail; a missing resource id instead throws Resources.NotFoundException from getBoolean.
        return Preconditions.checkNotNull(
                AppModule.isAppHubAvailable(resourcesProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<java.lang.Boolean>
    create(final Provider<Resources> resourcesProvider)
    {
        return new AppHubAvailableFactory(resourcesProvider);
    }
}
