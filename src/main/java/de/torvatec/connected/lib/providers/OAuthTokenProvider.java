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

/**
 * Builds the AuthInterceptor through GatewayProviders.createOAuthClient. Nothing is cached here,
 * so every get() asks all seven providers again and returns whatever that call builds.
 */
public final class OAuthTokenProvider implements Factory<AuthInterceptor>
{
	private final Provider<TokenRefresher> tokenRefreshProvider;

	private final Provider<RequestHeaders> settingsProvider;

	private final Provider<okhttp3.Dispatcher> userProvider;

	private final Provider<ForcedUpgradeParser> gatewayProvider;

	private final Provider<UserSession> credentialsProvider;

	private final Provider<rx.subjects.Subject<ForcedUpgradeInfo, ForcedUpgradeInfo>> subjectProvider;

	private final Provider<com.jakewharton.rxrelay.Relay<LogoutReason, LogoutReason>> cacheProvider;

	public OAuthTokenProvider(Provider<TokenRefresher> tokenRefreshProvider, Provider<RequestHeaders> settingsProvider,
			Provider<okhttp3.Dispatcher> userProvider, Provider<ForcedUpgradeParser> gatewayProvider,
			Provider<UserSession> credentialsProvider,
			Provider<rx.subjects.Subject<ForcedUpgradeInfo, ForcedUpgradeInfo>> subjectProvider,
			Provider<com.jakewharton.rxrelay.Relay<LogoutReason, LogoutReason>> cacheProvider)
	{
		// These asserts only run with Java assertions enabled. Otherwise a null provider is stored
		// and fails with NullPointerException at the first get().
		assert tokenRefreshProvider != null;
		this.tokenRefreshProvider = tokenRefreshProvider;
		assert settingsProvider != null;
		this.settingsProvider = settingsProvider;
		assert userProvider != null;
		this.userProvider = userProvider;
		assert gatewayProvider != null;
		this.gatewayProvider = gatewayProvider;
		assert credentialsProvider != null;
		this.credentialsProvider = credentialsProvider;
		assert subjectProvider != null;
		this.subjectProvider = subjectProvider;
		assert cacheProvider != null;
		this.cacheProvider = cacheProvider;
	}

	@Override
	public AuthInterceptor get()
	{
		return provide();
	}

	public AuthInterceptor provide()
	{
		// Arguments must stay in createOAuthClient's parameter order. A null interceptor throws
		// NullPointerException with the message below instead of reaching the injection site.
		return Preconditions.checkNotNull(GatewayProviders.createOAuthClient(tokenRefreshProvider.get(), settingsProvider.get(), userProvider.get(),
			gatewayProvider.get(), credentialsProvider.get(), subjectProvider.get(), cacheProvider.get()),
			"Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Equivalent to calling the constructor. It returns a new factory on each call.
	 */
	public static Factory<AuthInterceptor> create(Provider<TokenRefresher> tokenRefreshProvider,
			Provider<RequestHeaders> settingsProvider, Provider<okhttp3.Dispatcher> userProvider,
			Provider<ForcedUpgradeParser> gatewayProvider, Provider<UserSession> credentialsProvider,
			Provider<rx.subjects.Subject<ForcedUpgradeInfo, ForcedUpgradeInfo>> subjectProvider,
			Provider<com.jakewharton.rxrelay.Relay<LogoutReason, LogoutReason>> cacheProvider)
	{
		return new OAuthTokenProvider(tokenRefreshProvider, settingsProvider, userProvider, gatewayProvider,
			credentialsProvider, subjectProvider, cacheProvider);
	}
}
