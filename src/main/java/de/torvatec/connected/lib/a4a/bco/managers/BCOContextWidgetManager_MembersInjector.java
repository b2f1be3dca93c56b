/*
 * Fills the injectable fields of a BCOContextWidgetManager from sixteen javax.inject providers
 * under Dagger's MembersInjector contract. The providers are handed in once, through create or the
 * constructor, and stored in final fields. injectMembers later takes one value from each provider
 * and writes it straight into the manager's fields, so those fields must stay visible to this
 * package under the names used here. The static inject methods do the same for a single field, so
 * a caller can set or replace one dependency without the full pass.
 */
package de.torvatec.connected.lib.a4a.bco.managers;

import dagger.MembersInjector;

import de.torvatec.connected.lib.a4a.bco.rendering.helpers.IBCOBitmapHelper;
import de.torvatec.connected.lib.a4a.bco.rendering.models.context.IBCOContextWidgetDataFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.models.participants.IBCOParticipantsWidgetDataFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.models.traffic.IBCOTrafficInfoFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.models.traffic.IBCOTrafficRequestFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.models.traffic.IBCOTrafficWidgetDataFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.models.weather.IBCOWeatherWidgetDataFactory;
import de.torvatec.connected.lib.a4a.cds.ICdsMetaService;
import de.torvatec.connected.lib.a4a.common.location.IVehicleUserLocationProvider;
import de.torvatec.connected.lib.apis.gateway.IMapGatewayApi;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.time.DateTimeFormatter;
import de.torvatec.connected.lib.location.source.LocationRegionProvider;
import de.torvatec.connected.lib.distance.DistanceFormatter;
import de.torvatec.connected.lib.temperature.TemperatureConverter;

import javax.inject.Provider;

/**
 * Every provider field is final and set only in the constructor, so one injector can serve any
 * number of manager instances.
 */
public final class BCOContextWidgetManager_MembersInjector implements MembersInjector<BCOContextWidgetManager> {
  /**
   * Supplies the rx CompositeSubscription for the manager's subscription field. get() is called
   * again on every injection, so whether managers share one subscription depends on how this
   * provider is bound.
   */
  private final Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider;

  private final Provider<IMapGatewayApi> gatewayApiProvider;

  private final Provider<IVehicleUserLocationProvider> vehicleUserLocationProvider;

  private final Provider<IBCOWeatherWidgetDataFactory> weatherWidgetDataFactoryProvider;

  private final Provider<IBCOTrafficWidgetDataFactory> trafficWidgetDataFactoryProvider;

  private final Provider<IBCOParticipantsWidgetDataFactory> participantsWidgetDataFactoryProvider;

  private final Provider<IBCOContextWidgetDataFactory> contextWidgetDataFactoryProvider;

  private final Provider<IBCOTrafficInfoFactory> trafficInfoFactoryProvider;

  private final Provider<IBCOTrafficRequestFactory> trafficRequestFactoryProvider;

  private final Provider<TemperatureConverter> temperatureConverterProvider;

  /**
   * Typed as DateTimeFormatter although it is named after string date utils. It feeds the
   * manager's stringDateUtils field, so trace it by this name, not by its type.
   */
  private final Provider<DateTimeFormatter> stringDateUtilsProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Provides a DistanceFormatter for the manager's distanceConverter field; as with the date
   * formatter above, the name and the type differ.
   */
  private final Provider<DistanceFormatter> distanceConverterProvider;

  /**
   * Provides a LocationRegionProvider for the manager's userLocationProvider field, which is
   * separate from the vehicle user location provider stored earlier.
   */
  private final Provider<LocationRegionProvider> userLocationProvider;

  private final Provider<IBCOBitmapHelper> bitmapHelperProvider;

  private final Provider<ICdsMetaService> cdsMetaServiceProvider;

