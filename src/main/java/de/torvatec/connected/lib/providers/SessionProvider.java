package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.apis.gateway.models.oauth.ClientCredentials;
import de.torvatec.connected.lib.common.headers.RequestHeaders;
import de.torvatec.connected.lib.common.util.version.VersionProvider;
import de.torvatec.connected.lib.locale.LocaleSource;
import javax.inject.Provider;

/**
 * Supplies RequestHeaders through GatewayProviders.createAuthManager from the application,
 * ClientCredentials, VersionProvider and LocaleSource, in that order. Each get() resolves all four
 * again.
 */
public final class SessionProvider implements Factory<RequestHeaders>
{
	private final Provider<ConnectedApplication> appProvider;

	private final Provider<ClientCredentials> oauthProvider;

	private final Provider<VersionProvider> sessionStoreProvider;

	private final Provider<LocaleSource> settingsProvider;

	public SessionProvider(Provider<ConnectedApplication> appProvider,
			Provider<ClientCredentials> oauthProvider, Provider<VersionProvider> sessionStoreProvider,
			Provider<LocaleSource> settingsProvider)
	{
		assert appProvider != null;
		this.appProvider = appProvider;
		assert oauthProvider != null;
		this.oauthProvider = oauthProvider;
		assert sessionStoreProvider != null;
		this.sessionStoreProvider = sessionStoreProvider;
		assert settingsProvider != null;
		this.settingsProvider = settingsProvider;
	}

	@Override
	public RequestHeaders get()
	{
		return provide();
	}

	public RequestHeaders provide()
	{
		// A null result throws NullPointerException with the message below, so injecting
		// RequestHeaders fails here rather than at first use.
		return Preconditions.checkNotNull(GatewayProviders.createAuthManager(appProvider.get(), oauthProvider.get(),
			sessionStoreProvider.get(), settingsProvider.get()),
			"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<RequestHeaders> create(Provider<ConnectedApplication> appProvider,
			Provider<ClientCredentials> oauthProvider, Provider<VersionProvider> sessionStoreProvider,
			Provider<LocaleSource> settingsProvider)
	{
		return new SessionProvider(appProvider, oauthProvider, sessionStoreProvider, settingsProvider);
	}
}
