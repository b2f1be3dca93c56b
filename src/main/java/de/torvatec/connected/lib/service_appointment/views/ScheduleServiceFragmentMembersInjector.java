/*
 * Dagger injector for ScheduleServiceFragment that holds five Providers. On injectMembers it pulls
 * one instance from each provider and writes it into the matching field of the fragment. create
 * only forwards its arguments to the constructor, so either can be used to build the injector.
 */
package de.torvatec.connected.lib.service_appointment.views;

import javax.inject.Provider;

import dagger.MembersInjector;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.intent.IntentFactory;
import de.torvatec.connected.lib.service_appointment.presenter.ScreenFactory;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;
import rx.subscriptions.CompositeSubscription;

public final class ScheduleServiceFragmentMembersInjector implements MembersInjector<ScheduleServiceFragment> {
  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  /**
   * Each provider is named after the fragment field it fills, not after its type. This one fills
   * dialogHelper with an AlertDialogConfigFactory.
   */
  private final Provider<AlertDialogConfigFactory> dialogHelperProvider;

  private final Provider<ScreenFactory> presenterFactoryProvider;

  private final Provider<IntentFactory> phoneIntentProviderProvider;

  private final Provider<VehicleRepository> vehicleServiceProvider;

  public ScheduleServiceFragmentMembersInjector(
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<AlertDialogConfigFactory> dialogHelperProvider,
      Provider<ScreenFactory> presenterFactoryProvider,
      Provider<IntentFactory> phoneIntentProviderProvider,
      Provider<VehicleRepository> vehicleServiceProvider) {
    // The asserts run only when Java assertions are enabled. Without them, a null provider is
    // accepted here and only shows up as a NullPointerException when injectMembers calls get on
    // it.
    assert compositeSubscriptionProvider != null;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    assert dialogHelperProvider != null;
    this.dialogHelperProvider = dialogHelperProvider;
    assert presenterFactoryProvider != null;
    this.presenterFactoryProvider = presenterFactoryProvider;
    assert phoneIntentProviderProvider != null;
    this.phoneIntentProviderProvider = phoneIntentProviderProvider;
    assert vehicleServiceProvider != null;
    this.vehicleServiceProvider = vehicleServiceProvider;
  }

  public static MembersInjector<ScheduleServiceFragment> create(
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<AlertDialogConfigFactory> dialogHelperProvider,
      Provider<ScreenFactory> presenterFactoryProvider,
      Provider<IntentFactory> phoneIntentProviderProvider,
      Provider<VehicleRepository> vehicleServiceProvider) {
    return new ScheduleServiceFragmentMembersInjector(
        compositeSubscriptionProvider,
        dialogHelperProvider,
        presenterFactoryProvider,
        phoneIntentProviderProvider,
        vehicleServiceProvider);
  }

  @Override
  public void injectMembers(ScheduleServiceFragment instance) {
    // A null fragment is refused before any provider's get is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called again on every injection. Whether repeated injections share instances depends
    // on each provider's scope, not on this class.
    instance.subscriptions = compositeSubscriptionProvider.get();
    instance.dialogHelper = dialogHelperProvider.get();
    instance.presenterFactory = presenterFactoryProvider.get();
    instance.phoneIntentProvider = phoneIntentProviderProvider.get();
    instance.vehicleService = vehicleServiceProvider.get();
  }
}
