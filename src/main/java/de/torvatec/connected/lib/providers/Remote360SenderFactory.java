/*
 * Dagger factory for the EgoModelManager. On each provide() it reads a RemoteService, an
 * ExecutionStore and a Logger from its providers. It passes them to
 * Remote360Module2.createRemote360Sender, which builds a new EgoModelDownloader. A null result is
 * rejected with a NullPointerException carrying the fixed message.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.remote.RemoteService;
import de.torvatec.connected.lib.remote360.cache2.EgoModelManager;
import de.torvatec.connected.lib.remote360.cache.ExecutionStore;
import javax.inject.Provider;

import org.slf4j.Logger;

public final class Remote360SenderFactory implements Factory {
  private final Remote360Module2 module;

  /**
   * Supplies the RemoteService passed as createRemote360Sender's first argument.
   */
  private final Provider<RemoteService> networkClient;

  private final Provider<ExecutionStore> executionStoreProvider;

  private final Provider<Logger> logger;

  public Remote360SenderFactory(
      Remote360Module2 module,
      Provider<RemoteService> networkClient,
      Provider<ExecutionStore> executionStoreProvider,
      Provider<Logger> logger) {
    assert module != null;
    this.module = module;
    assert networkClient != null;
    this.networkClient = networkClient;
    assert executionStoreProvider != null;
    this.executionStoreProvider = executionStoreProvider;
    assert logger != null;
    this.logger = logger;
  }

  @Override
  public Object get() {
    return provide();
  }

  public EgoModelManager provide() {  
    // Providers are queried left to right; an exception from one stops the call before the module
    // is reached.
    return Preconditions.checkNotNull(
        module.createRemote360Sender(networkClient.get(), executionStoreProvider.get(), logger.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EgoModelManager> create(
      Remote360Module2 module, 
      Provider<RemoteService> networkClient, 
      Provider<ExecutionStore> executionStoreProvider, 
      Provider<Logger> logger) {  
    return new Remote360SenderFactory(module, networkClient, executionStoreProvider, logger);
  }
}
