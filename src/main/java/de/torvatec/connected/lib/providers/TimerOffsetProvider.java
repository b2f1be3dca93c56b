/*
 * Supplies the timer offset as a Long behind Dagger's Factory interface. Each get() resolves
 * Resources and calls RemoteServicesModule.getTimerOffsetMillis, so the value is read again from
 * resources every time.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provider class for the TimerOffset instance.
 */
public final class TimerOffsetProvider implements Factory<Long> {
  private final RemoteServicesModule module;
  private final javax.inject.Provider<Resources> resourcesProvider;

  public TimerOffsetProvider(RemoteServicesModule module,
      javax.inject.Provider<Resources> resourcesProvider) {
    assert module != null;
    this.module = module;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override public Long get() {
    return provideTimerOffset();
  }

  public Long provideTimerOffset() {
    // getTimerOffsetMillis returns a primitive long that is boxed here, so the value is never null
    // and the null check never throws.
    return Preconditions.checkNotNull(
        module.getTimerOffsetMillis(resourcesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Long> create(RemoteServicesModule module,
      javax.inject.Provider<Resources> resourcesProvider) {
    return new TimerOffsetProvider(module, resourcesProvider);
  }
}
