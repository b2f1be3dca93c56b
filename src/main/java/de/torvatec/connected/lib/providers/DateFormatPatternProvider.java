/*
 * Enum singleton that supplies the constant pattern that GatewayProviders.createGson accepts as
 * its datePattern argument, rejecting null with a NullPointerException.
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public enum DateFormatPatternProvider implements Factory<String> {
  INSTANCE;

  @Override
  public String get() {
    return checkNotNull(GatewayProviders.getDateFormatPattern(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create() {
    return INSTANCE;
  }
}
