/*
 * Builds a TemperatureConverter by calling AppModule.createSyncStore with a Context, a
 * LocaleSource and a PreferenceStore drawn from three providers. The factory holds only providers,
 * so every get() pulls all three again and calls createSyncStore anew.
 */
package de.torvatec.connected.lib.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.temperature.TemperatureConverter;
import de.torvatec.connected.lib.locale.LocaleSource;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import javax.inject.Provider;

public final class TrackingServiceFactory implements Factory<TemperatureConverter> {
    private final Provider<Context> contextProvider;

    private final Provider<LocaleSource> localeSourceProvider;

    /**
     * Supplies the PreferenceStore, which is the third value passed to createSyncStore.
     */
    private final Provider<PreferenceStore> storageProvider;

    @Override
    public TemperatureConverter get() {
        return provideTrackingService();
    }

    public TrackingServiceFactory(Provider<Context> contextProvider, Provider<LocaleSource> localeSourceProvider, Provider<PreferenceStore> storageProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert localeSourceProvider != null;
        this.localeSourceProvider = localeSourceProvider;
        assert storageProvider != null;
        this.storageProvider = storageProvider;
    }

    public TemperatureConverter provideTrackingService() {
        // Arguments are evaluated left to right: the Context first, then the LocaleSource, then
        // the PreferenceStore. If any provider throws, the later ones and createSyncStore are not
        // reached. A null result throws NullPointerException.
        return Preconditions.checkNotNull(AppModule.createSyncStore(contextProvider.get(), localeSourceProvider.get(), storageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TemperatureConverter> create(Provider<Context> contextProvider, Provider<LocaleSource> localeSourceProvider, Provider<PreferenceStore> storageProvider) {
        return new TrackingServiceFactory(contextProvider, localeSourceProvider, storageProvider);
    }
}
