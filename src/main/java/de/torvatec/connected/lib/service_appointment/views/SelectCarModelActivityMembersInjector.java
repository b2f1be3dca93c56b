package de.torvatec.connected.lib.service_appointment.views;

import dagger.MembersInjector;
import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.AuthenticatedActivityMembersInjector;
import de.torvatec.connected.lib.common.BaseActivityMembersInjector;
import de.torvatec.connected.lib.common.SessionWatcher;
import de.torvatec.connected.lib.service_appointment.presenter.ServiceAppointmentView;
import javax.inject.Provider;
import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * Fills the injected fields of SelectCarModelActivity from the five providers. The provider names
 * do not match the types they supply.
 */
public final class SelectCarModelActivityMembersInjector implements MembersInjector<SelectCarModelActivity> {
  private final Provider<AppStatePresenter> appSettingsProvider;

  private final Provider<Observable<Boolean>> reservationObservableProvider;

  private final Provider<CompositeSubscription> schedulerProvider;

  private final Provider<SessionWatcher> analyticsProvider;

  private final Provider<ServiceAppointmentView> presenterProvider;

  public SelectCarModelActivityMembersInjector(Provider<AppStatePresenter> appSettingsProvider, Provider<Observable<Boolean>> reservationObservableProvider, Provider<CompositeSubscription> schedulerProvider, Provider<SessionWatcher> analyticsProvider, Provider<ServiceAppointmentView> presenterProvider) {  
    // assert only runs when assertions are enabled. Otherwise a null provider is stored and fails
    // later, at its first get().
    assert appSettingsProvider != null;
    this.appSettingsProvider = appSettingsProvider;
    assert reservationObservableProvider != null;
    this.reservationObservableProvider = reservationObservableProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectCarModelActivity> create(Provider<AppStatePresenter> appSettingsProvider, Provider<Observable<Boolean>> reservationObservableProvider, Provider<CompositeSubscription> schedulerProvider, Provider<SessionWatcher> analyticsProvider, Provider<ServiceAppointmentView> presenterProvider) {  
      return new SelectCarModelActivityMembersInjector(appSettingsProvider, reservationObservableProvider, schedulerProvider, analyticsProvider, presenterProvider);
  }

  /**
   * Inherited fields are filled first, base then authenticated, and only then the activity's own
   * fields.
   */
  @Override
  public void injectMembers(SelectCarModelActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, appSettingsProvider);
    BaseActivityMembersInjector.injectSecureFlagState(instance, reservationObservableProvider);
    BaseActivityMembersInjector.injectSubscriptions(instance, schedulerProvider);
    AuthenticatedActivityMembersInjector.injectSessionWatcher(instance, analyticsProvider);
    AuthenticatedActivityMembersInjector.injectSubscriptions(instance, schedulerProvider);
    // schedulerProvider was also handed to both subscription injections above. This field takes
    // the result of its own get() call.
    instance.subscriptions = schedulerProvider.get();
    instance.viewModel = presenterProvider.get();
  }

  /**
   * Delegates, so the null check in injectMembers also covers this entry point.
   */
  public void injectActivity(SelectCarModelActivity activity) {  
    injectMembers(activity);
  }
}
