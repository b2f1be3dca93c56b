/*
 * Builds a RemoteServiceStatusSource through the module's createRemoteServicesClient from four
 * injected values: a URL string, the gateway API, the user session and a SecretKnowledgeFactory.
 * Each create() call reads all four providers in that order, passes them straight through and
 * rejects a null result. Nothing is kept between calls, so each get() sees whatever the providers
 * return at that moment.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.remote_services.model.SecretKnowledgeFactory;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceStatusSource;
import de.torvatec.connected.lib.usersession.UserSession;
import javax.inject.Provider;

public final class GatewayServiceFactory
  implements Factory<RemoteServiceStatusSource>
{
  private final ServiceModule3 module;
  /**
   * Read on every create(), so the URL is not fixed when this factory is built.
   */
  private final Provider<String> url;
  private final Provider<IGatewayApi> gatewayApi;
  private final Provider<UserSession> userSession;
  private final Provider<SecretKnowledgeFactory> secretKnowledgeFactory;
  
  @Override
  public RemoteServiceStatusSource get()
  {
    return create();
  }
  
  public GatewayServiceFactory(ServiceModule3 module, Provider<String> url, Provider<IGatewayApi> gatewayApi, Provider<UserSession> userSession, Provider<SecretKnowledgeFactory> secretKnowledgeFactory)
  {
    assert (module != null);
    this.module = module;
    assert (url != null);
    this.url = url;
    assert (gatewayApi != null);
    this.gatewayApi = gatewayApi;
    assert (userSession != null);
    this.userSession = userSession;
    assert (secretKnowledgeFactory != null);
    this.secretKnowledgeFactory = secretKnowledgeFactory;
  }
  
  public RemoteServiceStatusSource create()
  {
    // Arguments are evaluated left to right, so the providers are queried in field order; a
    // provider that throws stops the call before the module is reached.
    return Preconditions.checkNotNull(this.module
      .createRemoteServicesClient(this.url
      .get(), this.gatewayApi
      .get(), this.userSession
      .get(), this.secretKnowledgeFactory
      .get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<RemoteServiceStatusSource> create(ServiceModule3 module, Provider<String> url, Provider<IGatewayApi> gatewayApi, Provider<UserSession> userSession, Provider<SecretKnowledgeFactory> secretKnowledgeFactory)
  {
    return new GatewayServiceFactory(module, url, gatewayApi, userSession, secretKnowledgeFactory);
  }
}
