/*
 * Holds the construction rules for the settings screens. Each method takes already-built
 * dependencies and returns a new implementation object behind an interface type, and each Factory
 * class here built on SettingsModule calls exactly one of these methods from its get(). The module
 * has no fields, so results depend only on the arguments and, in two methods, on values read from
 * Resources. Several return types are parameter types of other methods, for example SettingsMenu
 * feeds provideSettingsViewModel and ArrivalScheduleItemFactory feeds provideTimeViewModel.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.apis.gateway.IMapGatewayApi;
import de.torvatec.connected.lib.common.util.version.VersionProvider;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.locale.LocaleSource;
import de.torvatec.connected.lib.formatting.TimeFormatter;
import de.torvatec.connected.lib.location.geocode.LocationFactory;
import de.torvatec.connected.lib.permissions.PermissionsManager;
import de.torvatec.connected.lib.remote_history.backend.HistoryHider;
import de.torvatec.connected.lib.usersession.LogoutReason;
import de.torvatec.connected.lib.usersession.UserSession;
import de.torvatec.connected.lib.settings.adapter.SettingsAdapter;
import de.torvatec.connected.lib.settings.adapters.SettingsAdapterContract;
import de.torvatec.connected.lib.settings.analytics.AnalyticsToggle;
import de.torvatec.connected.lib.settings.menu.SettingsMenu;
import de.torvatec.connected.lib.settings.menu.SettingsMenuImpl;
import de.torvatec.connected.lib.settings.menu.deleteall.DeleteAllDataUseCase;
import de.torvatec.connected.lib.settings.menu.deleteall.DeleteAllDataUseCaseImpl;
import de.torvatec.connected.lib.settings.menu.destinations.LearnedDestinationsUseCase;
import de.torvatec.connected.lib.settings.menu.destinations.LearnedDestinationsUseCaseImpl;
import de.torvatec.connected.lib.settings.destinations.DestinationStore;
import de.torvatec.connected.lib.settings.view_models.SettingsViewModel;
import de.torvatec.connected.lib.settings.view_models.SettingsViewModelImpl;
import de.torvatec.connected.lib.settings.view_models.about.AboutViewModel;
import de.torvatec.connected.lib.settings.view_models.about.AboutViewModelContract;
import de.torvatec.connected.lib.settings.view_models.legal.LegalMenuViewModel;
import de.torvatec.connected.lib.settings.view_models.legal.LegalMenuViewModelImpl;
import de.torvatec.connected.lib.settings.view_models.deletedata.DeleteAllDataViewModel;
import de.torvatec.connected.lib.settings.view_models.deletedata.DeleteAllDataViewModelImpl;
import de.torvatec.connected.lib.settings.view_models.destinations.ArrivalScheduleItemFactory;
import de.torvatec.connected.lib.settings.view_models.destinations.ArrivalScheduleItemFactoryImpl;
import de.torvatec.connected.lib.settings.view_models.destinations.DestinationsViewModel;
import de.torvatec.connected.lib.settings.view_models.destinations.DestinationsViewModelImpl;
import de.torvatec.connected.lib.settings.view_models.destinations.DestinationArrivalsFactory;
import de.torvatec.connected.lib.settings.view_models.destinations.DestinationArrivalsFactoryImpl;
import de.torvatec.connected.lib.settings.view_models.unit_settings.UnitSettingsViewModel;
import de.torvatec.connected.lib.settings.view_models.unit_settings.UnitSettingsViewModelImpl;
import de.torvatec.connected.lib.vehicle.storage.VehicleStore;

/**
 * The class is not final and has only the default constructor, so a subclass can override any
 * provide method. Each factory calls whichever instance it was given.
 */
public class SettingsModule {
  public SettingsMenu provideVehicleSettingsRepository(
      VersionProvider versionProvider,
      Resources resources,
      VehicleStore vehicleStore) {
    // The boolean is read from R.bool.BACKDOOR_IS_ENABLED on each call, so it follows the active
    // resource configuration. Resources.getBoolean throws NotFoundException if the id has no
    // value.
    return new SettingsMenuImpl(
        versionProvider, resources.getBoolean(R.bool.BACKDOOR_IS_ENABLED), vehicleStore);
  }

