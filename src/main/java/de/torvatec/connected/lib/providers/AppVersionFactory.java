/*
 * Supplies a String to Dagger from AppModule.getMrsMissTitle, applied to the Resources that
 * resourcesProvider yields; every get() repeats the lookup.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppVersionFactory implements Factory<String> {
    private final Provider<Resources> resourcesProvider;

    @Override
    public String get() {
        return provideAppVersion();
    }

    public AppVersionFactory(Provider<Resources> resourcesProvider) {
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
    }

    public String provideAppVersion() {
        // A null from getMrsMissTitle becomes a NullPointerException with this message instead of
        // being handed to the injection site.
        return Preconditions.checkNotNull(AppModule.getMrsMissTitle(resourcesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<String> create(Provider<Resources> resourcesProvider) {
        return new AppVersionFactory(resourcesProvider);
    }
}
