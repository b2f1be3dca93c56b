package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;
import de.torvatec.connected.lib.location.trip.LocationFactory;
import de.torvatec.connected.lib.settings.menu.destinations.LearnedDestinationsUseCase;
import de.torvatec.connected.lib.settings.view_models.destinations.DestinationsViewModel;
import javax.inject.Provider;

/**
 * Every get() builds a new LocationViewModel. The use case it receives is a new one or a shared
 * one depending on repositoryProvider.
 */
public final class LocationViewModelFactory implements Factory<DestinationsViewModel> {
  private final SettingsModule module;
  private final Provider<LearnedDestinationsUseCase> repositoryProvider;
  private final Provider<LocationFactory> locationProvider;

  @Override
  public DestinationsViewModel get() {
    return createLocationViewModel();
  }

  public LocationViewModelFactory(SettingsModule module,
      Provider<LearnedDestinationsUseCase> repositoryProvider,
      Provider<LocationFactory> locationProvider) {
    // These are assertion-only null checks. With assertions off, a null provider shows up later as
    // a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
  }

  public DestinationsViewModel createLocationViewModel() {
    // locationProvider supplies the LocationViewFactory. A null returned by the module is turned
    // into a NullPointerException carrying this message.
    return checkNotNull(module.provideLocationViewModel(
        repositoryProvider.get(),
        locationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DestinationsViewModel> create(
      SettingsModule module,
      Provider<LearnedDestinationsUseCase> repositoryProvider,
      Provider<LocationFactory> locationProvider) {
    return new LocationViewModelFactory(
        module,
        repositoryProvider,
        locationProvider);
  }
}
