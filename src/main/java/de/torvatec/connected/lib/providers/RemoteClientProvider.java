package de.torvatec.connected.lib.providers;

import com.torvatec.remote.RemoteVehicleApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.apis.gateway.models.oauth.AuthInterceptor;
import de.torvatec.connected.lib.remote.model.CertificateSource;

import javax.inject.Provider;

/**
 * Builds the RemoteVehicleApi from a String, an AuthInterceptor and a CertificateSource, resolved
 * on every call.
 */
public final class RemoteClientProvider implements Factory<RemoteVehicleApi> {
  private final ServiceModule3 module;

  private final Provider<String> endpoint;

  private final Provider<AuthInterceptor> oauthToken;

  private final Provider<CertificateSource> remoteConfig;

  public RemoteClientProvider(
      ServiceModule3 module,
      Provider<String> endpoint,
      Provider<AuthInterceptor> oauthToken,
      Provider<CertificateSource> remoteConfig) {
    assert module != null;
    this.module = module;
    assert endpoint != null;
    this.endpoint = endpoint;
    assert oauthToken != null;
    this.oauthToken = oauthToken;
    assert remoteConfig != null;
    this.remoteConfig = remoteConfig;
  }

  @Override
  public RemoteVehicleApi get() {
    // The String from endpoint is passed as the vin parameter of createRemoteClient. Each get()
    // builds a new client from freshly resolved providers.
    return Preconditions.checkNotNull(module.createRemoteClient(endpoint.get(),
      oauthToken.get(),
      remoteConfig.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteVehicleApi> create(
      ServiceModule3 module,
      Provider<String> endpoint,
      Provider<AuthInterceptor> oauthToken,
      Provider<CertificateSource> remoteConfig) {
    return new RemoteClientProvider(module, endpoint, oauthToken, remoteConfig);
  }
}
