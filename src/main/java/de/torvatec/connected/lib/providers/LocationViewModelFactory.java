/*
 * Delegates construction of a DestinationsViewModel to SettingsModule.provideLocationViewModel,
 * feeding it a LearnedDestinationsUseCase and a LocationFactory taken from the two stored
 * providers. The LocationFactory here is the one in the location.trip package, not the geocode one
 * that MapSettingsRepositoryFactory injects. Importing the other one would not compile against the
 * module's signature.
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;
import de.torvatec.connected.lib.location.trip.LocationFactory;
import de.torvatec.connected.lib.settings.menu.destinations.LearnedDestinationsUseCase;
import de.torvatec.connected.lib.settings.view_models.destinations.DestinationsViewModel;
import javax.inject.Provider;

/**
 * Every get() builds a new LocationViewModel. The use case it receives is a new one or a shared
 * one depending on learnedDestinationsUseCaseProvider.
 */
public final class LocationViewModelFactory implements Factory<DestinationsViewModel> {
  private final SettingsModule module;
  private final Provider<LearnedDestinationsUseCase> learnedDestinationsUseCaseProvider;
  private final Provider<LocationFactory> locationFactoryProvider;

  @Override
  public DestinationsViewModel get() {
    return createLocationViewModel();
  }

  public LocationViewModelFactory(SettingsModule module,
      Provider<LearnedDestinationsUseCase> learnedDestinationsUseCaseProvider,
      Provider<LocationFactory> locationFactoryProvider) {
    // These guards work only when assertions are enabled. Otherwise a null provider is stored and
    // surfaces at the first get().
    assert module != null;
    this.module = module;
    assert learnedDestinationsUseCaseProvider != null;
    this.learnedDestinationsUseCaseProvider = learnedDestinationsUseCaseProvider;
    assert locationFactoryProvider != null;
    this.locationFactoryProvider = locationFactoryProvider;
  }

  /**
   * The providers are resolved left to right before the module runs, matching its parameter order
   * of use case, then location factory.
   */
  public DestinationsViewModel createLocationViewModel() {
    // A null returned by the module is turned into a NullPointerException carrying this message.
    return checkNotNull(module.provideLocationViewModel(
        learnedDestinationsUseCaseProvider.get(),
        locationFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut to the constructor with identical argument order.
   */
  public static Factory<DestinationsViewModel> create(
      SettingsModule module,
      Provider<LearnedDestinationsUseCase> learnedDestinationsUseCaseProvider,
      Provider<LocationFactory> locationFactoryProvider) {
    return new LocationViewModelFactory(
        module,
        learnedDestinationsUseCaseProvider,
        locationFactoryProvider);
  }
}
