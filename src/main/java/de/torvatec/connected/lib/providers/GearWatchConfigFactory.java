/*
 * Supplies a GearNotifier by passing a Context and Resources to
 * GearWatchModule.provideGearWatchContext. Both come from Providers, and the Providers themselves
 * are kept rather than their values, so each get fetches its inputs again.
 */
package de.torvatec.connected.lib.providers;

import android.content.Context;
import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.gear_watch.notification.GearNotifier;
import javax.inject.Provider;

public final class GearWatchConfigFactory implements Factory<GearNotifier> {
  private final GearWatchModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Resources> resourcesProvider;

  public GearWatchConfigFactory(
      GearWatchModule module,
      Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null argument is stored
    // and fails later, inside get.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public GearNotifier get() {
    // Java evaluates arguments left to right, so the Context is fetched before the Resources. A
    // null result from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideGearWatchContext(contextProvider.get(), resourcesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GearNotifier> create(
      GearWatchModule module,
      Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider) {
    return new GearWatchConfigFactory(module, contextProvider, resourcesProvider);
  }
}
