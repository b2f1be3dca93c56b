/*
 * Supplies RemoteVehicleApi clients for Dagger. get() resolves a URL string, an AuthInterceptor
 * and a CertificateSource, and ServiceModule3.createRemoteClient turns them into a new
 * RemoteVehicleClient. Nothing is cached, and a null client from the module throws
 * NullPointerException.
 */
package de.torvatec.connected.lib.providers;

import com.torvatec.remote.RemoteVehicleApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.apis.gateway.models.oauth.AuthInterceptor;
import de.torvatec.connected.lib.remote.model.CertificateSource;

import javax.inject.Provider;

public final class RemoteClientProvider implements Factory<RemoteVehicleApi> {
  private final ServiceModule3 module;

  /**
   * Any String binding satisfies this type, so which string arrives depends entirely on the
   * provider passed in.
   */
  private final Provider<String> urlProvider;

  /**
   * Yields the AuthInterceptor that the module places in the client's interceptor list.
   */
  private final Provider<AuthInterceptor> oauthToken;

  private final Provider<CertificateSource> certificateSourceProvider;

  public RemoteClientProvider(
      ServiceModule3 module,
      Provider<String> urlProvider,
      Provider<AuthInterceptor> oauthToken,
      Provider<CertificateSource> certificateSourceProvider) {
    assert module != null;
    this.module = module;
    assert urlProvider != null;
    this.urlProvider = urlProvider;
    assert oauthToken != null;
    this.oauthToken = oauthToken;
    assert certificateSourceProvider != null;
    this.certificateSourceProvider = certificateSourceProvider;
  }

  /**
   * The three values resolve in the order of createRemoteClient's parameters. A null certificate
   * source would throw NullPointerException when the module calls getCertificates() on it.
   */
  @Override
  public RemoteVehicleApi get() {
    // Each get() builds a new client from freshly resolved providers.
    return Preconditions.checkNotNull(module.createRemoteClient(urlProvider.get(),
      oauthToken.get(),
      certificateSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteVehicleApi> create(
      ServiceModule3 module,
      Provider<String> urlProvider,
      Provider<AuthInterceptor> oauthToken,
      Provider<CertificateSource> certificateSourceProvider) {
    return new RemoteClientProvider(module, urlProvider, oauthToken, certificateSourceProvider);
  }
}
