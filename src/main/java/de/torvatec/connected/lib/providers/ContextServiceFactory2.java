/*
 * Supplies a TrafficInfoProvider by passing the injected Context to the static
 * AppModule.createDeviceIdStore on each get() and rejecting a null result. No module instance is
 * kept, because the method called is static.
 */
package de.torvatec.connected.lib.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import de.torvatec.connected.lib.formatting.TrafficInfoProvider;

public final class ContextServiceFactory2 implements Factory<TrafficInfoProvider> {
	private final Provider<Context> contextProvider;

	@Override
	public TrafficInfoProvider get() {
		return Preconditions
				.checkNotNull(AppModule.createDeviceIdStore(contextProvider
						.get()),
						"Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Only the context provider is stored; its get() is deferred until this factory's own get()
	 * runs.
	 */
	public ContextServiceFactory2(Provider<Context> contextProvider) {
		assert contextProvider != null;
		this.contextProvider = contextProvider;
	}

	public static Factory<TrafficInfoProvider> create(
			Provider<Context> contextProvider) {
		return new ContextServiceFactory2(contextProvider);
	}
}
