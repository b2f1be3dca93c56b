/*
 * Supplies an EmailSender by gathering a public gateway API, an analytics tracker, a
 * MeetingMessageBuilder, a scheduler provider and a token from five providers and passing them to
 * ServiceModule2.createVehicleRepository. Every get() queries all five again and returns a newly
 * built sender. The message builder can come from VehicleDataModelFactory, so each sender also
 * gets a fresh builder tied to the current session.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.apis.gateway.IPublicGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.messaging.MeetingMessageBuilder;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.email.EmailSender;
import javax.inject.Provider;

public final class VehicleRepositoryFactory implements Factory<EmailSender> {
  private final ServiceModule2 module;

  private final Provider<IPublicGatewayApi> gatewayApiProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Feeds the MeetingMessageBuilder that the email sender receives as its third constructor
   * argument.
   */
  private final Provider<MeetingMessageBuilder> vehicleDataModelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Token string handed to the sender as its last argument.
   */
  private final Provider<String> tokenProvider;

  @Override
  public EmailSender get() {
    return provideVehicleRepository();
  }

  public VehicleRepositoryFactory(
      ServiceModule2 module,
      Provider<IPublicGatewayApi> gatewayApiProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<MeetingMessageBuilder> vehicleDataModelProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<String> tokenProvider) {
    assert module != null;
    this.module = module;
    assert gatewayApiProvider != null;
    this.gatewayApiProvider = gatewayApiProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    assert vehicleDataModelProvider != null;
    this.vehicleDataModelProvider = vehicleDataModelProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert tokenProvider != null;
    this.tokenProvider = tokenProvider;
  }

  /**
   * Providers are queried in parameter order: api, tracker, message builder, scheduler, token.
   * This order matches both createVehicleRepository and the GatewayEmailSender constructor, so no
   * reordering happens. A null sender throws with the message below.
   */
  public EmailSender provideVehicleRepository() {
    return Preconditions.checkNotNull(
        module.createVehicleRepository(
            gatewayApiProvider.get(),
            analyticsTrackerProvider.get(),
            vehicleDataModelProvider.get(),
            schedulerProvider.get(),
            tokenProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that forwards the module and the five providers unchanged to the
   * constructor.
   */
  public static Factory<EmailSender> createVehicleRepositoryFactory(
      ServiceModule2 module,
      Provider<IPublicGatewayApi> gatewayApiProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<MeetingMessageBuilder> vehicleDataModelProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<String> tokenProvider) {
    return new VehicleRepositoryFactory(
        module,
        gatewayApiProvider,
        analyticsTrackerProvider,
        vehicleDataModelProvider,
        schedulerProvider,
        tokenProvider);
  }
}
