/*
 * Dagger factory for RemoteService: it resolves a RemoteVehicleApi from remoteClient and passes it
 * to ServiceModule3.createRemoteApi, which wraps it in a new RemoteServiceImpl.
 */
package de.torvatec.connected.lib.providers;

import com.torvatec.remote.RemoteVehicleApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.remote.RemoteService;

import javax.inject.Provider;

public final class RemoteApiProvider implements Factory<RemoteService> {
  private final ServiceModule3 module;

  private final Provider<RemoteVehicleApi> remoteClient;

  public RemoteApiProvider(ServiceModule3 module, Provider<RemoteVehicleApi> remoteClient) {
    assert module != null;
    this.module = module;
    assert remoteClient != null;
    this.remoteClient = remoteClient;
  }

  @Override
  public RemoteService get() {
    // The client is resolved afresh on each call. Whether that means a new client depends on how
    // the RemoteVehicleApi binding is scoped, since RemoteClientProvider builds one per get().
    return Preconditions.checkNotNull(
        module.createRemoteApi(remoteClient.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteService> create(ServiceModule3 module, Provider<RemoteVehicleApi> remoteClient) {
    return new RemoteApiProvider(module, remoteClient);
  }
}
