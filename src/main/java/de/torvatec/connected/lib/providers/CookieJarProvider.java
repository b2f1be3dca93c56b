/*
 * Enum singleton whose get() creates a fresh in-memory CookieJar each time, so cookies are shared
 * only among clients given the same returned instance.
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

import okhttp3.CookieJar;

@SuppressWarnings("unchecked")
public enum CookieJarProvider implements Factory<CookieJar> {
  INSTANCE;

  @Override
  public CookieJar get() {
    return checkNotNull(GatewayProviders.createCookieJar(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CookieJar> create() {
    return INSTANCE;
  }
}
