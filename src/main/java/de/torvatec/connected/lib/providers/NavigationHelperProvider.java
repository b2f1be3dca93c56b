/*
 * Hands out an INavigationHelper: get() forwards to provideNavigationHelper(), which calls the
 * module's provideNavigationHelper() and throws a NullPointerException with the message below if
 * it returns null.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.a4a.common.navigation.INavigationHelper;

/**
 * Factory for {@link INavigationHelper} instances
 */

public final class NavigationHelperProvider implements Factory<INavigationHelper> {
  private final BcoServicesModule module;

  @Override public INavigationHelper get() {
    return provideNavigationHelper();
  }

  public NavigationHelperProvider(BcoServicesModule module) {
    assert module != null;
    this.module = module;
  }

  public INavigationHelper provideNavigationHelper() {
    return Preconditions.checkNotNull(
        module.provideNavigationHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory on each call. Any reuse of helper instances depends on the module, since
   * get() calls it every time.
   */
  public static Factory<INavigationHelper> create(BcoServicesModule module) {
    return new NavigationHelperProvider(module);
  }
}
