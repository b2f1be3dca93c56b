/*
 * Supplies TokenStore by passing a PreferenceStore from its provider to the static
 * AppServicesModule.createPushNotificationsManager. Each get() builds a new FirebaseTokenStore.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.push_notifications.token.TokenStore;
import javax.inject.Provider;

public final class PushNotificationsManagerFactory implements Factory {
  private final Provider<PreferenceStore> persistenceProvider;

  public PushNotificationsManagerFactory(Provider<PreferenceStore> persistenceProvider) {
    assert persistenceProvider != null;
    this.persistenceProvider = persistenceProvider;
  }

  @Override
  public Object get() {
    return providePushNotificationsManager();
  }

  public TokenStore providePushNotificationsManager() {
    // Reads the provider on every call. The null check cannot fail because the module method
    // returns a new object.
    return Preconditions.checkNotNull(
        AppServicesModule.createPushNotificationsManager(persistenceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TokenStore> create(Provider<PreferenceStore> persistenceProvider) {
    return new PushNotificationsManagerFactory(persistenceProvider);
  }
}
