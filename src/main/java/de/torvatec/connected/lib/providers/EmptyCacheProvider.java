/*
 * Enum-singleton factory for a PublishRelay of TokenRefreshResult, taken from
 * GatewayProviders.createBehaviorSubject; with no dependencies, create() always returns the one
 * INSTANCE.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefreshResult;

public enum EmptyCacheProvider implements Factory<com.jakewharton.rxrelay.PublishRelay<TokenRefreshResult>>
{
	INSTANCE;

	@Override
	public com.jakewharton.rxrelay.PublishRelay<TokenRefreshResult> get()
	{
		// Each get() calls createBehaviorSubject again; the enum holds no relay of its own.
		return Preconditions.checkNotNull(GatewayProviders.createBehaviorSubject(),
			"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<com.jakewharton.rxrelay.PublishRelay<TokenRefreshResult>> create()
	{
		return INSTANCE;
	}
}
