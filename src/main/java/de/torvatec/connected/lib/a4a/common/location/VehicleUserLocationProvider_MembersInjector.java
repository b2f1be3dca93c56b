/*
 * Fills the five package-private dependency fields of VehicleUserLocationProvider from Dagger
 * providers. The constructor and create both store one Provider per field. injectMembers calls get
 * on each provider once and assigns all five results, while each static inject method sets a
 * single field. Whether repeated injections share the same objects depends on how each provider is
 * scoped.
 */
package de.torvatec.connected.lib.a4a.common.location;

import dagger.MembersInjector;

import de.torvatec.connected.lib.a4a.cds.ICdsDataHub;
import de.torvatec.connected.lib.a4a.cds.ICdsNavigationService;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.location.source.LocationRegionProvider;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class VehicleUserLocationProvider_MembersInjector
    implements MembersInjector<VehicleUserLocationProvider> {
  private final Provider<ICdsNavigationService> cdsNavigationServiceProvider;
  private final Provider<LocationRegionProvider> userLocationProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<CompositeSubscription> subscriptionProvider;
  private final Provider<ICdsDataHub> cdsDataHubProvider;

  public VehicleUserLocationProvider_MembersInjector(
      Provider<ICdsNavigationService> cdsNavigationServiceProvider,
      Provider<LocationRegionProvider> userLocationProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeSubscription> subscriptionProvider,
      Provider<ICdsDataHub> cdsDataHubProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise nothing here checks
    // the providers.
    assert cdsNavigationServiceProvider != null;
    this.cdsNavigationServiceProvider = cdsNavigationServiceProvider;  
    assert userLocationProvider != null;
    this.userLocationProvider = userLocationProvider;  
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;  
    assert subscriptionProvider != null;
    this.subscriptionProvider = subscriptionProvider;  
    assert cdsDataHubProvider != null;
    this.cdsDataHubProvider = cdsDataHubProvider;
  }

  /**
   * Equivalent to calling the constructor with the same arguments in the same order.
   */
  public static MembersInjector<VehicleUserLocationProvider> create(
      Provider<ICdsNavigationService> cdsNavigationServiceProvider,
      Provider<LocationRegionProvider> userLocationProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeSubscription> subscriptionProvider,
      Provider<ICdsDataHub> cdsDataHubProvider) {  return new VehicleUserLocationProvider_MembersInjector(cdsNavigationServiceProvider, userLocationProvider, schedulerProvider, subscriptionProvider, cdsDataHubProvider);
  }

  @Override
  public void injectMembers(VehicleUserLocationProvider instance) {
    // A null instance is rejected with an explicit message before any provider's get is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  instance.cdsNavigationService = cdsNavigationServiceProvider.get();  instance.userLocationProvider = userLocationProvider.get();  instance.schedulerProvider = schedulerProvider.get();  instance.subscription = subscriptionProvider.get();  instance.cdsDataHub = cdsDataHubProvider.get();
  }

  /**
   * Sets only the navigation service field. Each static method below likewise sets one field and
   * leaves the others untouched.
   */
  public static void injectCdsNavigationService(
      VehicleUserLocationProvider instance,
      Provider<ICdsNavigationService> cdsNavigationServiceProvider) {
    instance.cdsNavigationService = cdsNavigationServiceProvider.get();
  }

  public static void injectUserLocationProvider(
      VehicleUserLocationProvider instance,
      Provider<LocationRegionProvider> userLocationProvider) {
    instance.userLocationProvider = userLocationProvider.get();
  }

  public static void injectSchedulerProvider(
      VehicleUserLocationProvider instance,
      Provider<SchedulerProvider> schedulerProvider) {
    instance.schedulerProvider = schedulerProvider.get();
  }

  public static void injectSubscription(
      VehicleUserLocationProvider instance,
      Provider<CompositeSubscription> subscriptionProvider) {
    // Replaces the subscription field with whatever the provider returns. If that is a different
    // object while the location subscription is running, mopUp would clear the new composite
    // instead of the one holding it.
    instance.subscription = subscriptionProvider.get();
  }

  public static void injectCdsDataHub(
      VehicleUserLocationProvider instance,
      Provider<ICdsDataHub> cdsDataHubProvider) {
    instance.cdsDataHub = cdsDataHubProvider.get();
  }
}
