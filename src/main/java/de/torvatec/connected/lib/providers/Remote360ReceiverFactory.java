/*
 * Dagger factory for the AddressProvider. On each provide() it reads an ExecutionStore, a
 * Geocoder2 and a Logger from its providers, in that order. It passes them to
 * Remote360Module2.createRemote360Receiver, which builds a new AddressCache. A null result raises
 * a NullPointerException with the fixed message.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.a.Geocoder2;
import de.torvatec.connected.lib.remote360.cache2.AddressProvider;
import de.torvatec.connected.lib.remote360.cache.ExecutionStore;
import javax.inject.Provider;

import org.slf4j.Logger;

public final class Remote360ReceiverFactory implements Factory {
  private final Remote360Module2 module;

  private final Provider<ExecutionStore> executionStoreProvider;

  private final Provider<Geocoder2> geocoderProvider;

  private final Provider<Logger> logger;

  public Remote360ReceiverFactory(
      Remote360Module2 module,
      Provider<ExecutionStore> executionStoreProvider,
      Provider<Geocoder2> geocoderProvider,
      Provider<Logger> logger) {
    // Null checks happen only with assertions enabled. Without them, a null provider fails at the
    // first provide() instead.
    assert module != null;
    this.module = module;
    assert executionStoreProvider != null;
    this.executionStoreProvider = executionStoreProvider;
    assert geocoderProvider != null;
    this.geocoderProvider = geocoderProvider;
    assert logger != null;
    this.logger = logger;
  }

  @Override
  public Object get() {
    return provide();
  }

  public AddressProvider provide() {  
    // Nothing is cached here: two provide() calls build two AddressCache objects, which share
    // whatever the providers hand back.
    return Preconditions.checkNotNull(
        module.createRemote360Receiver(executionStoreProvider.get(), geocoderProvider.get(), logger.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddressProvider> create(
      Remote360Module2 module, 
      Provider<ExecutionStore> executionStoreProvider, 
      Provider<Geocoder2> geocoderProvider, 
      Provider<Logger> logger) {  
    return new Remote360ReceiverFactory(module, executionStoreProvider, geocoderProvider, logger);
  }
}
