/*
 * Holds the construction rules for the remote-status helpers. It builds a StatusItemFactory as the
 * item creator and a WarningListFilter on resources and that creator. It builds a
 * ConsumptionFormatter from distance, time, duration, fuel-economy, locale and preference helpers,
 * and a LastTripStatisticService over the vehicle store and remote service. Every method builds a
 * new object per call from the arguments passed straight in, so sharing is up to the callers;
 * RemoteStatusStateFactory, RemoteStatusPresenterFactory, RemoteStatusProviderFactory and
 * VehicleStatusFactory call these methods.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.distance.DistanceFormatter;
import de.torvatec.connected.lib.formatting.DurationSplitter;
import de.torvatec.connected.lib.formatting.TimeFormatter;
import de.torvatec.connected.lib.fuel.FuelEconomyConverter;
import de.torvatec.connected.lib.locale.LocaleSource;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.d.EventBus;
import de.torvatec.connected.lib.remote.RemoteService;
import de.torvatec.connected.lib.remote_status.util.ConsumptionFormatter;
import de.torvatec.connected.lib.remote_status.util.StatusItemCreator;
import de.torvatec.connected.lib.remote_status.util.StatusItemFactory;
import de.torvatec.connected.lib.remote_status.util.ValueFormatter;
import de.torvatec.connected.lib.remote_status.util.WarningListFilter;
import de.torvatec.connected.lib.remote_status.util.WarningRules;
import de.torvatec.connected.lib.vehicle.services.LastTripStatisticService;
import de.torvatec.connected.lib.vehicle.services.ServiceStatusProvider;
import de.torvatec.connected.lib.vehicle.storage.VehicleStore;

public class RemoteStatusModule
{
  /**
   * Takes no inputs, so every call gives an independent StatusItemFactory.
   */
  public StatusItemCreator createStatusModel()
  {
    return new StatusItemFactory();
  }
  
  public WarningRules createStatusPresenter(Resources resources, StatusItemCreator factory)
  {
    return new WarningListFilter(resources, factory);
  }
  
  /**
   * Static, unlike its siblings, so RemoteStatusProviderFactory calls it without a module
   * instance.
   */
  public static ValueFormatter createStatusController(Resources resources, DistanceFormatter distanceFormatter, TimeFormatter timeFormatter, DurationSplitter durationSplitter, FuelEconomyConverter fuelEconomyConverter, LocaleSource localeSource, PreferenceStore preferenceStore)
  {
    return new ConsumptionFormatter(resources, distanceFormatter, timeFormatter, durationSplitter, fuelEconomyConverter, localeSource, preferenceStore);
  }
  
  public ServiceStatusProvider createVehicleService(VehicleStore store, RemoteService remoteService, SchedulerProvider schedulerProvider, EventBus eventBus)
  {
    return new LastTripStatisticService(store, remoteService, schedulerProvider, eventBus);
  }
}
