/*
 * Supplies a boxed Boolean to Dagger by passing the Resources from resourcesProvider to
 * AppModule.shouldRenameAppHubToBrandCompatibleApps. Nothing is cached, so each get() reads the
 * resources and works out the flag again.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppHubRenameFlagFactory implements Factory<Boolean> {
    private final Provider<Resources> resourcesProvider;

    @Override
    public Boolean get() {
        return provideAppHubRenameFlag();
    }

    public AppHubRenameFlagFactory(Provider<Resources> resourcesProvider) {
        // The assert runs only when the JVM has assertions enabled; otherwise a null provider is
        // stored and fails later, on the first get().
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
    }

    public Boolean provideAppHubRenameFlag() {
        return Preconditions.checkNotNull(Boolean.valueOf(AppModule.shouldRenameAppHubToBrandCompatibleApps(resourcesProvider.get())), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Boolean> create(Provider<Resources> resourcesProvider) {
        return new AppHubRenameFlagFactory(resourcesProvider);
    }
}
