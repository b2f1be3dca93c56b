/*
 * Sets a ConnectedDriveTermsFragment's presenter and subscriptions from two providers, with no
 * base-class injections. create is a static factory, and the constructor only stores the
 * providers.
 */
package de.torvatec.connected.lib.eula.views.connected_drive_terms;

import dagger.MembersInjector;
import javax.inject.Provider;

import de.torvatec.connected.lib.eula.viewmodel.steps.ConnectedDriveTermsContract;

import rx.subscriptions.CompositeSubscription;

@SuppressWarnings("unchecked")
public final class ConnectedDriveTermsFragment_MembersInjector
    implements MembersInjector<ConnectedDriveTermsFragment> {
  private final Provider<ConnectedDriveTermsContract> presenterProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  public ConnectedDriveTermsFragment_MembersInjector(
      Provider<ConnectedDriveTermsContract> presenterProvider,
      Provider<CompositeSubscription> subscriptionsProvider) {
    // The asserts take effect only when assertions are enabled. Otherwise a null provider fails at
    // its first get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  public static MembersInjector<ConnectedDriveTermsFragment> create(
      Provider<ConnectedDriveTermsContract> presenterProvider,
      Provider<CompositeSubscription> subscriptionsProvider) {
    return new ConnectedDriveTermsFragment_MembersInjector(presenterProvider, subscriptionsProvider);
  }

  @Override
  public void injectMembers(ConnectedDriveTermsFragment instance) {
    // A null instance is rejected before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.subscriptions = subscriptionsProvider.get();
  }
}
