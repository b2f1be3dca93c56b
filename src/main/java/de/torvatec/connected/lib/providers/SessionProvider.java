/*
 * Dagger factory for RequestHeaders, built by GatewayProviders.createAuthManager from the
 * ConnectedApplication, ClientCredentials, VersionProvider and LocaleSource Providers. provide()
 * gets each dependency on every call, in that order, and throws NullPointerException if
 * createAuthManager returns null. RequestHeaders is an input both to TokenRefreshProvider and to
 * OAuthTokenProvider.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.apis.gateway.models.oauth.ClientCredentials;
import de.torvatec.connected.lib.common.headers.RequestHeaders;
import de.torvatec.connected.lib.common.util.version.VersionProvider;
import de.torvatec.connected.lib.locale.LocaleSource;
import javax.inject.Provider;

public final class SessionProvider implements Factory<RequestHeaders>
{
	private final Provider<ConnectedApplication> appProvider;

	/**
	 * Supplies the ClientCredentials passed second to createAuthManager.
	 */
	private final Provider<ClientCredentials> oauthProvider;

	private final Provider<VersionProvider> versionProvider;

	/**
	 * Supplies the LocaleSource, createAuthManager's last argument.
	 */
	private final Provider<LocaleSource> localeSourceProvider;

	public SessionProvider(Provider<ConnectedApplication> appProvider,
			Provider<ClientCredentials> oauthProvider, Provider<VersionProvider> versionProvider,
			Provider<LocaleSource> localeSourceProvider)
	{
		// These asserts apply only when assertions are enabled; otherwise a null Provider surfaces
		// as NullPointerException in provide().
		assert appProvider != null;
		this.appProvider = appProvider;
		assert oauthProvider != null;
		this.oauthProvider = oauthProvider;
		assert versionProvider != null;
		this.versionProvider = versionProvider;
		assert localeSourceProvider != null;
		this.localeSourceProvider = localeSourceProvider;
	}

	@Override
	public RequestHeaders get()
	{
		return provide();
	}

	public RequestHeaders provide()
	{
		// Nothing is cached: every get() builds headers from freshly fetched dependencies, unless
		// the Providers or createAuthManager reuse objects.
		return Preconditions.checkNotNull(GatewayProviders.createAuthManager(appProvider.get(), oauthProvider.get(),
			versionProvider.get(), localeSourceProvider.get()),
			"Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Static creator equal to the constructor; each call yields a separate factory.
	 */
	public static Factory<RequestHeaders> create(Provider<ConnectedApplication> appProvider,
			Provider<ClientCredentials> oauthProvider, Provider<VersionProvider> versionProvider,
			Provider<LocaleSource> localeSourceProvider)
	{
		return new SessionProvider(appProvider, oauthProvider, versionProvider, localeSourceProvider);
	}
}
