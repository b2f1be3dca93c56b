/*
 * Supplies a VolumeUnitConverter by calling the static AppModule.createCacheStore with a Context,
 * a LocaleSource and a PreferenceStore, each read from its provider on every get(). A null result
 * is rejected with a NullPointerException. Because the module method is static, no module instance
 * is held. create is a plain alias for the constructor.
 */
package de.torvatec.connected.lib.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.locale.LocaleSource;
import de.torvatec.connected.lib.volume.VolumeUnitConverter;

public final class LocationHelperFactory implements Factory<VolumeUnitConverter> {
	private final Provider<Context> contextProvider;

	private final Provider<LocaleSource> localeSourceProvider;

	private final Provider<PreferenceStore> preferenceStoreProvider;

	@Override
	public VolumeUnitConverter get() {
		// The providers are asked in the order context, locale source, preference store, which
		// matches the parameters of createCacheStore.
		return Preconditions.checkNotNull(AppModule.createCacheStore(
				contextProvider.get(), localeSourceProvider.get(),
				preferenceStoreProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Stores the three providers without calling them; the asserts check only when assertions are
	 * enabled.
	 */
	public LocationHelperFactory(Provider<Context> contextProvider,
			Provider<LocaleSource> localeSourceProvider,
			Provider<PreferenceStore> preferenceStoreProvider) {
		assert contextProvider != null;
		this.contextProvider = contextProvider;
		assert localeSourceProvider != null;
		this.localeSourceProvider = localeSourceProvider;
		assert preferenceStoreProvider != null;
		this.preferenceStoreProvider = preferenceStoreProvider;
	}

	public static Factory<VolumeUnitConverter> create(
			Provider<Context> contextProvider,
			Provider<LocaleSource> localeSourceProvider,
			Provider<PreferenceStore> preferenceStoreProvider) {
		return new LocationHelperFactory(contextProvider, localeSourceProvider,
				preferenceStoreProvider);
	}
}
