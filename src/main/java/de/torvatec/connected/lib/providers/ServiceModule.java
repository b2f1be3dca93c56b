/*
 * Static provider methods that build the driver sync, background scheduling, calendar sync and
 * gateway request objects, and pick a push token source. Seven factory classes in this package
 * each call one of them. Each method constructs a new concrete implementation, such as
 * RemoteDriverSync, DriverSyncServiceImpl or CalendarSyncManager, from its arguments and returns
 * it under its interface type. The methods hold no state. Only the ones that read Android
 * Resources or create a PendingIntent do more than pass their arguments on.
 */
package de.torvatec.connected.lib.providers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.apis.gateway.IMapGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.sync.device.DeviceSyncRequestCreator;
import de.torvatec.connected.lib.apis.gateway.models.sync.device.DeviceSyncRequestFactory;
import de.torvatec.connected.lib.apis.gateway.models.sync.device.location.LocationSyncRequestCreator;
import de.torvatec.connected.lib.apis.gateway.models.sync.device.location.LocationSyncRequestFactory;
import de.torvatec.connected.lib.apis.gateway.models.sync.device.trip.TripSyncRequestCreator;
import de.torvatec.connected.lib.apis.gateway.models.sync.device.trip.TripSyncRequestFactory;
import de.torvatec.connected.lib.calendar.provider.CalendarEventSource;
import de.torvatec.connected.lib.calendar.database.CalendarEventStore;
import de.torvatec.connected.lib.calendar.sync.CalendarSyncHandler;
import de.torvatec.connected.lib.calendar.sync.CalendarSyncManager;
import de.torvatec.connected.lib.common.util.calendar.CalendarProvider;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.e.LoginStatus;
import de.torvatec.connected.lib.commutecache.CommuteSource;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.driver_sync.remote.RemoteDriverSyncApi;
import de.torvatec.connected.lib.driver_sync.remote.RemoteDriverSync;
import de.torvatec.connected.lib.driver_sync.background_sync.BackgroundSyncAlarmReceiver;
import de.torvatec.connected.lib.driver_sync.background_sync.BackgroundScheduler;
import de.torvatec.connected.lib.driver_sync.background_sync.AlarmBackgroundScheduler;
import de.torvatec.connected.lib.driver_sync.local.LocalDriverSyncApi;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncServiceImpl;
import de.torvatec.connected.lib.location.geocode.LocationFactory;
import de.torvatec.connected.lib.location.geocode.LocationRepository;
import de.torvatec.connected.lib.push_notifications.token2.CachedTokenProvider;
import de.torvatec.connected.lib.push_notifications.token2.EmptyTokenProvider;
import de.torvatec.connected.lib.push_notifications.token2.TokenProvider;
import de.torvatec.connected.lib.push_notifications.token.TokenStore;
import de.torvatec.connected.lib.usersession.UserSession;
import de.torvatec.connected.lib.trips.model.TripFactory;
import de.torvatec.connected.lib.trips.model.TripRepository;

/**
 * All methods are static, so callers never need an instance of this class.
 */
public class ServiceModule {

  /**
   * Builds a broadcast PendingIntent aimed at BackgroundSyncAlarmReceiver with request code 0 and
   * no flags. Android matches PendingIntents by request code and intent, so repeated calls yield a
   * token for the same broadcast. That lets an alarm set with one instance be replaced or
   * cancelled with another.
   */
  public static PendingIntent providePendingIntent(Context context) {
    return PendingIntent.getBroadcast(
        context, 0, new Intent(context, BackgroundSyncAlarmReceiver.class), 0);
  }

  /**
   * Returns a fresh LocationSyncRequestCreator on each call; no configuration is involved.
   */
  public static LocationSyncRequestFactory createGatewayRequestModel() {
    return new LocationSyncRequestCreator();
  }

  /**
   * Same pattern for trips: a new TripSyncRequestCreator, returned as a TripSyncRequestFactory.
   */
  public static TripSyncRequestFactory createGatewayResponseModel() {
    return new TripSyncRequestCreator();
  }

