/*
 * Supplies a FirstTimeUseCheck through the static AppModule.createFirstTimeUseController, fed with
 * a store and a VersionProvider taken from two providers on every get(); nothing is cached, so
 * repeated calls build again unless the bindings above this factory cache.
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import javax.inject.Provider;

import dagger.internal.Factory;
import de.torvatec.connected.lib.common.util.version.VersionProvider;
import de.torvatec.connected.lib.first_time_use.gate.FirstTimeUseCheck;
import de.torvatec.connected.lib.first_time_use.storage.FirstTimeUseStore;

/**
 * Builds the FirstTimeUseCheck from a FirstTimeUseStore and a VersionProvider.
 */
public final class FirstTimeUseFactory implements Factory<FirstTimeUseCheck> {
	private final Provider<FirstTimeUseStore> firstTimeUseProvider;
	private final Provider<VersionProvider> versionProviderProvider;

	public FirstTimeUseFactory(
			final Provider<FirstTimeUseStore> firstTimeUseProvider,
			final Provider<VersionProvider> versionProviderProvider) {
		assert firstTimeUseProvider != null;
		this.firstTimeUseProvider = firstTimeUseProvider;
		assert versionProviderProvider != null;
		this.versionProviderProvider = versionProviderProvider;
	}

	@Override
	public FirstTimeUseCheck get() {
		return provideFirstTimeUse();
	}

	/**
	 * The store provider is asked before the version provider, by Java's left-to-right argument
	 * order; a throwing store provider means the version provider is never reached, and a null
	 * result throws NullPointerException.
	 */
	public FirstTimeUseCheck provideFirstTimeUse() {
		return checkNotNull(AppModule.createFirstTimeUseController(
				firstTimeUseProvider.get(), versionProviderProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Static twin of the constructor; returns a fresh factory each time.
	 */
	public static Factory<FirstTimeUseCheck> create(
			final Provider<FirstTimeUseStore> firstTimeUseProvider,
			final Provider<VersionProvider> versionProviderProvider) {
		return new FirstTimeUseFactory(firstTimeUseProvider,
				versionProviderProvider);
	}
}
