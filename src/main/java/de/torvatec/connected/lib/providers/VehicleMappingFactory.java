/*
 * Assembles the VinEntryViewModelContract for vehicle mapping from
 * VehicleMappingModule2.createVehicleMappingUseCase. Its inputs tie it to sibling factories: the
 * VehicleGatewayApi is the type VehicleMappingBuilderFactory builds, and the ErrorMapper is the
 * type VehicleMappingAdapterFactory builds. These arrive alongside a ProfileStore, an
 * AnalyticsTracker and an RxJava CompositeSubscription. Nothing is resolved in the constructor.
 * get() pulls each dependency and calls the module anew, so this factory holds no instance.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.vehicle_mapping.gateway.VehicleGatewayApi;
import de.torvatec.connected.lib.vehicle_mapping.support.ErrorMapper;
import de.torvatec.connected.lib.vehicle_mapping.storage.ProfileStore;
import de.torvatec.connected.lib.vehicle_mapping.presenter.VinEntryViewModelContract;
import javax.inject.Provider;

public final class VehicleMappingFactory implements Factory<VinEntryViewModelContract> {
  private final VehicleMappingModule2 module;

  private final Provider<VehicleGatewayApi> vehicleMappingProvider;

  private final Provider<ProfileStore> profileStoreProvider;

  private final Provider<ErrorMapper> errorMapperProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * The RxJava CompositeSubscription is injected rather than created by the module. Whoever binds
   * this Provider therefore decides whether each use case gets its own container or shares one.
   */
  private final Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider;

  public VehicleMappingFactory(
      VehicleMappingModule2 module,
      Provider<VehicleGatewayApi> vehicleMappingProvider,
      Provider<ProfileStore> profileStoreProvider,
      Provider<ErrorMapper> errorMapperProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider) {
    // These non-null checks are Java asserts and vanish without -ea. A null field then surfaces
    // only as NullPointerException once get() is called.
    assert module != null;
    this.module = module;
    assert vehicleMappingProvider != null;
    this.vehicleMappingProvider = vehicleMappingProvider;
    assert profileStoreProvider != null;
    this.profileStoreProvider = profileStoreProvider;
    assert errorMapperProvider != null;
    this.errorMapperProvider = errorMapperProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    assert compositeSubscriptionProvider != null;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
  }

  @Override
  public VinEntryViewModelContract get() {
    // Providers are resolved in the module method's parameter order. A null from the module throws
    // NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(
        module.createVehicleMappingUseCase(
            vehicleMappingProvider.get(),
            profileStoreProvider.get(),
            errorMapperProvider.get(),
            analyticsTrackerProvider.get(),
            compositeSubscriptionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator that forwards all six arguments to the constructor in the same order.
   */
  public static Factory<VinEntryViewModelContract> create(
      VehicleMappingModule2 module,
      Provider<VehicleGatewayApi> vehicleMappingProvider,
      Provider<ProfileStore> profileStoreProvider,
      Provider<ErrorMapper> errorMapperProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider) {
    return new VehicleMappingFactory(
        module,
        vehicleMappingProvider,
        profileStoreProvider,
        errorMapperProvider,
        analyticsTrackerProvider,
        compositeSubscriptionProvider);
  }
}
