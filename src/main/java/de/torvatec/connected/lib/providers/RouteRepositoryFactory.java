/*
 * Supplies an SmsSender by collecting a public gateway API, a scheduler provider, a MessageFactory
 * and a token string from four providers and handing them to ServiceModule2.createRouteRepository.
 * All four are queried again on each get(), so every sender is built with the token current at
 * that moment. The MessageFactory can come from GatewayRequestModelFactory, which builds it from
 * the same module type.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.apis.gateway.IPublicGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.messages.messaging.MessageFactory;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.sms.SmsSender;
import javax.inject.Provider;

public final class RouteRepositoryFactory implements Factory<SmsSender> {
  private final ServiceModule2 module;

  private final Provider<IPublicGatewayApi> gatewayApiProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<MessageFactory> requestModelProvider;

  /**
   * String provider whose value is passed as the final constructor argument of the sender.
   */
  private final Provider<String> tokenProvider;

  @Override
  public SmsSender get() {
    return provideRouteRepository();
  }

  public RouteRepositoryFactory(
      ServiceModule2 module,
      Provider<IPublicGatewayApi> gatewayApiProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MessageFactory> requestModelProvider,
      Provider<String> tokenProvider) {
    assert module != null;
    this.module = module;
    assert gatewayApiProvider != null;
    this.gatewayApiProvider = gatewayApiProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert requestModelProvider != null;
    this.requestModelProvider = requestModelProvider;
    assert tokenProvider != null;
    this.tokenProvider = tokenProvider;
  }

  /**
   * Providers are read in the order api, scheduler, message factory, token, which matches
   * createRouteRepository's parameters; the module then reorders them for the sender's
   * constructor. A null sender throws.
   */
  public SmsSender provideRouteRepository() {
    return Preconditions.checkNotNull(
        module.createRouteRepository(
            gatewayApiProvider.get(),
            schedulerProvider.get(),
            requestModelProvider.get(),
            tokenProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point forwarding the module and four providers unchanged to the constructor.
   */
  public static Factory<SmsSender> createRouteRepositoryFactory(
      ServiceModule2 module,
      Provider<IPublicGatewayApi> gatewayApiProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MessageFactory> requestModelProvider,
      Provider<String> tokenProvider) {
    return new RouteRepositoryFactory(
        module,
        gatewayApiProvider,
        schedulerProvider,
        requestModelProvider,
        tokenProvider);
  }
}
