package de.torvatec.connected.lib.service_appointment.views;

import javax.inject.Provider;

import dagger.MembersInjector;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.intent.IntentFactory;
import de.torvatec.connected.lib.service_appointment.presenter.ScreenFactory;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;
import rx.subscriptions.CompositeSubscription;

/**
 * Each provider supplies the type in its generic parameter, whatever its name says. For example,
 * imageLoaderProvider yields an AlertDialogConfigFactory for dialogHelper.
 */
public final class ScheduleServiceFragmentMembersInjector implements MembersInjector<ScheduleServiceFragment> {
  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  private final Provider<AlertDialogConfigFactory> imageLoaderProvider;

  private final Provider<ScreenFactory> viewModelProvider;

  private final Provider<IntentFactory> vehicleProvider;

  private final Provider<VehicleRepository> vehicleServiceProvider;

  public ScheduleServiceFragmentMembersInjector(
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<AlertDialogConfigFactory> imageLoaderProvider,
      Provider<ScreenFactory> viewModelProvider,
      Provider<IntentFactory> vehicleProvider,
      Provider<VehicleRepository> vehicleServiceProvider) {
    // These asserts only run when assertions are enabled, so a null provider may otherwise surface
    // later, in injectMembers.
    assert compositeSubscriptionProvider != null;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert vehicleProvider != null;
    this.vehicleProvider = vehicleProvider;
    assert vehicleServiceProvider != null;
    this.vehicleServiceProvider = vehicleServiceProvider;
  }

  public static MembersInjector<ScheduleServiceFragment> create(
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<AlertDialogConfigFactory> imageLoaderProvider,
      Provider<ScreenFactory> viewModelProvider,
      Provider<IntentFactory> vehicleProvider,
      Provider<VehicleRepository> vehicleServiceProvider) {
    return new ScheduleServiceFragmentMembersInjector(
        compositeSubscriptionProvider,
        imageLoaderProvider,
        viewModelProvider,
        vehicleProvider,
        vehicleServiceProvider);
  }

  @Override
  public void injectMembers(ScheduleServiceFragment instance) {
    // A null fragment is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every field is fetched fresh from its provider on each injection, so repeated injection may
    // replace earlier instances.
    instance.subscriptions = compositeSubscriptionProvider.get();
    instance.dialogHelper = imageLoaderProvider.get();
    instance.presenterFactory = viewModelProvider.get();
    instance.phoneIntentProvider = vehicleProvider.get();
    instance.vehicleService = vehicleServiceProvider.get();
  }
}
