/*
 * Produces an IntentFactory through the static AppModule.createRouteRepository from a Context and
 * a RouteManager, both drawn from providers each time get() runs. The factory stores only the two
 * providers, so nothing is cached and every call reaches the module method again.
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import com.velmeto.api.services.RouteManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import de.torvatec.connected.lib.intent.IntentFactory;

public final class RouteFactory implements Factory<IntentFactory> {
	private final Provider<Context> contextProvider;
	private final Provider<RouteManager> routeManagerProvider;

	public RouteFactory(final Provider<Context> contextProvider,
						final Provider<RouteManager> routeManagerProvider) {
		assert contextProvider != null;
		this.contextProvider = contextProvider;
		assert routeManagerProvider != null;
		this.routeManagerProvider = routeManagerProvider;
	}

	@Override
	public IntentFactory get() {
		return provideRoute();
	}

	/**
	 * The Context provider is asked before the RouteManager provider; a null result throws
	 * NullPointerException.
	 */
	public IntentFactory provideRoute() {
		return checkNotNull(AppModule.createRouteRepository(
				contextProvider.get(), routeManagerProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<IntentFactory> create(final Provider<Context> contextProvider,
												final Provider<RouteManager> routeManagerProvider) {
		return new RouteFactory(contextProvider, routeManagerProvider);
	}
}
