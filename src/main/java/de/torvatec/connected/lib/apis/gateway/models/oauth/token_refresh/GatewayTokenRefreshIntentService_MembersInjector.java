/*
 * Assigns the service's four dependency fields from providers. The constructor asserts that each
 * provider is non-null, which takes effect only when assertions are enabled, and create is the
 * factory entry point. On every call, injectMembers takes one instance from each provider and
 * writes it into the matching package-private field of the service.
 */
package de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh;

import com.jakewharton.rxrelay.PublishRelay;

import de.torvatec.connected.lib.apis.gateway.IPublicGatewayApi;
import de.torvatec.connected.lib.usersession.UserSession;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class GatewayTokenRefreshIntentService_MembersInjector implements MembersInjector<GatewayTokenRefreshIntentService> {
  private final Provider<PublishRelay<TokenRefreshResult>> resultCallbackProvider;

  private final Provider<UserSession> tokenStorageProvider;

  private final Provider<IPublicGatewayApi> gatewayApiProvider;

  private final Provider<TokenRefreshManager> refreshStatusProvider;

  public GatewayTokenRefreshIntentService_MembersInjector(Provider<PublishRelay<TokenRefreshResult>> resultCallbackProvider, Provider<UserSession> tokenStorageProvider, Provider<IPublicGatewayApi> gatewayApiProvider, Provider<TokenRefreshManager> refreshStatusProvider) {
    assert resultCallbackProvider != null;
    this.resultCallbackProvider = resultCallbackProvider;
    assert tokenStorageProvider != null;
    this.tokenStorageProvider = tokenStorageProvider;
    assert gatewayApiProvider != null;
    this.gatewayApiProvider = gatewayApiProvider;
    assert refreshStatusProvider != null;
    this.refreshStatusProvider = refreshStatusProvider;
  }

  public static MembersInjector<GatewayTokenRefreshIntentService> create(Provider<PublishRelay<TokenRefreshResult>> resultCallbackProvider, Provider<UserSession> tokenStorageProvider, Provider<IPublicGatewayApi> gatewayApiProvider, Provider<TokenRefreshManager> refreshStatusProvider) {
      return new GatewayTokenRefreshIntentService_MembersInjector(resultCallbackProvider, tokenStorageProvider, gatewayApiProvider, refreshStatusProvider);
  }

  @Override
  public void injectMembers(GatewayTokenRefreshIntentService instance) {
    // A null instance fails fast, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on each provider at every injection. Whether it returns a shared or a new
    // object depends on that provider's binding.
    instance.resultCallback = resultCallbackProvider.get();
    instance.tokenStorage = tokenStorageProvider.get();
    instance.gatewayApi = gatewayApiProvider.get();
    instance.refreshStatus = refreshStatusProvider.get();
  }
}
