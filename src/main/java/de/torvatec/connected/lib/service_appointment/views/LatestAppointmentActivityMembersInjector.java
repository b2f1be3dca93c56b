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

/**
 * Fills LatestAppointmentActivity's injected fields from providers, base-class fields first.
 */
public final class LatestAppointmentActivityMembersInjector implements MembersInjector<LatestAppointmentActivity> {
  private final Provider<AppStatePresenter> analyticsProvider;

  private final Provider<Observable<Boolean>> networkStateProvider;

  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  private final Provider<SessionWatcher> preferencesProvider;

  private final Provider<AppointmentDetailsFactory> viewModelProvider;

  public LatestAppointmentActivityMembersInjector(
      Provider<AppStatePresenter> analyticsProvider,
      Provider<Observable<Boolean>> networkStateProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<SessionWatcher> preferencesProvider,
      Provider<AppointmentDetailsFactory> viewModelProvider) {
    // These asserts only run when assertions are enabled. Otherwise a null provider fails later,
    // on first use in injectMembers.
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert networkStateProvider != null;
    this.networkStateProvider = networkStateProvider;
    assert compositeSubscriptionProvider != null;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<LatestAppointmentActivity> create(
      Provider<AppStatePresenter> analyticsProvider,
      Provider<Observable<Boolean>> networkStateProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<SessionWatcher> preferencesProvider,
      Provider<AppointmentDetailsFactory> viewModelProvider) {
    return new LatestAppointmentActivityMembersInjector(
        analyticsProvider,
        networkStateProvider,
        compositeSubscriptionProvider,
        preferencesProvider,
        viewModelProvider);
  }

  @Override
  public void injectMembers(LatestAppointmentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The order is base activity fields, then authenticated-activity fields, then this class's own
    // field.
    BaseActivityMembersInjector.injectPresenter(instance, analyticsProvider);
    BaseActivityMembersInjector.injectSecureFlagState(instance, networkStateProvider);
    BaseActivityMembersInjector.injectSubscriptions(instance, compositeSubscriptionProvider);
    AuthenticatedActivityMembersInjector.injectSessionWatcher(instance, preferencesProvider);
    // The same provider feeds both superclass subscription fields. Whether they share one instance
    // depends on how that provider is scoped.
    AuthenticatedActivityMembersInjector.injectSubscriptions(instance, compositeSubscriptionProvider);
    // get() is called on every injection, so each call may assign a new value, depending on the
    // provider.
    instance.appointmentComponent = viewModelProvider.get();
  }
}
