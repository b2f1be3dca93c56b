/*
 * Injects a SelectCarModelActivity from five providers. injectMembers first hands the instance and
 * the matching providers to static helpers of BaseActivityMembersInjector and
 * AuthenticatedActivityMembersInjector, then sets subscriptions and viewModel itself. The
 * constructor only stores providers, and nothing is fetched until injectMembers runs. Each run
 * calls get() anew on the providers it reads directly.
 */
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
 * Fills the injected fields of SelectCarModelActivity from the five providers.
 */
public final class SelectCarModelActivityMembersInjector implements MembersInjector<SelectCarModelActivity> {
  private final Provider<AppStatePresenter> presenterProvider;

  /**
   * Supplies an Observable<Boolean> that is passed on to the secure flag helper; nothing
   * subscribes to it here.
   */
  private final Provider<Observable<Boolean>> secureFlagStateProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<SessionWatcher> sessionWatcherProvider;

  /**
   * Supplies the ServiceAppointmentView assigned to viewModel.
   */
  private final Provider<ServiceAppointmentView> viewModelProvider;

  public SelectCarModelActivityMembersInjector(Provider<AppStatePresenter> presenterProvider, Provider<Observable<Boolean>> secureFlagStateProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<SessionWatcher> sessionWatcherProvider, Provider<ServiceAppointmentView> viewModelProvider) {  
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails with a NullPointerException when injectMembers uses it.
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

  /**
   * Static factory that builds a new injector on every call and adds no checks beyond those in the
   * constructor.
   */
  public static MembersInjector<SelectCarModelActivity> create(Provider<AppStatePresenter> presenterProvider, Provider<Observable<Boolean>> secureFlagStateProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<SessionWatcher> sessionWatcherProvider, Provider<ServiceAppointmentView> viewModelProvider) {  
      return new SelectCarModelActivityMembersInjector(presenterProvider, secureFlagStateProvider, subscriptionsProvider, sessionWatcherProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(SelectCarModelActivity instance) {  
    // The explicit check rejects null with a clear message before any helper receives the
    // instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Helpers for the parent types run first, Base before Authenticated, and this activity's own
    // fields are set last.
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
    BaseActivityMembersInjector.injectSecureFlagState(instance, secureFlagStateProvider);
    BaseActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    AuthenticatedActivityMembersInjector.injectSessionWatcher(instance, sessionWatcherProvider);
    AuthenticatedActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    // subscriptionsProvider was also handed to both subscription injections above. This field takes
    // the result of its own get() call.
    instance.subscriptions = subscriptionsProvider.get();
    instance.viewModel = viewModelProvider.get();
  }

  /**
   * Delegates to injectMembers, so it performs the same null check.
   */
  public void injectActivity(SelectCarModelActivity activity) {  
    injectMembers(activity);
  }
}
