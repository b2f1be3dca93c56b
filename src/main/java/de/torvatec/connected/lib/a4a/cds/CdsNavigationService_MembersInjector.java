/*
 * Fills the package-private dependencies of a CdsNavigationService from five javax.inject
 * providers. The constructor or create stores the providers, and injectMembers takes one value
 * from each provider and assigns it to the matching field. The static inject methods do the same
 * for one field at a time. The service needs these fields set before highFive uses the hub, the
 * composite or the factories.
 */
package de.torvatec.connected.lib.a4a.cds;

import dagger.MembersInjector;

import de.torvatec.connected.lib.a4a.cds.models.ILastStartedNavigationDestinationFactory;
import de.torvatec.connected.lib.a4a.cds.models.IVehicleLocationInfoFactory;
import de.torvatec.connected.lib.a4a.cds.models.IVehicleNavigationToDestinationFactory;

import javax.inject.Provider;

// SUPPRESS CHECKSTYLE
public final class CdsNavigationService_MembersInjector implements MembersInjector<CdsNavigationService> {
  /**
   * Each provider is asked for a value on every injection; whether it returns the same object each
   * time depends on how it is bound.
   */
  private final Provider<ICdsDataHub> cdsDataHubProvider;

  /**
   * Supplies the CompositeSubscription that the service uses to track and cancel its streams.
   */
  private final Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;

  private final Provider<IVehicleNavigationToDestinationFactory>
      vehicleNavigationToDestinationFactoryProvider;

  private final Provider<IVehicleLocationInfoFactory> vehicleLocationInfoFactoryProvider;

  private final Provider<ILastStartedNavigationDestinationFactory>
      lastStartedNavigationDestinationFactoryProvider;

  public CdsNavigationService_MembersInjector(
      Provider<ICdsDataHub> cdsDataHubProvider,
      Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider,
      Provider<IVehicleNavigationToDestinationFactory>
          vehicleNavigationToDestinationFactoryProvider,
      Provider<IVehicleLocationInfoFactory> vehicleLocationInfoFactoryProvider,
      Provider<ILastStartedNavigationDestinationFactory>
          lastStartedNavigationDestinationFactoryProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider fails later, on
    // its first get.
    assert cdsDataHubProvider != null;
    this.cdsDataHubProvider = cdsDataHubProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
    assert vehicleNavigationToDestinationFactoryProvider != null;
    this.vehicleNavigationToDestinationFactoryProvider =
        vehicleNavigationToDestinationFactoryProvider;
    assert vehicleLocationInfoFactoryProvider != null;
    this.vehicleLocationInfoFactoryProvider = vehicleLocationInfoFactoryProvider;
    assert lastStartedNavigationDestinationFactoryProvider != null;
    this.lastStartedNavigationDestinationFactoryProvider =
        lastStartedNavigationDestinationFactoryProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<CdsNavigationService> create(
      Provider<ICdsDataHub> cdsDataHubProvider,
      Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider,
      Provider<IVehicleNavigationToDestinationFactory>
          vehicleNavigationToDestinationFactoryProvider,
      Provider<IVehicleLocationInfoFactory> vehicleLocationInfoFactoryProvider,
      Provider<ILastStartedNavigationDestinationFactory>
          lastStartedNavigationDestinationFactoryProvider) {
    return new CdsNavigationService_MembersInjector(
        cdsDataHubProvider,
        subscriptionsProvider,
        vehicleNavigationToDestinationFactoryProvider,
        vehicleLocationInfoFactoryProvider,
        lastStartedNavigationDestinationFactoryProvider);
  }

  @Override
  public void injectMembers(CdsNavigationService instance) {
    // Rejects a null target explicitly, so the failure names its cause instead of failing on the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are independent and nothing reads them here, so the order of these assignments
    // does not matter.
    instance.cdsDataHub = cdsDataHubProvider.get();
    instance.subscriptions = subscriptionsProvider.get();
    instance.vehicleNavigationToDestinationFactory =
        vehicleNavigationToDestinationFactoryProvider.get();
    instance.vehicleLocationInfoFactory = vehicleLocationInfoFactoryProvider.get();
    instance.lastStartedNavigationDestinationFactory =
        lastStartedNavigationDestinationFactoryProvider.get();
  }

  /**
   * Single-field setters let a caller set one dependency without running injectMembers; each still
   * calls get on its provider.
   */
  public static void injectCdsDataHub(
      CdsNavigationService instance, Provider<ICdsDataHub> cdsDataHubProvider) {
    instance.cdsDataHub = cdsDataHubProvider.get();
  }

  public static void injectSubscriptions(
      CdsNavigationService instance,
      Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider) {
    instance.subscriptions = subscriptionsProvider.get();
  }

  public static void injectVehicleNavigationToDestinationFactory(
      CdsNavigationService instance,
      Provider<IVehicleNavigationToDestinationFactory>
          vehicleNavigationToDestinationFactoryProvider) {
    instance.vehicleNavigationToDestinationFactory =
        vehicleNavigationToDestinationFactoryProvider.get();
  }

  public static void injectVehicleLocationInfoFactory(
      CdsNavigationService instance,
      Provider<IVehicleLocationInfoFactory> vehicleLocationInfoFactoryProvider) {
    instance.vehicleLocationInfoFactory = vehicleLocationInfoFactoryProvider.get();
  }

  public static void injectLastStartedNavigationDestinationFactory(
      CdsNavigationService instance,
      Provider<ILastStartedNavigationDestinationFactory>
          lastStartedNavigationDestinationFactoryProvider) {
    instance.lastStartedNavigationDestinationFactory =
        lastStartedNavigationDestinationFactoryProvider.get();
  }
}