  /**
   * Takes the sixteen providers in a fixed order that create and injectMembers mirror. Each
   * parameter has a different generic type, so passing them in the wrong order fails to compile
   * instead of mixing up dependencies.
   */
  public BCOContextWidgetManager_MembersInjector(Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider, Provider<IMapGatewayApi> gatewayApiProvider, Provider<IVehicleUserLocationProvider> vehicleUserLocationProvider, Provider<IBCOWeatherWidgetDataFactory> weatherWidgetDataFactoryProvider, Provider<IBCOTrafficWidgetDataFactory> trafficWidgetDataFactoryProvider, Provider<IBCOParticipantsWidgetDataFactory> participantsWidgetDataFactoryProvider, Provider<IBCOContextWidgetDataFactory> contextWidgetDataFactoryProvider, Provider<IBCOTrafficInfoFactory> trafficInfoFactoryProvider, Provider<IBCOTrafficRequestFactory> trafficRequestFactoryProvider, Provider<TemperatureConverter> temperatureConverterProvider, Provider<DateTimeFormatter> stringDateUtilsProvider, Provider<SchedulerProvider> schedulerProvider, Provider<DistanceFormatter> distanceConverterProvider, Provider<LocationRegionProvider> userLocationProvider, Provider<IBCOBitmapHelper> bitmapHelperProvider, Provider<ICdsMetaService> cdsMetaServiceProvider) {  
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored without complaint and shows up as a NullPointerException only when injectMembers
    // calls get() on it.
    assert subscriptionProvider != null;
    this.subscriptionProvider = subscriptionProvider;
    assert gatewayApiProvider != null;
    this.gatewayApiProvider = gatewayApiProvider;
    assert vehicleUserLocationProvider != null;
    this.vehicleUserLocationProvider = vehicleUserLocationProvider;
    assert weatherWidgetDataFactoryProvider != null;
    this.weatherWidgetDataFactoryProvider = weatherWidgetDataFactoryProvider;
    assert trafficWidgetDataFactoryProvider != null;
    this.trafficWidgetDataFactoryProvider = trafficWidgetDataFactoryProvider;
    assert participantsWidgetDataFactoryProvider != null;
    this.participantsWidgetDataFactoryProvider = participantsWidgetDataFactoryProvider;
    assert contextWidgetDataFactoryProvider != null;
    this.contextWidgetDataFactoryProvider = contextWidgetDataFactoryProvider;
    assert trafficInfoFactoryProvider != null;
    this.trafficInfoFactoryProvider = trafficInfoFactoryProvider;
    assert trafficRequestFactoryProvider != null;
    this.trafficRequestFactoryProvider = trafficRequestFactoryProvider;
    assert temperatureConverterProvider != null;
    this.temperatureConverterProvider = temperatureConverterProvider;
    assert stringDateUtilsProvider != null;
    this.stringDateUtilsProvider = stringDateUtilsProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert distanceConverterProvider != null;
    this.distanceConverterProvider = distanceConverterProvider;
    assert userLocationProvider != null;
    this.userLocationProvider = userLocationProvider;
    assert bitmapHelperProvider != null;
    this.bitmapHelperProvider = bitmapHelperProvider;
    assert cdsMetaServiceProvider != null;
    this.cdsMetaServiceProvider = cdsMetaServiceProvider;
  }

