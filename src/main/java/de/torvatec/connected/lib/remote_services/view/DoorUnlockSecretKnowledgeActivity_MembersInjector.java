/*
 * Fills the injectable fields of a DoorUnlockSecretKnowledgeActivity from five Dagger providers.
 * The constructor (or create) stores the providers once, and each injectMembers call reads them
 * again. The fields of the base and authenticated activity layers are handed to those layers' own
 * static injectors before this class sets the activity's viewModel and subscriptions. The
 * subscriptions provider goes to two other injectors and is also read directly, so the provider's
 * scoping decides whether these fields share one CompositeSubscription.
 */
package de.torvatec.connected.lib.remote_services.view;

import de.torvatec.connected.lib.common.AuthenticatedActivityMembersInjector;
import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.BaseActivityMembersInjector;
import de.torvatec.connected.lib.common.SessionWatcher;
import de.torvatec.connected.lib.remote_services.presenter.DoorUnlockViewModel;

import dagger.MembersInjector;
import javax.inject.Provider;
import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public final class DoorUnlockSecretKnowledgeActivity_MembersInjector
    implements MembersInjector<DoorUnlockSecretKnowledgeActivity> {
  private final Provider<AppStatePresenter> presenterProvider;

  private final Provider<Observable<Boolean>> secureFlagStateProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<SessionWatcher> sessionWatcherProvider;

  private final Provider<DoorUnlockViewModel> viewModelProvider;

  public DoorUnlockSecretKnowledgeActivity_MembersInjector(
      Provider<AppStatePresenter> presenterProvider,
      Provider<Observable<Boolean>> secureFlagStateProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<SessionWatcher> sessionWatcherProvider,
      Provider<DoorUnlockViewModel> viewModelProvider) {
    // These checks run only when JVM assertions are enabled. Otherwise a null provider is stored
    // as is and only surfaces once injection uses it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert secureFlagStateProvider != null;
    this.secureFlagStateProvider = secureFlagStateProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
    assert sessionWatcherProvider != null;
    this.sessionWatcherProvider = sessionWatcherProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<DoorUnlockSecretKnowledgeActivity> create(
      Provider<AppStatePresenter> presenterProvider,
      Provider<Observable<Boolean>> secureFlagStateProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<SessionWatcher> sessionWatcherProvider,
      Provider<DoorUnlockViewModel> viewModelProvider) {
    return new DoorUnlockSecretKnowledgeActivity_MembersInjector(
        presenterProvider,
        secureFlagStateProvider,
        subscriptionsProvider,
        sessionWatcherProvider,
        viewModelProvider);
  }

  @Override
  public void injectMembers(DoorUnlockSecretKnowledgeActivity instance) {
    // Fails early with a clear message rather than passing null into the delegate injectors.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base activity's injector runs first, then the authenticated activity's, then this
    // class's own assignments. Each step receives the same activity instance.
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
    BaseActivityMembersInjector.injectSecureFlagState(instance, secureFlagStateProvider);
    BaseActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    AuthenticatedActivityMembersInjector.injectSessionWatcher(instance, sessionWatcherProvider);
    AuthenticatedActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    // A new get() call runs on every injection, so whether activities share a view model depends
    // on how viewModelProvider is scoped.
    instance.viewModel = viewModelProvider.get();
    instance.subscriptions = subscriptionsProvider.get();
  }
}
