/*
 * Dagger factory that supplies the PendingIntent for the background sync alarm. Each get()
 * resolves a Context, delegates to ServiceModule.providePendingIntent and rejects a null result.
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import android.app.PendingIntent;
import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AlarmPendingIntentProvider implements Factory<PendingIntent> {
  private final Provider<Context> contextProvider;

  public AlarmPendingIntentProvider(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PendingIntent get() {
    // The Context is resolved anew on every call, and nothing is cached here, so each get() asks
    // the module again.
    PendingIntent provided = ServiceModule.providePendingIntent(contextProvider.get());
    return checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PendingIntent> createFactory(Provider<Context> contextProvider) {
    return new AlarmPendingIntentProvider(contextProvider);
  }
}