  /**
   * Static factory that returns the injector through the MembersInjector interface. It forwards
   * its arguments unchanged, so its parameter list must stay in step with the constructor's.
   */
  public static MembersInjector<BCOContextWidgetManager> create(Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider, Provider<IMapGatewayApi> gatewayApiProvider, Provider<IVehicleUserLocationProvider> vehicleUserLocationProvider, Provider<IBCOWeatherWidgetDataFactory> weatherWidgetDataFactoryProvider, Provider<IBCOTrafficWidgetDataFactory> trafficWidgetDataFactoryProvider, Provider<IBCOParticipantsWidgetDataFactory> participantsWidgetDataFactoryProvider, Provider<IBCOContextWidgetDataFactory> contextWidgetDataFactoryProvider, Provider<IBCOTrafficInfoFactory> trafficInfoFactoryProvider, Provider<IBCOTrafficRequestFactory> trafficRequestFactoryProvider, Provider<TemperatureConverter> temperatureConverterProvider, Provider<DateTimeFormatter> stringDateUtilsProvider, Provider<SchedulerProvider> schedulerProvider, Provider<DistanceFormatter> distanceConverterProvider, Provider<LocationRegionProvider> userLocationProvider, Provider<IBCOBitmapHelper> bitmapHelperProvider, Provider<ICdsMetaService> cdsMetaServiceProvider) {  
      return new BCOContextWidgetManager_MembersInjector(subscriptionProvider, gatewayApiProvider, vehicleUserLocationProvider, weatherWidgetDataFactoryProvider, trafficWidgetDataFactoryProvider, participantsWidgetDataFactoryProvider, contextWidgetDataFactoryProvider, trafficInfoFactoryProvider, trafficRequestFactoryProvider, temperatureConverterProvider, stringDateUtilsProvider, schedulerProvider, distanceConverterProvider, userLocationProvider, bitmapHelperProvider, cdsMetaServiceProvider);
  }

  /**
   * Performs the full injection: it rejects a null instance first, then assigns all sixteen fields
   * in declaration order, calling get() once per provider for this instance.
   */
  @Override
  public void injectMembers(BCOContextWidgetManager instance) {
    // The explicit check gives a descriptive message before any provider is touched, so no get()
    // is spent on a call that cannot succeed.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If a provider's get() throws, the fields assigned before it keep their new values and the
    // fields after it keep their old ones, leaving the manager partly injected.
    instance.subscription = subscriptionProvider.get();
    instance.gatewayApi = gatewayApiProvider.get();
    instance.vehicleUserLocationProvider = vehicleUserLocationProvider.get();
    instance.weatherWidgetDataFactory = weatherWidgetDataFactoryProvider.get();
    instance.trafficWidgetDataFactory = trafficWidgetDataFactoryProvider.get();
    instance.participantsWidgetDataFactory = participantsWidgetDataFactoryProvider.get();
    instance.contextWidgetDataFactory = contextWidgetDataFactoryProvider.get();
    instance.trafficInfoFactory = trafficInfoFactoryProvider.get();
    instance.trafficRequestFactory = trafficRequestFactoryProvider.get();
    instance.temperatureConverter = temperatureConverterProvider.get();
    instance.stringDateUtils = stringDateUtilsProvider.get();
    // The manager field and this injector's field share the name schedulerProvider. The right-hand
    // side is the injector's provider, and the left side receives the SchedulerProvider value it
    // returns.
    instance.schedulerProvider = schedulerProvider.get();
    instance.distanceConverter = distanceConverterProvider.get();
    // Writes the LocationRegionProvider value into userLocationProvider, a different dependency
    // from the vehicleUserLocationProvider set above.
    instance.userLocationProvider = userLocationProvider.get();
    instance.bitmapHelper = bitmapHelperProvider.get();
    // cdsMetaService is the last field written. A new manager dependency is injected only if it is
    // added here as well as to the constructor, create and a matching static method.
    instance.cdsMetaService = cdsMetaServiceProvider.get();
  }

  /**
   * Single-field variant that reads one value from the given provider and assigns it, with no
   * injector instance involved. Unlike injectMembers, it does no null check of its own on
   * instance.
   */
  public static void injectSubscription(BCOContextWidgetManager instance, Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider) {
    instance.subscription = subscriptionProvider.get();
  }

  /**
   * Sets only gatewayApi and leaves the other fields as they are. Calling these methods one by one
   * gives the same result as injectMembers only if all sixteen are called.
   */
  public static void injectGatewayApi(BCOContextWidgetManager instance, Provider<IMapGatewayApi> gatewayApiProvider) {
    instance.gatewayApi = gatewayApiProvider.get();
  }

