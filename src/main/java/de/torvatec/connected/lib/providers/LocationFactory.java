/*
 * Returns a TimeFormatter made by the static AppModule.createStorage from the Context that
 * contextProvider supplies; the Context is fetched and the module method called again on each
 * get().
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import de.torvatec.connected.lib.formatting.TimeFormatter;

public final class LocationFactory implements Factory<TimeFormatter> {
	private final Provider<Context> contextProvider;

	public LocationFactory(final Provider<Context> contextProvider) {
		assert contextProvider != null;
		this.contextProvider = contextProvider;
	}

	@Override
	public TimeFormatter get() {
		return provideLocation();
	}

	/**
	 * checkNotNull turns a null formatter into a NullPointerException with the fixed message.
	 */
	public TimeFormatter provideLocation() {
		return checkNotNull(AppModule.createStorage(contextProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<TimeFormatter> create(
			final Provider<Context> contextProvider) {
		return new LocationFactory(contextProvider);
	}
}
