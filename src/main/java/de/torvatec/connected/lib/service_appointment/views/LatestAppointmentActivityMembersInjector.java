/*
 * Dagger injector that fills a LatestAppointmentActivity's injected fields from five Providers.
 * injectMembers runs in a fixed order: first the base activity injections (presenter, secure-flag
 * state, subscriptions), then the authenticated activity injections (session watcher,
 * subscriptions), and last the activity's own appointmentComponent field. create only forwards the
 * providers to the constructor.
 */
package de.torvatec.connected.lib.service_appointment.views;

import javax.inject.Provider;

import dagger.MembersInjector;
import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.AuthenticatedActivityMembersInjector;
import de.torvatec.connected.lib.common.BaseActivityMembersInjector;
import de.torvatec.connected.lib.common.SessionWatcher;
import de.torvatec.connected.lib.service_appointment.presenter.AppointmentDetailsFactory;
import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public final class LatestAppointmentActivityMembersInjector implements MembersInjector<LatestAppointmentActivity> {
  private final Provider<AppStatePresenter> presenterProvider;

  private final Provider<Observable<Boolean>> secureFlagStateProvider;

  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  private final Provider<SessionWatcher> sessionWatcherProvider;

  /**
   * Supplies the value stored in the activity's appointmentComponent field.
   */
  private final Provider<AppointmentDetailsFactory> appointmentComponentProvider;

  public LatestAppointmentActivityMembersInjector(
      Provider<AppStatePresenter> presenterProvider,
      Provider<Observable<Boolean>> secureFlagStateProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<SessionWatcher> sessionWatcherProvider,
      Provider<AppointmentDetailsFactory> appointmentComponentProvider) {
    // These non-null checks take effect only when Java assertions are enabled. Without them, a
    // null provider is stored as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert secureFlagStateProvider != null;
    this.secureFlagStateProvider = secureFlagStateProvider;
    assert compositeSubscriptionProvider != null;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    assert sessionWatcherProvider != null;
    this.sessionWatcherProvider = sessionWatcherProvider;
    assert appointmentComponentProvider != null;
    this.appointmentComponentProvider = appointmentComponentProvider;
  }

  public static MembersInjector<LatestAppointmentActivity> create(
      Provider<AppStatePresenter> presenterProvider,
      Provider<Observable<Boolean>> secureFlagStateProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<SessionWatcher> sessionWatcherProvider,
      Provider<AppointmentDetailsFactory> appointmentComponentProvider) {
    return new LatestAppointmentActivityMembersInjector(
        presenterProvider,
        secureFlagStateProvider,
        compositeSubscriptionProvider,
        sessionWatcherProvider,
        appointmentComponentProvider);
  }

  @Override
  public void injectMembers(LatestAppointmentActivity instance) {
    // Rejects a null activity up front with an explicit message, before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
    BaseActivityMembersInjector.injectSecureFlagState(instance, secureFlagStateProvider);
    // compositeSubscriptionProvider feeds both this base injection and the authenticated one two
    // lines below. Whether the two end up sharing one CompositeSubscription depends on how the
    // provider is scoped.
    BaseActivityMembersInjector.injectSubscriptions(instance, compositeSubscriptionProvider);
    AuthenticatedActivityMembersInjector.injectSessionWatcher(instance, sessionWatcherProvider);
    AuthenticatedActivityMembersInjector.injectSubscriptions(instance, compositeSubscriptionProvider);
    // Only this field is assigned directly. The others go through the static helpers of
    // BaseActivityMembersInjector and AuthenticatedActivityMembersInjector.
    instance.appointmentComponent = appointmentComponentProvider.get();
  }
}
