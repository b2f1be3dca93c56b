/*
 * Produces a LocaleSource by handing the Resources from resourcesProvider to
 * AppModule.createConfiguration; each get() makes that call again and keeps nothing.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.locale.LocaleSource;
import javax.inject.Provider;

public final class LocaleFactory implements Factory<LocaleSource> {
    private final Provider<Resources> resourcesProvider;

    @Override
    public LocaleSource get() {
        return provideLocale();
    }

    public LocaleFactory(Provider<Resources> resourcesProvider) {
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
    }

    public LocaleSource provideLocale() {
        // checkNotNull turns a null from createConfiguration into a NullPointerException with the
        // given message, so no null LocaleSource is injected.
        return Preconditions.checkNotNull(AppModule.createConfiguration(resourcesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LocaleSource> create(Provider<Resources> resourcesProvider) {
        return new LocaleFactory(resourcesProvider);
    }
}
