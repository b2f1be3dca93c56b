/*
 * Supplies HistoryStore through the instance method AppServicesModule.createRemoteHistoryManager.
 * It therefore holds a module object besides the login status provider. Each get() reads the login
 * status and builds a new DbHistoryStore.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.e.LoginStatus;
import de.torvatec.connected.lib.remote_history.store.HistoryStore;
import javax.inject.Provider;

public final class RemoteHistoryManagerFactory implements Factory {
  /**
   * Kept because createRemoteHistoryManager is not static; the module passed to the constructor is
   * the one called.
   */
  private final AppServicesModule module;

  private final Provider<LoginStatus> loginStatusProvider;

  public RemoteHistoryManagerFactory(
      AppServicesModule module, Provider<LoginStatus> loginStatusProvider) {
    assert module != null;
    this.module = module;
    assert loginStatusProvider != null;
    this.loginStatusProvider = loginStatusProvider;
  }

  @Override
  public Object get() {
    return provideRemoteHistoryManager();
  }

  public HistoryStore provideRemoteHistoryManager() {
    // Only the login status is fetched per call. No preference store is involved in building this
    // store.
    return Preconditions.checkNotNull(
        module.createRemoteHistoryManager(loginStatusProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HistoryStore> create(
      AppServicesModule module, Provider<LoginStatus> loginStatusProvider) {
    return new RemoteHistoryManagerFactory(module, loginStatusProvider);
  }
}
