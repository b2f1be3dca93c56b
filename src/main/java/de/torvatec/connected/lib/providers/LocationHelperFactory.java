package de.torvatec.connected.lib.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.locale.LocaleSource;
import de.torvatec.connected.lib.volume.VolumeUnitConverter;

/**
 * Builds the VolumeUnitConverter with the static AppModule.createCacheStore, so this factory holds
 * no module instance.
 */
public final class LocationHelperFactory implements Factory<VolumeUnitConverter> {
	private final Provider<Context> contextProvider;

	private final Provider<LocaleSource> vehicleProvider;

	private final Provider<PreferenceStore> commonProvider;

	@Override
	public VolumeUnitConverter get() {
		// The three providers are resolved in argument order on every get(). A null result throws
		// NullPointerException rather than being returned.
		return Preconditions.checkNotNull(AppModule.createCacheStore(
				contextProvider.get(), vehicleProvider.get(),
				commonProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public LocationHelperFactory(Provider<Context> contextProvider,
			Provider<LocaleSource> vehicleProvider,
			Provider<PreferenceStore> commonProvider) {
		// Checked only when assertions are enabled.
		assert contextProvider != null;
		this.contextProvider = contextProvider;
		assert vehicleProvider != null;
		this.vehicleProvider = vehicleProvider;
		assert commonProvider != null;
		this.commonProvider = commonProvider;
	}

	public static Factory<VolumeUnitConverter> create(
			Provider<Context> contextProvider,
			Provider<LocaleSource> vehicleProvider,
			Provider<PreferenceStore> commonProvider) {
		return new LocationHelperFactory(contextProvider, vehicleProvider,
				commonProvider);
	}
}
