package de.torvatec.connected.lib.a4a.common.navigation;

import dagger.internal.Factory;

/**
 * One shared constant. Every get() builds a new NavigationHelper.
 */
public enum NavigationHelper_Factory implements Factory<NavigationHelper> {
  INSTANCE;

  @Override
  public NavigationHelper get() {
    return new NavigationHelper();
  }

  public static Factory<NavigationHelper> create() {
    return INSTANCE;
  }
}
