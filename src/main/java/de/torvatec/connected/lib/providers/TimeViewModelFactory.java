/*
 * Produces DestinationArrivalsFactory objects. On each get(), it resolves a DestinationStore and
 * an ArrivalScheduleItemFactory and hands them to SettingsModule.provideTimeViewModel, which
 * combines them in a DestinationArrivalsFactoryImpl. The ArrivalScheduleItemFactory is the type
 * that DaysOfWeekViewModelFactory produces.
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;
import de.torvatec.connected.lib.settings.destinations.DestinationStore;
import de.torvatec.connected.lib.settings.view_models.destinations.ArrivalScheduleItemFactory;
import de.torvatec.connected.lib.settings.view_models.destinations.DestinationArrivalsFactory;
import javax.inject.Provider;

public final class TimeViewModelFactory implements Factory<DestinationArrivalsFactory> {
  private final SettingsModule module;
  private final Provider<DestinationStore> destinationStoreProvider;
  /**
   * Provider of ArrivalScheduleItemFactory; the module builds that object from the
   * days_of_the_week string array.
   */
  private final Provider<ArrivalScheduleItemFactory> daysProvider;

  @Override
  public DestinationArrivalsFactory get() {
    return createTimeViewModel();
  }

  public TimeViewModelFactory(SettingsModule module,
      Provider<DestinationStore> destinationStoreProvider,
      Provider<ArrivalScheduleItemFactory> daysProvider) {
    // These are assertion checks only. With assertions disabled, a null is stored and fails later.
    assert module != null;
    this.module = module;
    assert destinationStoreProvider != null;
    this.destinationStoreProvider = destinationStoreProvider;
    assert daysProvider != null;
    this.daysProvider = daysProvider;
  }

  /**
   * Both providers are asked afresh on each call, so no DestinationArrivalsFactory is reused here.
   */
  public DestinationArrivalsFactory createTimeViewModel() {
    // A null result from the module throws with this message.
    return checkNotNull(module.provideTimeViewModel(
        destinationStoreProvider.get(),
        daysProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DestinationArrivalsFactory> create(
      SettingsModule module,
      Provider<DestinationStore> destinationStoreProvider,
      Provider<ArrivalScheduleItemFactory> daysProvider) {
    return new TimeViewModelFactory(
        module,
        destinationStoreProvider,
        daysProvider);
  }
}