  public static void injectVehicleUserLocationProvider(BCOContextWidgetManager instance, Provider<IVehicleUserLocationProvider> vehicleUserLocationProvider) {
    instance.vehicleUserLocationProvider = vehicleUserLocationProvider.get();
  }

  public static void injectWeatherWidgetDataFactory(BCOContextWidgetManager instance, Provider<IBCOWeatherWidgetDataFactory> weatherWidgetDataFactoryProvider) {
    instance.weatherWidgetDataFactory = weatherWidgetDataFactoryProvider.get();
  }

  public static void injectTrafficWidgetDataFactory(BCOContextWidgetManager instance, Provider<IBCOTrafficWidgetDataFactory> trafficWidgetDataFactoryProvider) {
    instance.trafficWidgetDataFactory = trafficWidgetDataFactoryProvider.get();
  }

  public static void injectParticipantsWidgetDataFactory(BCOContextWidgetManager instance, Provider<IBCOParticipantsWidgetDataFactory> participantsWidgetDataFactoryProvider) {
    instance.participantsWidgetDataFactory = participantsWidgetDataFactoryProvider.get();
  }

  public static void injectContextWidgetDataFactory(BCOContextWidgetManager instance, Provider<IBCOContextWidgetDataFactory> contextWidgetDataFactoryProvider) {
    instance.contextWidgetDataFactory = contextWidgetDataFactoryProvider.get();
  }

  public static void injectTrafficInfoFactory(BCOContextWidgetManager instance, Provider<IBCOTrafficInfoFactory> trafficInfoFactoryProvider) {
    instance.trafficInfoFactory = trafficInfoFactoryProvider.get();
  }

  public static void injectTrafficRequestFactory(BCOContextWidgetManager instance, Provider<IBCOTrafficRequestFactory> trafficRequestFactoryProvider) {
    instance.trafficRequestFactory = trafficRequestFactoryProvider.get();
  }

  public static void injectTemperatureConverter(BCOContextWidgetManager instance, Provider<TemperatureConverter> temperatureConverterProvider) {
    instance.temperatureConverter = temperatureConverterProvider.get();
  }

  /**
   * As with the provider field of the same name, this parameter delivers a DateTimeFormatter
   * despite the field's name.
   */
  public static void injectStringDateUtils(BCOContextWidgetManager instance, Provider<DateTimeFormatter> stringDateUtilsProvider) {
    instance.stringDateUtils = stringDateUtilsProvider.get();
  }

  /**
   * The parameter is the provider. The manager's schedulerProvider field receives the
   * SchedulerProvider that it returns, not the provider itself.
   */
  public static void injectSchedulerProvider(BCOContextWidgetManager instance, Provider<SchedulerProvider> schedulerProvider) {
    instance.schedulerProvider = schedulerProvider.get();
  }

  public static void injectDistanceConverter(BCOContextWidgetManager instance, Provider<DistanceFormatter> distanceConverterProvider) {
    instance.distanceConverter = distanceConverterProvider.get();
  }

  /**
   * Assigns a LocationRegionProvider, not an IVehicleUserLocationProvider; the two location fields
   * are set by separate methods.
   */
  public static void injectUserLocationProvider(BCOContextWidgetManager instance, Provider<LocationRegionProvider> userLocationProvider) {
    instance.userLocationProvider = userLocationProvider.get();
  }

  public static void injectBitmapHelper(BCOContextWidgetManager instance, Provider<IBCOBitmapHelper> bitmapHelperProvider) {
    instance.bitmapHelper = bitmapHelperProvider.get();
  }

  /**
   * Last of the static setters. There is one for each of the sixteen injected fields, and each
   * follows the same read-then-assign pattern.
   */
  public static void injectCdsMetaService(BCOContextWidgetManager instance, Provider<ICdsMetaService> cdsMetaServiceProvider) {
    instance.cdsMetaService = cdsMetaServiceProvider.get();
  }
}
