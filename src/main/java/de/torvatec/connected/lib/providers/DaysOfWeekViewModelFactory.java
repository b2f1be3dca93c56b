/*
 * Adapts SettingsModule.provideDaysOfWeekViewModel to Dagger's Factory interface. The constructor
 * or create() stores the module with a TimeFormatter provider and a Resources provider. Each get()
 * resolves both and hands them to the module, which returns an ArrivalScheduleItemFactory.
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.res.Resources;

import dagger.internal.Factory;
import de.torvatec.connected.lib.formatting.TimeFormatter;
import de.torvatec.connected.lib.settings.view_models.destinations.ArrivalScheduleItemFactory;
import javax.inject.Provider;

public final class DaysOfWeekViewModelFactory implements Factory<ArrivalScheduleItemFactory> {
  private final SettingsModule module;
  private final Provider<TimeFormatter> timeFormatterProvider;
  private final Provider<Resources> resourcesProvider;

  @Override
  public ArrivalScheduleItemFactory get() {
    return createDaysOfWeekViewModel();
  }

  public DaysOfWeekViewModelFactory(SettingsModule module,
      Provider<TimeFormatter> timeFormatterProvider,
      Provider<Resources> resourcesProvider) {
    assert module != null;
    this.module = module;
    assert timeFormatterProvider != null;
    this.timeFormatterProvider = timeFormatterProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * No instance is kept, so every call builds a new ArrivalScheduleItemFactory. The module reads
   * its string array from whatever Resources the provider yields at that moment.
   */
  public ArrivalScheduleItemFactory createDaysOfWeekViewModel() {
    // A null result from the module becomes
    // a NullPointerException with this message.
    return checkNotNull(module.provideDaysOfWeekViewModel(
        timeFormatterProvider.get(),
        resourcesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor, typed as the Factory interface.
   */
  public static Factory<ArrivalScheduleItemFactory> create(
      SettingsModule module,
      Provider<TimeFormatter> timeFormatterProvider,
      Provider<Resources> resourcesProvider) {
    return new DaysOfWeekViewModelFactory(
        module,
        timeFormatterProvider,
        resourcesProvider);
  }
}
