/*
 * Builds the CurrentTripRepository through VehicleModule.provideCurrentTripRepository, which the
 * module answers with a new TripsCarService. The constructor only captures the module and five
 * Providers, and nothing is resolved until get(). get() pulls one value from each Provider and
 * passes them on in a fixed order. No instance is cached here, so every get() call makes a fresh
 * module call.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.location.geocode.RemoteLocationConverter;
import de.torvatec.connected.lib.remote.RemoteService;
import de.torvatec.connected.lib.remote_services.notification.RemoteNotificationCallback;
import de.torvatec.connected.lib.trips.services.CurrentTripRepository;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;
import javax.inject.Provider;

public final class TripServiceFactory3 implements Factory<CurrentTripRepository> {
  private final VehicleModule module;

  private final Provider<RemoteService> remoteServiceProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<RemoteNotificationCallback> notificationCallbackProvider;

  private final Provider<RemoteLocationConverter> locationConverterProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public TripServiceFactory3(
      VehicleModule module,
      Provider<RemoteService> remoteServiceProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<RemoteNotificationCallback> notificationCallbackProvider,
      Provider<RemoteLocationConverter> locationConverterProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // These asserts only run when the JVM has assertions enabled. Otherwise a null Provider is
    // stored and fails later with NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert remoteServiceProvider != null;
    this.remoteServiceProvider = remoteServiceProvider;
    assert vehicleRepositoryProvider != null;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    assert notificationCallbackProvider != null;
    this.notificationCallbackProvider = notificationCallbackProvider;
    assert locationConverterProvider != null;
    this.locationConverterProvider = locationConverterProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CurrentTripRepository get() {
    // Java evaluates the arguments left to right, so the remote service is resolved first and the
    // scheduler last. A Provider that throws stops the call before the module method runs.
    return Preconditions.checkNotNull(
        module.provideCurrentTripRepository(
            remoteServiceProvider.get(),
            vehicleRepositoryProvider.get(),
            notificationCallbackProvider.get(),
            locationConverterProvider.get(),
            schedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point matching the constructor one to one. It adds no logic, so callers may use
   * either.
   */
  public static Factory<CurrentTripRepository> create(
      VehicleModule module,
      Provider<RemoteService> remoteServiceProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<RemoteNotificationCallback> notificationCallbackProvider,
      Provider<RemoteLocationConverter> locationConverterProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new TripServiceFactory3(
        module,
        remoteServiceProvider,
        vehicleRepositoryProvider,
        notificationCallbackProvider,
        locationConverterProvider,
        schedulerProvider);
  }
}
