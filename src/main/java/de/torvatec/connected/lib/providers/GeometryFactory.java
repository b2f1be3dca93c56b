/*
 * Each get() asks the callbacks provider and then the resources provider once, hands both to the
 * static AppModule.createLocaleProvider, and returns its result; the factory holds no state beyond
 * the two providers, so whether controllers are shared is decided by the bindings.
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.res.Resources;

import javax.inject.Provider;

import dagger.internal.Factory;
import de.torvatec.connected.lib.common.hockeyapp.HockeyAppCallbacks;
import de.torvatec.connected.lib.common.hockeyapp.HockeyAppController;

/**
 * Builds a HockeyAppController from HockeyAppCallbacks and Resources.
 */
public final class GeometryFactory
		implements Factory<HockeyAppController> {
	private final Provider<HockeyAppCallbacks> hockeyAppCallbacksProvider;
	private final Provider<Resources> resourcesProvider;

	public GeometryFactory(
			final Provider<HockeyAppCallbacks> hockeyAppCallbacksProvider,
			final Provider<Resources> resourcesProvider) {
		assert hockeyAppCallbacksProvider != null;
		this.hockeyAppCallbacksProvider = hockeyAppCallbacksProvider;
		assert resourcesProvider != null;
		this.resourcesProvider = resourcesProvider;
	}

	@Override
	public HockeyAppController get() {
		return provideGeometry();
	}

	/**
	 * If createLocaleProvider returns null, checkNotNull throws NullPointerException with the
	 * fixed message rather than returning it.
	 */
	public HockeyAppController provideGeometry() {
		return checkNotNull(
				AppModule.createLocaleProvider(hockeyAppCallbacksProvider.get(),
						resourcesProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Returns a new, independent factory wrapping the same two providers.
	 */
	public static Factory<HockeyAppController> create(
			final Provider<HockeyAppCallbacks> hockeyAppCallbacksProvider,
			final Provider<Resources> resourcesProvider) {
		return new GeometryFactory(hockeyAppCallbacksProvider, resourcesProvider);
	}
}
