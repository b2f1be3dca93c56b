/*
 * Fills every injected field of a ChargingTimersActivity from six providers. The constructor and
 * the static create method keep the providers, and injectMembers casts its argument and hands it
 * to injectActivity. That method first lets the base activity injector and the authenticated
 * activity injector set the fields they own. Only then does it assign this class's presenter,
 * subscriptions and time formatter, so inherited fields are set before the subclass ones.
 */
package de.torvatec.connected.lib.remote_services.charging_timers.view;

import dagger.MembersInjector;

import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.AuthenticatedActivityMembersInjector;
import de.torvatec.connected.lib.common.BaseActivityMembersInjector;
import de.torvatec.connected.lib.common.SessionWatcher;
import de.torvatec.connected.lib.formatting.TimeFormatter;
import de.torvatec.connected.lib.remote_services.charging_timers.presenter.ChargingTimerPresenter2;

import javax.inject.Provider;

public final class ChargingTimersActivity_MembersInjector implements MembersInjector {
  private final Provider<AppStatePresenter> appStatePresenterProvider;

  private final Provider<rx.Observable<Boolean>> secureFlagStateProvider;

  private final Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;

  private final Provider<SessionWatcher> sessionWatcherProvider;

  private final Provider<ChargingTimerPresenter2> presenterProvider;

  private final Provider<TimeFormatter> timeFormatterProvider;

  /**
   * Throws ClassCastException if given anything that is not a ChargingTimersActivity.
   */
  @Override
  public void injectMembers(Object chargingTimersActivity) {
    injectActivity((ChargingTimersActivity) chargingTimersActivity);
  }

  public ChargingTimersActivity_MembersInjector(Provider<AppStatePresenter> appStatePresenterProvider, Provider<rx.Observable<Boolean>> secureFlagStateProvider, Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider, Provider<SessionWatcher> sessionWatcherProvider, Provider<ChargingTimerPresenter2> presenterProvider, Provider<TimeFormatter> timeFormatterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is first
    // noticed when get() is called on it during injection.
    assert appStatePresenterProvider != null;
    this.appStatePresenterProvider = appStatePresenterProvider;
    assert secureFlagStateProvider != null;
    this.secureFlagStateProvider = secureFlagStateProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
    assert sessionWatcherProvider != null;
    this.sessionWatcherProvider = sessionWatcherProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert timeFormatterProvider != null;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  public static MembersInjector<ChargingTimersActivity> create(Provider<AppStatePresenter> appStatePresenterProvider, Provider<rx.Observable<Boolean>> secureFlagStateProvider, Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider, Provider<SessionWatcher> sessionWatcherProvider, Provider<ChargingTimerPresenter2> presenterProvider, Provider<TimeFormatter> timeFormatterProvider) {
      return new ChargingTimersActivity_MembersInjector(appStatePresenterProvider, secureFlagStateProvider, subscriptionsProvider, sessionWatcherProvider, presenterProvider, timeFormatterProvider);
  }

  public void injectActivity(ChargingTimersActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, appStatePresenterProvider);
    BaseActivityMembersInjector.injectSecureFlagState(instance, secureFlagStateProvider);
    // The same subscriptionsProvider goes to the base injector, the authenticated injector and
    // this class's own field. The last use calls get() separately, so whether it yields the same
    // object the other injectors set depends on the provider and on those injectors.
    BaseActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    AuthenticatedActivityMembersInjector.injectSessionWatcher(instance, sessionWatcherProvider);
    AuthenticatedActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    // The presenter and the formatter come straight from their providers, after all inherited
    // fields are set.
    instance.presenter = presenterProvider.get();
    instance.subscriptions = subscriptionsProvider.get();
    instance.timeFormatter = timeFormatterProvider.get();
  }
}
