/*
 * Dagger factory that builds an AuthInterceptor with GatewayProviders.createOAuthClient from seven
 * dependencies: a TokenRefresher, RequestHeaders, an OkHttp Dispatcher, a ForcedUpgradeParser, a
 * UserSession, a Subject of ForcedUpgradeInfo and a Relay of LogoutReason. provide() fetches each
 * from its Provider on every call, in constructor order, and rejects a null result with
 * NullPointerException. The TokenRefresher and RequestHeaders are the types TokenRefreshProvider
 * and SessionProvider produce.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.apis.gateway.models.oauth.AuthInterceptor;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefresher;
import de.torvatec.connected.lib.apis.gateway.models.upgrade.ForcedUpgradeInfo;
import de.torvatec.connected.lib.apis.gateway.models.upgrade.ForcedUpgradeParser;
import de.torvatec.connected.lib.common.headers.RequestHeaders;
import de.torvatec.connected.lib.usersession.LogoutReason;
import de.torvatec.connected.lib.usersession.UserSession;
import javax.inject.Provider;

public final class OAuthTokenProvider implements Factory<AuthInterceptor>
{
	/**
	 * Supplies the TokenRefresher, which createOAuthClient takes as its first argument.
	 */
	private final Provider<TokenRefresher> tokenRefreshProvider;

	private final Provider<RequestHeaders> requestHeadersProvider;

	/**
	 * Supplies the okhttp3.Dispatcher passed third, between the RequestHeaders and the
	 * ForcedUpgradeParser.
	 */
	private final Provider<okhttp3.Dispatcher> dispatcherProvider;

	private final Provider<ForcedUpgradeParser> forcedUpgradeParserProvider;

	private final Provider<UserSession> userSessionProvider;

	/**
	 * A Subject typed to ForcedUpgradeInfo on both sides, so the same object can both receive and
	 * emit ForcedUpgradeInfo values; it goes to createOAuthClient along with the
	 * ForcedUpgradeParser.
	 */
	private final Provider<rx.subjects.Subject<ForcedUpgradeInfo, ForcedUpgradeInfo>> forcedUpgradeSubjectProvider;

	/**
	 * A Relay of LogoutReason, passed last; in RxRelay a Relay both accepts values and is an
	 * Observable, so one object serves as sink and source.
	 */
	private final Provider<com.jakewharton.rxrelay.Relay<LogoutReason, LogoutReason>> logoutRelayProvider;

	public OAuthTokenProvider(Provider<TokenRefresher> tokenRefreshProvider, Provider<RequestHeaders> requestHeadersProvider,
			Provider<okhttp3.Dispatcher> dispatcherProvider, Provider<ForcedUpgradeParser> forcedUpgradeParserProvider,
			Provider<UserSession> userSessionProvider,
			Provider<rx.subjects.Subject<ForcedUpgradeInfo, ForcedUpgradeInfo>> forcedUpgradeSubjectProvider,
			Provider<com.jakewharton.rxrelay.Relay<LogoutReason, LogoutReason>> logoutRelayProvider)
	{
		// Each assert runs only with assertions enabled; otherwise a null Provider is stored and
		// fails at the first provide().
		assert tokenRefreshProvider != null;
		this.tokenRefreshProvider = tokenRefreshProvider;
		assert requestHeadersProvider != null;
		this.requestHeadersProvider = requestHeadersProvider;
		assert dispatcherProvider != null;
		this.dispatcherProvider = dispatcherProvider;
		assert forcedUpgradeParserProvider != null;
		this.forcedUpgradeParserProvider = forcedUpgradeParserProvider;
		assert userSessionProvider != null;
		this.userSessionProvider = userSessionProvider;
		assert forcedUpgradeSubjectProvider != null;
		this.forcedUpgradeSubjectProvider = forcedUpgradeSubjectProvider;
		assert logoutRelayProvider != null;
		this.logoutRelayProvider = logoutRelayProvider;
	}

	@Override
	public AuthInterceptor get()
	{
		return provide();
	}

	public AuthInterceptor provide()
	{
		// The seven get() calls run left to right before createOAuthClient; if one throws, the
		// later Providers are not called and no interceptor is built.
		return Preconditions.checkNotNull(GatewayProviders.createOAuthClient(tokenRefreshProvider.get(), requestHeadersProvider.get(), dispatcherProvider.get(),
			forcedUpgradeParserProvider.get(), userSessionProvider.get(), forcedUpgradeSubjectProvider.get(), logoutRelayProvider.get()),
			"Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Static creator equal to the constructor; it adds no checks beyond the constructor's asserts.
	 */
	public static Factory<AuthInterceptor> create(Provider<TokenRefresher> tokenRefreshProvider,
			Provider<RequestHeaders> requestHeadersProvider, Provider<okhttp3.Dispatcher> dispatcherProvider,
			Provider<ForcedUpgradeParser> forcedUpgradeParserProvider, Provider<UserSession> userSessionProvider,
			Provider<rx.subjects.Subject<ForcedUpgradeInfo, ForcedUpgradeInfo>> forcedUpgradeSubjectProvider,
			Provider<com.jakewharton.rxrelay.Relay<LogoutReason, LogoutReason>> logoutRelayProvider)
	{
		return new OAuthTokenProvider(tokenRefreshProvider, requestHeadersProvider, dispatcherProvider, forcedUpgradeParserProvider,
			userSessionProvider, forcedUpgradeSubjectProvider, logoutRelayProvider);
	}
}
