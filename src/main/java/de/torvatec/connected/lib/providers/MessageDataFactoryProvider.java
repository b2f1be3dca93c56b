/*
 * Produces an IMessageDataFactory by handing the UserSession from its provider to
 * AppServiceModule.provideMessageDataFactory. The session is fetched on every get(), not once at
 * construction, so each call sees whatever the provider yields at that moment. A null factory from
 * the module raises a NullPointerException.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.a4a.legacy.notify_others.models.IMessageDataFactory;
import de.torvatec.connected.lib.usersession.UserSession;
import javax.inject.Provider;

public final class MessageDataFactoryProvider implements Factory {
  private final AppServiceModule module;
  private final Provider<UserSession> userSessionProvider;

  public MessageDataFactoryProvider(AppServiceModule module, Provider<UserSession> userSessionProvider) {
    assert module != null;
    this.module = module;
    // Enforced only under assertions; otherwise a null provider fails when get() calls it.
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public Object get() {
    return provideMessageDataFactory();
  }

  public IMessageDataFactory provideMessageDataFactory() {
    return Preconditions.checkNotNull(module.provideMessageDataFactory(userSessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IMessageDataFactory> create(AppServiceModule module, Provider<UserSession> userSessionProvider) {
    return new MessageDataFactoryProvider(module, userSessionProvider);
  }
}
