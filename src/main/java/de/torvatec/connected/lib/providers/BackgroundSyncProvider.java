/*
 * Dagger factory for the BackgroundScheduler. get() resolves a PendingIntent, an AlarmManager, a
 * CalendarProvider and a LoginStatus from its providers and passes them to
 * ServiceModule.provideBackgroundSyncService, which builds an AlarmBackgroundScheduler.
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import android.app.AlarmManager;
import android.app.PendingIntent;

import dagger.internal.Factory;
import javax.inject.Provider;

import de.torvatec.connected.lib.common.util.calendar.CalendarProvider;
import de.torvatec.connected.lib.common.e.LoginStatus;
import de.torvatec.connected.lib.driver_sync.background_sync.BackgroundScheduler;

public final class BackgroundSyncProvider implements Factory<BackgroundScheduler> {
  private final Provider<PendingIntent> pendingIntentProvider;

  private final Provider<AlarmManager> alarmManagerProvider;

  private final Provider<CalendarProvider> calendarProvider;

  private final Provider<LoginStatus> loginStatusProvider;

  public BackgroundSyncProvider(
      Provider<PendingIntent> pendingIntentProvider,
      Provider<AlarmManager> alarmManagerProvider,
      Provider<CalendarProvider> calendarProvider,
      Provider<LoginStatus> loginStatusProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // first fails with a NullPointerException when get() calls it.
    assert pendingIntentProvider != null;
    this.pendingIntentProvider = pendingIntentProvider;
    assert alarmManagerProvider != null;
    this.alarmManagerProvider = alarmManagerProvider;
    assert calendarProvider != null;
    this.calendarProvider = calendarProvider;
    assert loginStatusProvider != null;
    this.loginStatusProvider = loginStatusProvider;
  }

  @Override
  public BackgroundScheduler get() {
    // Java evaluates arguments left to right, so the four providers are resolved in this order on
    // every call. The factory keeps no instance, so each get() builds a new scheduler.
    BackgroundScheduler provided =
        ServiceModule.provideBackgroundSyncService(
            pendingIntentProvider.get(),
            alarmManagerProvider.get(),
            calendarProvider.get(),
            loginStatusProvider.get());
    // checkNotNull throws a NullPointerException with this message if the module returned null, so
    // callers never receive null from this factory.
    return checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation path that forwards the four providers unchanged to the constructor.
   */
  public static Factory<BackgroundScheduler> createFactory(
      Provider<PendingIntent> pendingIntentProvider,
      Provider<AlarmManager> alarmManagerProvider,
      Provider<CalendarProvider> calendarProvider,
      Provider<LoginStatus> loginStatusProvider) {
    return new BackgroundSyncProvider(
        pendingIntentProvider, alarmManagerProvider, calendarProvider, loginStatusProvider);
  }
}
