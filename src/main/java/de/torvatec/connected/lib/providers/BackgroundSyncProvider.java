package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import android.app.AlarmManager;
import android.app.PendingIntent;

import dagger.internal.Factory;
import javax.inject.Provider;

import de.torvatec.connected.lib.common.util.calendar.CalendarProvider;
import de.torvatec.connected.lib.common.e.LoginStatus;
import de.torvatec.connected.lib.driver_sync.background_sync.BackgroundScheduler;

/**
 * Combines the alarm PendingIntent, AlarmManager, TimeSource and AppSettings through the static
 * provideBackgroundSyncService. For that reason no module instance is held.
 */
public final class BackgroundSyncProvider implements Factory<BackgroundScheduler> {
  private final Provider<PendingIntent> pendingIntentProvider;

  private final Provider<AlarmManager> alarmManagerProvider;

  /**
   * Despite its name, this field supplies the TimeSource.
   */
  private final Provider<CalendarProvider> backgroundCommonProvider;

  private final Provider<LoginStatus> commonConfigProvider;

  public BackgroundSyncProvider(
      Provider<PendingIntent> pendingIntentProvider,
      Provider<AlarmManager> alarmManagerProvider,
      Provider<CalendarProvider> backgroundCommonProvider,
      Provider<LoginStatus> commonConfigProvider) {
    // These checks are active only with -ea. Otherwise a null provider fails on the first get().
    assert pendingIntentProvider != null;
    this.pendingIntentProvider = pendingIntentProvider;
    assert alarmManagerProvider != null;
    this.alarmManagerProvider = alarmManagerProvider;
    assert backgroundCommonProvider != null;
    this.backgroundCommonProvider = backgroundCommonProvider;
    assert commonConfigProvider != null;
    this.commonConfigProvider = commonConfigProvider;
  }

  @Override
  public BackgroundScheduler get() {
    // Each call builds a new scheduler. All such schedulers target the same alarm, because
    // providePendingIntent always resolves to the same PendingIntent.
    BackgroundScheduler provided =
        ServiceModule.provideBackgroundSyncService(
            pendingIntentProvider.get(),
            alarmManagerProvider.get(),
            backgroundCommonProvider.get(),
            commonConfigProvider.get());
    // A null scheduler from the module fails here instead of being returned.
    return checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BackgroundScheduler> createFactory(
      Provider<PendingIntent> pendingIntentProvider,
      Provider<AlarmManager> alarmManagerProvider,
      Provider<CalendarProvider> backgroundCommonProvider,
      Provider<LoginStatus> commonConfigProvider) {
    return new BackgroundSyncProvider(
        pendingIntentProvider, alarmManagerProvider, backgroundCommonProvider, commonConfigProvider);
  }
}