  public LearnedDestinationsUseCase provideMapSettingsRepository(
      IMapGatewayApi mapGatewayApi,
      UserSession userSession,
      SchedulerProvider schedulerProvider,
      LocationFactory locationFactory,
      DestinationStore destinationStore) {
    return new LearnedDestinationsUseCaseImpl(
        mapGatewayApi, userSession, schedulerProvider, locationFactory, destinationStore);
  }

  public DeleteAllDataUseCase provideGatewaySettingsRepository(
      IGatewayApi gatewayApi,
      UserSession userSession,
      SchedulerProvider schedulerProvider) {
    return new DeleteAllDataUseCaseImpl(gatewayApi, userSession, schedulerProvider);
  }

  public SettingsViewModel provideSettingsViewModel(
      SettingsMenu settingsMenu,
      PermissionsManager permissionsLoader,
      AnalyticsTracker analyticsTracker) {
    // Passes the three arguments through in the same order; no value is read or checked here.
    return new SettingsViewModelImpl(settingsMenu, permissionsLoader, analyticsTracker);
  }

  public SettingsAdapterContract provideSettingsPresenter(
      SettingsViewModel settingsViewModel) {
    // The adapter wraps exactly the view model passed in, so it shares that instance with anyone
    // else holding the same reference.
    return new SettingsAdapter(settingsViewModel);
  }

  public DeleteAllDataViewModel provideRemoteHistoryViewModel(
      DeleteAllDataUseCase useCase,
      HistoryHider historyHider,
      com.jakewharton.rxrelay.Relay<LogoutReason, LogoutReason> resultCallback,
      AnalyticsTracker analyticsTracker, Resources resources) {
    // DeleteAllDataViewModelImpl takes the relay second and the hider third, the reverse of this
    // method's parameters. Keep that swap when editing either signature.
    return new DeleteAllDataViewModelImpl(
        useCase, resultCallback, historyHider, analyticsTracker, resources);
  }

  public LegalMenuViewModel provideUnitsViewModel(
      AnalyticsTracker analyticsTracker, AnalyticsToggle analyticsToggle,
      Resources resources) {
    return new LegalMenuViewModelImpl(analyticsTracker, analyticsToggle, resources);
  }

  public AboutViewModelContract provideAboutViewModel(
      LocaleSource localeSource, Resources resources) {
    // The About view model gets the Resources object itself rather than values read from it here.
    return new AboutViewModel(localeSource, resources);
  }

  /**
   * The second parameter is fully qualified because the simple name LocationFactory in this file
   * already refers to the imported geocode type. This one is the location.trip type.
   */
  public DestinationsViewModel provideLocationViewModel(
      LearnedDestinationsUseCase learnedDestinationsUseCase, de.torvatec.connected.lib.location.trip.LocationFactory locationViewFactory) {

    return new DestinationsViewModelImpl(learnedDestinationsUseCase, locationViewFactory);
  }

  public ArrivalScheduleItemFactory provideDaysOfWeekViewModel(
      TimeFormatter timeFormatter, Resources resources) {
    // The array is read on each call, so its contents and order come from the active resource
    // configuration. ArrivalScheduleItemFactoryImpl receives this array reference directly.
    String[] daysStringArray = resources.getStringArray(R.array.days_of_the_week);
    return new ArrivalScheduleItemFactoryImpl(timeFormatter, daysStringArray);
  }

  public DestinationArrivalsFactory provideTimeViewModel(
      DestinationStore destinationStore, ArrivalScheduleItemFactory arrivalScheduleItemFactory) {
    // The ArrivalScheduleItemFactory parameter has the type that provideDaysOfWeekViewModel
    // returns. The DestinationStore is the same type provideMapSettingsRepository takes.
    return new DestinationArrivalsFactoryImpl(destinationStore, arrivalScheduleItemFactory);
  }

  /**
   * Returns a UnitSettingsViewModel, and ProfileViewModelFactory calls this method by this exact
   * name.
   */
  public UnitSettingsViewModel ProfileViewModel(
      PreferenceStore preferenceStore,
      LocaleSource localeSource) {
    return new UnitSettingsViewModelImpl(preferenceStore, localeSource);
  }
}