  /**
   * Chooses the push token source from the boolean resource
   * SHOULD_USE_GOOGLE_CLOUD_MESSAGING_SERVICE. When true, the token store is wrapped in a
   * CachedTokenProvider. When false, an EmptyTokenProvider is returned and the store argument goes
   * unused.
   */
  public static TokenProvider providePushNotificationService(
      TokenStore mPushNotificationTokenStore, Resources res) {
    if (res.getBoolean(R.bool.SHOULD_USE_GOOGLE_CLOUD_MESSAGING_SERVICE)) {
      return new CachedTokenProvider(mPushNotificationTokenStore);
    } else {
      return new EmptyTokenProvider();
    }
  }

  public static DeviceSyncRequestFactory provideGatewayApi(
      LocationRepository locationRepository,
      LocationSyncRequestFactory locationSyncRequestFactory,
      TripRepository tripRepository,
      TripSyncRequestFactory tripSyncRequestFactory,
      TokenProvider tokenProvider,
      Resources res) {
    // The brand and bundle id are read from string resources at call time and passed as the last
    // two constructor arguments, after the token provider.
    return new DeviceSyncRequestCreator(
        locationRepository,
        locationSyncRequestFactory,
        tripRepository,
        tripSyncRequestFactory,
        tokenProvider,
        res.getString(R.string.APPLICATION_BRAND),
        res.getString(R.string.APPLICATION_BUNDLE_ID));
  }

  public static RemoteDriverSyncApi provideDriverSyncApi(
      IMapGatewayApi mapGatewayApi,
      UserSession session,
      LocationRepository locationRepository,
      TripRepository tripRepository,
      SchedulerProvider schedulerProvider,
      DeviceSyncRequestFactory deviceSyncRequestFactory,
      AnalyticsTracker analyticsTracker) {
    // Passes every input unchanged to a new RemoteDriverSync; its DeviceSyncRequestFactory is the
    // type provideGatewayApi builds.
    return new RemoteDriverSync(
        mapGatewayApi,
        session,
        locationRepository,
        tripRepository,
        schedulerProvider,
        deviceSyncRequestFactory,
        analyticsTracker);
  }

  public static DriverSyncService provideDriverSyncService(
      LocationRepository locationRepository,
      LocationFactory locationFactory,
      TripRepository tripRepository,
      TripFactory tripFactory,
      RemoteDriverSyncApi driverSyncApi,
      LocalDriverSyncApi localDriverSyncApi,
      CalendarSyncHandler calendarSyncHandler,
      AnalyticsTracker analyticsTracker,
      LoginStatus loginStatus) {
    // Passes the nine dependencies straight to DriverSyncServiceImpl in the order received.
    return new DriverSyncServiceImpl(
        locationRepository,
        locationFactory,
        tripRepository,
        tripFactory,
        driverSyncApi,
        localDriverSyncApi,
        calendarSyncHandler,
        analyticsTracker,
        loginStatus);
  }

  public static BackgroundScheduler provideBackgroundSyncService(
      PendingIntent alarmIntent,
      AlarmManager alarmManager,
      CalendarProvider calendarProvider,
      LoginStatus loginStatus) {
    // Hands the alarm intent, AlarmManager, calendar provider and login status to
    // AlarmBackgroundScheduler; this method schedules nothing itself.
    return new AlarmBackgroundScheduler(alarmIntent, alarmManager, calendarProvider, loginStatus);
  }

  public static CalendarSyncHandler provideCalendarSync(
      CalendarEventSource deviceCalendarSource,
      CalendarEventStore calendarRepository,
      CommuteSource commuteSource,
      LocationFactory locationCreator,
      TripFactory tripCreator,
      LocationRepository locationRepository,
      TripRepository tripRepository,
      AnalyticsTracker analyticsTracker) {
    // Builds a CalendarSyncManager. The parameters locationCreator and tripCreator here carry the
    // LocationFactory and TripFactory inputs.
    return new CalendarSyncManager(
        deviceCalendarSource,
        calendarRepository,
        commuteSource,
        locationCreator,
        tripCreator,
        locationRepository,
        tripRepository,
        analyticsTracker);
  }
}
