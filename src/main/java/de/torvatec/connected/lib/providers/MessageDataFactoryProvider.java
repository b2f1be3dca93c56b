package de.torvatec.connected.lib.providers;

import app.injection.b_2;
import app.injection.d_2;
import de.torvatec.connected.lib.a4a.legacy.notify_others.models.IMessageDataFactory;
import de.torvatec.connected.lib.usersession.UserSession;
import e.a.a_2;

/**
 * Supplies the IMessageDataFactory. The UserSession is fetched again on every get() and handed to
 * AppServiceModule.provideMessageDataFactory.
 */
public final class MessageDataFactoryProvider implements b_2 {
  private final AppServiceModule module;
  private final a_2<UserSession> authStoreProvider;

  public MessageDataFactoryProvider(AppServiceModule module, a_2<UserSession> authStoreProvider) {
    // Checked only with assertions enabled. Otherwise a null fails at get().
    assert module != null;
    this.module = module;
    assert authStoreProvider != null;
    this.authStoreProvider = authStoreProvider;
  }

  @Override
  public Object get() {
    return provideMessageDataFactory();
  }

  public IMessageDataFactory provideMessageDataFactory() {
    return d_2.a(module.provideMessageDataFactory(authStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<IMessageDataFactory> create(AppServiceModule module, a_2<UserSession> authStoreProvider) {
    return new MessageDataFactoryProvider(module, authStoreProvider);
  }
}
