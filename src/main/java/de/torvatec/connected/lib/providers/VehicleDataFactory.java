/*
 * Builds a SpeedFormatter by calling AppModule.createTokenStore with a Context, a LocaleSource and
 * a PreferenceStore from three providers. Only the providers are kept, so each get() fetches all
 * three again and calls createTokenStore again.
 */
package de.torvatec.connected.lib.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.speed.SpeedFormatter;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.locale.LocaleSource;
import javax.inject.Provider;

public final class VehicleDataFactory implements Factory<SpeedFormatter> {
    private final Provider<Context> contextProvider;

    /**
     * Supplies the LocaleSource passed as the second argument to createTokenStore.
     */
    private final Provider<LocaleSource> localeSourceProvider;

    private final Provider<PreferenceStore> storageProvider;

    @Override
    public SpeedFormatter get() {
        return provideVehicleData();
    }

    public VehicleDataFactory(Provider<Context> contextProvider, Provider<LocaleSource> localeSourceProvider, Provider<PreferenceStore> storageProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert localeSourceProvider != null;
        this.localeSourceProvider = localeSourceProvider;
        assert storageProvider != null;
        this.storageProvider = storageProvider;
    }

    public SpeedFormatter provideVehicleData() {
        // Java evaluates the three provider calls left to right before createTokenStore runs. A
        // throwing provider stops the build there, and a null result throws NullPointerException
        // with the message below.
        return Preconditions.checkNotNull(AppModule.createTokenStore(contextProvider.get(), localeSourceProvider.get(), storageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SpeedFormatter> create(Provider<Context> contextProvider, Provider<LocaleSource> localeSourceProvider, Provider<PreferenceStore> storageProvider) {
        return new VehicleDataFactory(contextProvider, localeSourceProvider, storageProvider);
    }
}
