package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefreshResult;

/**
 * Single enum instance with no dependencies. Each get() calls createBehaviorSubject again, so
 * results are not cached here.
 */
public enum EmptyCacheProvider implements Factory<com.a.b.c_2<TokenRefreshResult>>
{
	INSTANCE;

	@Override
	public com.a.b.c_2<TokenRefreshResult> get()
	{
		return Preconditions.checkNotNull(GatewayProviders.createBehaviorSubject(),
			"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<com.a.b.c_2<TokenRefreshResult>> create()
	{
		return INSTANCE;
	}
}
