/*
 * Dagger factory that builds a TokenRefresher with GatewayProviders.createTokenRefreshClient from
 * an Android Context, RequestHeaders, a PublishRelay of TokenRefreshResult, two Strings and a
 * ReentrantLock. provide() fetches all six anew on each call, in that order, and rejects a null
 * result with NullPointerException. The relay type matches what EmptyCacheProvider supplies, and
 * the TokenRefresher output is what OAuthTokenProvider consumes.
 */
package de.torvatec.connected.lib.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefreshResult;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefresher;
import de.torvatec.connected.lib.common.headers.RequestHeaders;
import javax.inject.Provider;

import java.util.concurrent.locks.ReentrantLock;

public final class TokenRefreshProvider implements Factory<TokenRefresher>
{
	private final Provider<Context> contextProvider;

	private final Provider<RequestHeaders> requestHeadersProvider;

	/**
	 * A PublishRelay forwards each value only to subscribers present when it is pushed and replays
	 * nothing to later ones.
	 */
	private final Provider<com.jakewharton.rxrelay.PublishRelay<TokenRefreshResult>> resultCallbackProvider;

	/**
	 * Both String Providers share one type, so only their position tells them apart: this one is
	 * createTokenRefreshClient's fourth argument.
	 */
	private final Provider<String> clientIdProvider;

	/**
	 * Fifth argument; swapping it with clientIdProvider would compile but pass the two Strings the
	 * other way round.
	 */
	private final Provider<String> clientSecretProvider;

	/**
	 * The class keeps no lock of its own: each provide() passes whatever ReentrantLock this
	 * Provider returns, so two refreshers share a lock only when it yields the same object.
	 */
	private final Provider<ReentrantLock> lockProvider;

	public TokenRefreshProvider(Provider<Context> contextProvider, Provider<RequestHeaders> requestHeadersProvider,
			Provider<com.jakewharton.rxrelay.PublishRelay<TokenRefreshResult>> resultCallbackProvider, Provider<String> clientIdProvider,
			Provider<String> clientSecretProvider, Provider<ReentrantLock> lockProvider)
	{
		// Asserts are checked only with assertions enabled; otherwise a null Provider is stored
		// and fails at provide().
		assert contextProvider != null;
		this.contextProvider = contextProvider;
		assert requestHeadersProvider != null;
		this.requestHeadersProvider = requestHeadersProvider;
		assert resultCallbackProvider != null;
		this.resultCallbackProvider = resultCallbackProvider;
		assert clientIdProvider != null;
		this.clientIdProvider = clientIdProvider;
		assert clientSecretProvider != null;
		this.clientSecretProvider = clientSecretProvider;
		assert lockProvider != null;
		this.lockProvider = lockProvider;
	}

	@Override
	public TokenRefresher get()
	{
		return provide();
	}

	public TokenRefresher provide()
	{
		// Six get() calls run left to right; an exception from one skips the rest and no
		// TokenRefresher is built.
		return Preconditions.checkNotNull(GatewayProviders.createTokenRefreshClient(contextProvider.get(), requestHeadersProvider.get(),
			resultCallbackProvider.get(), clientIdProvider.get(), clientSecretProvider.get(), lockProvider.get()),
			"Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Static creator equal to the constructor; each call returns a new factory.
	 */
	public static Factory<TokenRefresher> create(Provider<Context> contextProvider,
			Provider<RequestHeaders> requestHeadersProvider, Provider<com.jakewharton.rxrelay.PublishRelay<TokenRefreshResult>> resultCallbackProvider,
			Provider<String> clientIdProvider, Provider<String> clientSecretProvider,
			Provider<ReentrantLock> lockProvider)
	{
		return new TokenRefreshProvider(contextProvider, requestHeadersProvider, resultCallbackProvider, clientIdProvider,
			clientSecretProvider, lockProvider);
	}
}
