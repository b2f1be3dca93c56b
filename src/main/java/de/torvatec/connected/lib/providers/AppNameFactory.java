/*
 * Supplies a String to Dagger by passing the Resources from resourcesProvider to
 * AppModule.getMrTitle, with nothing cached between get() calls.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppNameFactory implements Factory<String> {
    private final Provider<Resources> resourcesProvider;

    @Override
    public String get() {
        return provideAppName();
    }

    public AppNameFactory(Provider<Resources> resourcesProvider) {
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
    }

    public String provideAppName() {
        // Preconditions.checkNotNull throws a NullPointerException carrying the given message if
        // getMrTitle returns null, so injection fails here instead of at the consumer.
        return Preconditions.checkNotNull(AppModule.getMrTitle(resourcesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<String> create(Provider<Resources> resourcesProvider) {
        return new AppNameFactory(resourcesProvider);
    }
}
