package de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh;

import com.a.b.c_2;

import de.torvatec.connected.lib.apis.gateway.IPublicGatewayApi;
import de.torvatec.connected.lib.usersession.UserSession;

import e.a.a_2;

import d.b_2;

/**
 * Sets the service's fields directly, so those fields must not become private.
 */
public final class GatewayTokenRefreshIntentService_MembersInjector implements b_2<GatewayTokenRefreshIntentService> {
  private final a_2<c_2<TokenRefreshResult>> resultCallbackProvider;

  private final a_2<UserSession> tokenStorageProvider;

  private final a_2<IPublicGatewayApi> gatewayApiProvider;

  private final a_2<TokenRefreshManager> refreshStatusProvider;

  public GatewayTokenRefreshIntentService_MembersInjector(a_2<c_2<TokenRefreshResult>> resultCallbackProvider, a_2<UserSession> tokenStorageProvider, a_2<IPublicGatewayApi> gatewayApiProvider, a_2<TokenRefreshManager> refreshStatusProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider fails later, in
    // injectMembers.
    assert resultCallbackProvider != null;
    this.resultCallbackProvider = resultCallbackProvider;
    assert tokenStorageProvider != null;
    this.tokenStorageProvider = tokenStorageProvider;
    assert gatewayApiProvider != null;
    this.gatewayApiProvider = gatewayApiProvider;
    assert refreshStatusProvider != null;
    this.refreshStatusProvider = refreshStatusProvider;
  }

  public static b_2<GatewayTokenRefreshIntentService> create(a_2<c_2<TokenRefreshResult>> resultCallbackProvider, a_2<UserSession> tokenStorageProvider, a_2<IPublicGatewayApi> gatewayApiProvider, a_2<TokenRefreshManager> refreshStatusProvider) {
      return new GatewayTokenRefreshIntentService_MembersInjector(resultCallbackProvider, tokenStorageProvider, gatewayApiProvider, refreshStatusProvider);
  }

  @Override
  public void injectMembers(GatewayTokenRefreshIntentService instance) {
    // A null instance is rejected before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every injectMembers call reads each provider once.
    instance.resultCallback = resultCallbackProvider.get();
    instance.tokenStorage = tokenStorageProvider.get();
    instance.gatewayApi = gatewayApiProvider.get();
    instance.refreshStatus = refreshStatusProvider.get();
  }
}
