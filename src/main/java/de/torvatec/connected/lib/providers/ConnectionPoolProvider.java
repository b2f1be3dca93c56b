/*
 * Enum singleton whose get() returns a new okhttp3.Dispatcher from
 * GatewayProviders.createConnectionPool on every call, so whether clients share one depends on how
 * this factory is scoped.
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public enum ConnectionPoolProvider implements Factory<okhttp3.Dispatcher> {
  INSTANCE;

  @Override
  public okhttp3.Dispatcher get() {
    return checkNotNull(GatewayProviders.createConnectionPool(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<okhttp3.Dispatcher> create() {
    return INSTANCE;
  }
}
