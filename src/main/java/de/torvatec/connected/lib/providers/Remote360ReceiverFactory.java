package de.torvatec.connected.lib.providers;

import app.injection.b_2;
import app.injection.d_2;
import de.torvatec.connected.lib.common.a.Geocoder2;
import de.torvatec.connected.lib.remote360.cache2.AddressProvider;
import de.torvatec.connected.lib.remote360.cache.ExecutionStore;
import e.a.a_2;

import org.slf4j.Logger;

/**
 * Builds the AddressProvider as a new AddressCache on every provide(). The module keeps no
 * instance between calls.
 */
public final class Remote360ReceiverFactory implements b_2 {
  private final Remote360Module2 module;

  private final a_2<ExecutionStore> remote360Client;

  private final a_2<Geocoder2> storage;

  private final a_2<Logger> logger;

  public Remote360ReceiverFactory(
      Remote360Module2 module,
      a_2<ExecutionStore> remote360Client,
      a_2<Geocoder2> storage,
      a_2<Logger> logger) {
    // Assertions run only when enabled. Otherwise a null holder surfaces on the first provide().
    assert module != null;
    this.module = module;
    assert remote360Client != null;
    this.remote360Client = remote360Client;
    assert storage != null;
    this.storage = storage;
    assert logger != null;
    this.logger = logger;
  }

  @Override
  public Object get() {
    return provide();
  }

  public AddressProvider provide() {  
    // Arguments follow the module's order: store, geocoder, logger.
    return d_2.a(
        module.createRemote360Receiver(remote360Client.get(), storage.get(), logger.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<AddressProvider> create(
      Remote360Module2 module, 
      a_2<ExecutionStore> remote360Client, 
      a_2<Geocoder2> storage, 
      a_2<Logger> logger) {  
    return new Remote360ReceiverFactory(module, remote360Client, storage, logger);
  }
}
