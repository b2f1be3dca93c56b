/*
 * Supplies a ValueFormatter by calling the static RemoteStatusModule.createStatusController. That
 * method builds a ConsumptionFormatter from resources, distance and time formatters, a duration
 * splitter, a fuel economy converter, a locale source and a preference store. Because it is
 * static, this factory keeps no module field and takes only the seven providers. Every get()
 * resolves all seven again in parameter order and produces a new formatter.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.distance.DistanceFormatter;
import de.torvatec.connected.lib.formatting.DurationSplitter;
import de.torvatec.connected.lib.formatting.TimeFormatter;
import de.torvatec.connected.lib.fuel.FuelEconomyConverter;
import de.torvatec.connected.lib.locale.LocaleSource;
import de.torvatec.connected.lib.remote_status.util.ValueFormatter;
import javax.inject.Provider;

public final class RemoteStatusProviderFactory
  implements Factory<ValueFormatter>
{
  /**
   * Field order matches the argument order of createStatusController and of the constructor, and
   * create() reads them in this order.
   */
  private final Provider<Resources> resources;
  private final Provider<DistanceFormatter> distanceFormatter;
  private final Provider<TimeFormatter> timeFormatter;
  private final Provider<DurationSplitter> durationSplitter;
  private final Provider<FuelEconomyConverter> fuelEconomyConverter;
  private final Provider<LocaleSource> localeSource;
  private final Provider<PreferenceStore> preferenceStore;
  
  @Override
  public ValueFormatter get()
  {
    return create();
  }
  
  public RemoteStatusProviderFactory(Provider<Resources> resources, Provider<DistanceFormatter> distanceFormatter, Provider<TimeFormatter> timeFormatter, Provider<DurationSplitter> durationSplitter, Provider<FuelEconomyConverter> fuelEconomyConverter, Provider<LocaleSource> localeSource, Provider<PreferenceStore> preferenceStore)
  {
    // These checks exist only with assertions enabled; in a normal run a null provider passes and
    // fails at the first create() with a NullPointerException from calling get() on it.
    assert (resources != null);
    this.resources = resources;
    assert (distanceFormatter != null);
    this.distanceFormatter = distanceFormatter;
    assert (timeFormatter != null);
    this.timeFormatter = timeFormatter;
    assert (durationSplitter != null);
    this.durationSplitter = durationSplitter;
    assert (fuelEconomyConverter != null);
    this.fuelEconomyConverter = fuelEconomyConverter;
    assert (localeSource != null);
    this.localeSource = localeSource;
    assert (preferenceStore != null);
    this.preferenceStore = preferenceStore;
  }
  
  public ValueFormatter create()
  {
    // checkNotNull cannot trip for the shown module method, since it returns a newly constructed
    // ConsumptionFormatter, but it still runs on every call.
    return Preconditions.checkNotNull(
      RemoteStatusModule.createStatusController(this.resources
      .get(), this.distanceFormatter
      .get(), this.timeFormatter
      .get(), this.durationSplitter
      .get(), this.fuelEconomyConverter
      .get(), this.localeSource
      .get(), this.preferenceStore
      .get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<ValueFormatter> create(Provider<Resources> resources, Provider<DistanceFormatter> distanceFormatter, Provider<TimeFormatter> timeFormatter, Provider<DurationSplitter> durationSplitter, Provider<FuelEconomyConverter> fuelEconomyConverter, Provider<LocaleSource> localeSource, Provider<PreferenceStore> preferenceStore)
  {
    return new RemoteStatusProviderFactory(resources, distanceFormatter, timeFormatter, durationSplitter, fuelEconomyConverter, localeSource, preferenceStore);
  }
}
