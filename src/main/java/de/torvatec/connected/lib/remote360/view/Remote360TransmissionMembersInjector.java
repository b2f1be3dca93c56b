/*
 * Fills the injected fields of a Remote360TransmissionActivity from six Providers that are stored
 * at construction. injectMembers forwards to injectActivity. injectActivity hands providers to the
 * BaseActivityMembersInjector and AuthenticatedActivityMembersInjector helpers for inherited
 * members, then calls get() for the activity's controller, subscriptions and timeConverter. The
 * only state held is the set of final provider references, so the same injector can be reused
 * across activities.
 */
package de.torvatec.connected.lib.remote360.view;

import dagger.MembersInjector;
import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.AuthenticatedActivityMembersInjector;
import de.torvatec.connected.lib.common.BaseActivityMembersInjector;
import de.torvatec.connected.lib.common.SessionWatcher;
import de.torvatec.connected.lib.formatting.TimeFormatter;
import de.torvatec.connected.lib.remote360.view3d.TransmissionViewModel;
import javax.inject.Provider;

public final class Remote360TransmissionMembersInjector implements MembersInjector<Remote360TransmissionActivity> {
  private final Provider<AppStatePresenter> presenterProvider;
  private final Provider<rx.Observable<Boolean>> secureFlagStateProvider;
  private final Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;
  private final Provider<SessionWatcher> sessionWatcherProvider;
  private final Provider<TransmissionViewModel> controllerProvider;
  private final Provider<TimeFormatter> timeConverterProvider;

  public Remote360TransmissionMembersInjector(Provider<AppStatePresenter> presenterProvider, Provider<rx.Observable<Boolean>> secureFlagStateProvider, Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider, Provider<SessionWatcher> sessionWatcherProvider, Provider<TransmissionViewModel> controllerProvider, Provider<TimeFormatter> timeConverterProvider) {  
    // These null checks take effect only when assertions are enabled; with them off, a null
    // provider is kept and surfaces later, during injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert secureFlagStateProvider != null;
    this.secureFlagStateProvider = secureFlagStateProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
    assert sessionWatcherProvider != null;
    this.sessionWatcherProvider = sessionWatcherProvider;
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
    assert timeConverterProvider != null;
    this.timeConverterProvider = timeConverterProvider;
  }

  /**
   * Static factory that passes its six arguments unchanged to the constructor.
   */
  public static MembersInjector<Remote360TransmissionActivity> create(Provider<AppStatePresenter> presenterProvider, Provider<rx.Observable<Boolean>> secureFlagStateProvider, Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider, Provider<SessionWatcher> sessionWatcherProvider, Provider<TransmissionViewModel> controllerProvider, Provider<TimeFormatter> timeConverterProvider) {  
      return new Remote360TransmissionMembersInjector(presenterProvider, secureFlagStateProvider, subscriptionsProvider, sessionWatcherProvider, controllerProvider, timeConverterProvider);
  }

  @Override
  public void injectMembers(Remote360TransmissionActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(Remote360TransmissionActivity instance) {
    // A null activity is rejected before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited members are filled before the activity's own fields. subscriptionsProvider is
    // consulted by both helpers and once more below, so whether they share one
    // CompositeSubscription depends on that provider's scope.
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
    BaseActivityMembersInjector.injectSecureFlagState(instance, secureFlagStateProvider);
    BaseActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    AuthenticatedActivityMembersInjector.injectSessionWatcher(instance, sessionWatcherProvider);
    AuthenticatedActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    // controller receives a TransmissionViewModel and timeConverter a TimeFormatter; each value
    // goes to the field named in the assignment, whatever its type suggests.
    instance.controller = controllerProvider.get();
    instance.subscriptions = subscriptionsProvider.get();
    instance.timeConverter = timeConverterProvider.get();
  }
}
