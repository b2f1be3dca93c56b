/*
 * Supplies a MeetingMessageBuilder by fetching the current UserSession from its provider and
 * passing it to ServiceModule2.createVehicleDataModel on a fixed module instance, building a new
 * builder on each get().
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.apis.gateway.models.messaging.MeetingMessageBuilder;
import de.torvatec.connected.lib.usersession.UserSession;
import javax.inject.Provider;

public final class VehicleDataModelFactory implements Factory<MeetingMessageBuilder> {
  private final ServiceModule2 module;

  private final Provider<UserSession> sessionProvider;

  @Override
  public MeetingMessageBuilder get() {
    return provideVehicleDataModel();
  }

  public VehicleDataModelFactory(ServiceModule2 module,
      Provider<UserSession> sessionProvider) {
    assert module != null;
    this.module = module;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  /**
   * The builder is bound to whichever session the provider returns at call time, so a builder
   * obtained before a session change keeps the older session; a null result throws.
   */
  public MeetingMessageBuilder provideVehicleDataModel() {
    return Preconditions.checkNotNull(
        module.createVehicleDataModel(
            sessionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MeetingMessageBuilder> createVehicleDataModelFactory(
      ServiceModule2 module, Provider<UserSession> sessionProvider) {
    return new VehicleDataModelFactory(module, sessionProvider);
  }
}
