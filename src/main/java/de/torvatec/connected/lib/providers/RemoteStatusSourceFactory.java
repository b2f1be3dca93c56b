/*
 * Supplies the RemoteNotificationCallback by passing an Android Context, Resources and a
 * NotificationSender to the module's createRemoteServicesConfig. The constructor stores the
 * providers, and create() resolves them in that order on each call. It throws NullPointerException
 * if the module returns null. No instance is kept, so repeated get() calls repeat the module call.
 */
package de.torvatec.connected.lib.providers;

import android.content.Context;
import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.notification.NotificationSender;
import de.torvatec.connected.lib.remote_services.notification.RemoteNotificationCallback;
import javax.inject.Provider;

public final class RemoteStatusSourceFactory
  implements Factory<RemoteNotificationCallback>
{
  private final ServiceModule3 module;
  /**
   * Context and Resources come from separate providers, so the factory does not derive one from
   * the other.
   */
  private final Provider<Context> context;
  private final Provider<Resources> resources;
  private final Provider<NotificationSender> notificationSender;
  
  @Override
  public RemoteNotificationCallback get()
  {
    return create();
  }
  
  public RemoteStatusSourceFactory(ServiceModule3 module, Provider<Context> context, Provider<Resources> resources, Provider<NotificationSender> notificationSender)
  {
    assert (module != null);
    this.module = module;
    assert (context != null);
    this.context = context;
    assert (resources != null);
    this.resources = resources;
    assert (notificationSender != null);
    this.notificationSender = notificationSender;
  }
  
  public RemoteNotificationCallback create()
  {
    return Preconditions.checkNotNull(this.module
      .createRemoteServicesConfig(this.context
      .get(), this.resources
      .get(), this.notificationSender
      .get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  /**
   * Builder with the same arguments as the constructor.
   */
  public static Factory<RemoteNotificationCallback> create(ServiceModule3 module, Provider<Context> context, Provider<Resources> resources, Provider<NotificationSender> notificationSender)
  {
    return new RemoteStatusSourceFactory(module, context, resources, notificationSender);
  }
}
