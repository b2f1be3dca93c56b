package de.torvatec.connected.lib.providers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.apis.gateway.IMapGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.sync.request.SyncRequestCreator;
import de.torvatec.connected.lib.apis.gateway.models.sync.request.SyncRequestFactory;
import de.torvatec.connected.lib.apis.gateway.models.sync.device.location.LocationSyncRequestCreator;
import de.torvatec.connected.lib.apis.gateway.models.sync.device.location.LocationSyncRequestFactory;
import de.torvatec.connected.lib.apis.gateway.models.sync.device.trip.TripSyncRequestCreator;
import de.torvatec.connected.lib.apis.gateway.models.sync.device.trip.TripSyncRequestFactory;
import de.torvatec.connected.lib.calendar.device.DeviceCalendarSource;
import de.torvatec.connected.lib.calendar.repository.CalendarRepository;
import de.torvatec.connected.lib.calendar.sync.CalendarSyncHandler;
import de.torvatec.connected.lib.calendar.sync.CalendarSyncHandlerImpl;
import de.torvatec.connected.lib.common.util.calendar.CalendarProvider;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.e.LoginStatus;
import de.torvatec.connected.lib.commute.CommuteSettings;
import de.torvatec.connected.lib.config.AppConfig;
import de.torvatec.connected.lib.driver_sync.api.DriverSyncApi;
import de.torvatec.connected.lib.driver_sync.api.DriverSyncApiImpl;
import de.torvatec.connected.lib.driver_sync.background_sync.BackgroundSyncAlarmReceiver;
import de.torvatec.connected.lib.driver_sync.background_sync.BackgroundSyncScheduler;
import de.torvatec.connected.lib.driver_sync.background_sync.BackgroundSyncSchedulerImpl;
import de.torvatec.connected.lib.driver_sync.local.LocalDriverSyncApi;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncServiceImpl;
import de.torvatec.connected.lib.location.geocode.LocationFactory;
import de.torvatec.connected.lib.location.geocode.LocationRepository;
import de.torvatec.connected.lib.push_notifications.service.GcmPushNotificationService;
import de.torvatec.connected.lib.push_notifications.service.NoOpPushNotificationService;
import de.torvatec.connected.lib.push_notifications.service.PushNotificationService;
import de.torvatec.connected.lib.push_notifications.token.PushNotificationTokenStore;
import de.torvatec.connected.lib.session.management.SessionManager;
import de.torvatec.connected.lib.trips.model.TripFactory;
import de.torvatec.connected.lib.trips.model.TripRepository;

/**
 * Static provider methods for sync, calendar and push wiring. Each call constructs a new object,
 * so any sharing has to come from scoping around the factories that call these methods.
 */
public class ServiceModule {

  /**
   * With request code 0 and an explicit intent to BackgroundSyncAlarmReceiver, every call matches
   * the same system PendingIntent. An alarm set through one instance can therefore be cancelled
   * through another. Flags 0 return an existing match unchanged and never yield null.
   */
  public static PendingIntent providePendingIntent(Context context) {
    return PendingIntent.getBroadcast(
        context, 0, new Intent(context, BackgroundSyncAlarmReceiver.class), 0);
  }

  public static LocationSyncRequestFactory createGatewayRequestModel() {
    return new LocationSyncRequestCreator();
  }

  /**
   * Returns a TripSyncRequestCreator, whatever the method name suggests.
   */
  public static TripSyncRequestFactory createGatewayResponseModel() {
    return new TripSyncRequestCreator();
  }

  /**
   * The boolean resource selects the implementation for each resource configuration. When it is
   * false, the token store is ignored entirely. A missing resource id makes getBoolean throw
   * Resources.NotFoundException.
   */
  public static PushNotificationService providePushNotificationService(
      PushNotificationTokenStore mPushNotificationTokenStore, Resources res) {
    if (res.getBoolean(R.bool.SHOULD_USE_GOOGLE_CLOUD_MESSAGING_SERVICE)) {
      return new GcmPushNotificationService(mPushNotificationTokenStore);
    } else {
      return new NoOpPushNotificationService();
    }
  }

  public static SyncRequestFactory provideGatewayApi(
      LocationRepository locationRepository,
      LocationSyncRequestFactory locationGatewayRequestCreator,
      TripRepository tripRepository,
      TripSyncRequestFactory tripGatewayResponseCreator,
      PushNotificationService pushNotificationCreator,
      Resources res) {
    // Brand and bundle id are read once here and fixed in the creator. Later resource or
    // configuration changes never reach an instance that already exists.
    return new SyncRequestCreator(
        locationRepository,
        locationGatewayRequestCreator,
        tripRepository,
        tripGatewayResponseCreator,
        pushNotificationCreator,
        res.getString(R.string.APPLICATION_BRAND),
        res.getString(R.string.APPLICATION_BUNDLE_ID));
  }

  public static DriverSyncApi provideDriverSyncApi(
      IMapGatewayApi gatewayService,
      SessionManager session,
      LocationRepository locationRepository,
      TripRepository tripRepository,
      SchedulerProvider commonConfig,
      SyncRequestFactory gatewayApiModel,
      AppConfig appConfig) {
    return new DriverSyncApiImpl(
        gatewayService,
        session,
        locationRepository,
        tripRepository,
        commonConfig,
        gatewayApiModel,
        appConfig);
  }

  public static DriverSyncService provideDriverSyncService(
      LocationRepository locationRepository,
      LocationFactory locationFactory,
      TripRepository tripRepository,
      TripFactory tripFactory,
      DriverSyncApi driverSyncApi,
      LocalDriverSyncApi localDriverSyncApi,
      CalendarSyncHandler calendarSyncHandler,
      AppConfig appConfig,
      LoginStatus commonConfig) {
    // Values are passed by position only. The constructor's parameter order is the sole link
    // between each argument and its role, and several of them share similar types.
    return new DriverSyncServiceImpl(
        locationRepository,
        locationFactory,
        tripRepository,
        tripFactory,
        driverSyncApi,
        localDriverSyncApi,
        calendarSyncHandler,
        appConfig,
        commonConfig);
  }

  public static BackgroundSyncScheduler provideBackgroundSyncService(
      PendingIntent alarmIntent,
      AlarmManager alarmManager,
      CalendarProvider commonConfig,
      LoginStatus appCommonConfig) {
    // The parameter named commonConfig carries the TimeSource, and appCommonConfig carries the
    // AppSettings.
    return new BackgroundSyncSchedulerImpl(alarmIntent, alarmManager, commonConfig, appCommonConfig);
  }

  public static CalendarSyncHandler provideCalendarSync(
      DeviceCalendarSource deviceCalendarSource,
      CalendarRepository calendarRepository,
      CommuteSettings commuteSettings,
      LocationFactory locationCreator,
      TripFactory tripCreator,
      LocationRepository locationRepository,
      TripRepository tripRepository,
      AppConfig appConfig) {
    return new CalendarSyncHandlerImpl(
        deviceCalendarSource,
        calendarRepository,
        commuteSettings,
        locationCreator,
        tripCreator,
        locationRepository,
        tripRepository,
        appConfig);
  }
}
