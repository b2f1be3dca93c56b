/*
 * Dagger factory that gets an ActivityResolver by calling provideDiscoverPolicy on the held
 * DiscoverModule instance on each get(), and rejects a null result.
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

import de.torvatec.connected.lib.discover.routing.ActivityResolver;

public final class DiscoverConfigProvider implements Factory<ActivityResolver> {
  private final DiscoverModule module;

  public DiscoverConfigProvider(DiscoverModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ActivityResolver get() {
    // This calls an instance method, unlike the ServiceModule factories, so the module passed to
    // the constructor decides what is returned.
    ActivityResolver provided = module.provideDiscoverPolicy();
    return checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityResolver> createFactory(DiscoverModule module) {
    return new DiscoverConfigProvider(module);
  }
}
