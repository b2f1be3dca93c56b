/*
 * Sets a RemoteServicesFragment's presenter and its two subscription fields from Dagger providers.
 * create builds the injector, and each injectMembers call reads the providers anew, so every
 * injection gets whatever the providers hand out at that moment.
 */
package de.torvatec.connected.lib.remote_services.view;

import dagger.MembersInjector;
import de.torvatec.connected.lib.remote_services.presenter.RemoteServiceState;
import javax.inject.Provider;
import rx.subscriptions.CompositeSubscription;

public final class RemoteServicesFragment_MembersInjector implements MembersInjector<RemoteServicesFragment> {
  private final Provider<RemoteServiceState> presenterProvider;
  private final Provider<CompositeSubscription> subscriptionsProvider;

  public RemoteServicesFragment_MembersInjector(Provider<RemoteServiceState> presenterProvider, Provider<CompositeSubscription> subscriptionsProvider) {  
    // These checks only run when JVM assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  public static MembersInjector<RemoteServicesFragment> create(Provider<RemoteServiceState> presenterProvider, Provider<CompositeSubscription> subscriptionsProvider) {  
      return new RemoteServicesFragment_MembersInjector(presenterProvider, subscriptionsProvider);
  }

  @Override
  public void injectMembers(RemoteServicesFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    // subscriptions and viewSubscriptions come from two separate get() calls on one provider. If
    // that provider is unscoped they are distinct CompositeSubscriptions, so unsubscribing one
    // leaves the other's subscriptions active.
    instance.subscriptions = subscriptionsProvider.get();
    instance.viewSubscriptions = subscriptionsProvider.get();
  }
}
