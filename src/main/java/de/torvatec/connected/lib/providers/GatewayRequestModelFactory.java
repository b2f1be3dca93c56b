/*
 * Supplies a MessageFactory from the given ServiceModule2 instance; no other inputs are needed, so
 * each get() just asks the module for a new factory.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.apis.gateway.models.messages.messaging.MessageFactory;

public final class GatewayRequestModelFactory implements Factory<MessageFactory> {
  private final ServiceModule2 module;

  @Override
  public MessageFactory get() {
    return provideGatewayRequestModel();
  }

  public GatewayRequestModelFactory(ServiceModule2 module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Delegates to createGatewayRequestModel, which builds a DefaultMessageFactory; a null result
   * would throw with the message below.
   */
  public MessageFactory provideGatewayRequestModel() {
    return Preconditions.checkNotNull(
        module.createGatewayRequestModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageFactory> createGatewayRequestModelFactory(
      ServiceModule2 module) {
    return new GatewayRequestModelFactory(module);
  }
}
