package de.torvatec.connected.lib.service_appointment.views;

import dagger.MembersInjector;
import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.AuthenticatedActivityMembersInjector;
import de.torvatec.connected.lib.common.BaseActivityMembersInjector;
import de.torvatec.connected.lib.common.SessionWatcher;
import de.torvatec.connected.lib.service_appointment.presenter.TextStateHolder;
import javax.inject.Provider;
import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * Fills SelectMileageActivity's fields. presenterProvider supplies the TextStateHolder that is
 * stored in viewModel.
 */
public final class SelectMileageActivityMembersInjector implements MembersInjector<SelectMileageActivity> {
  private final Provider<AppStatePresenter> appSettingsProvider;

  private final Provider<Observable<Boolean>> reservationObservableProvider;

  private final Provider<CompositeSubscription> schedulerProvider;

  private final Provider<SessionWatcher> analyticsProvider;

  private final Provider<TextStateHolder> presenterProvider;

  public SelectMileageActivityMembersInjector(Provider<AppStatePresenter> appSettingsProvider, Provider<Observable<Boolean>> reservationObservableProvider, Provider<CompositeSubscription> schedulerProvider, Provider<SessionWatcher> analyticsProvider, Provider<TextStateHolder> presenterProvider) {  
    // assert only runs when assertions are enabled. Otherwise a null provider is kept and fails at
    // its first get().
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

  public static MembersInjector<SelectMileageActivity> create(Provider<AppStatePresenter> appSettingsProvider, Provider<Observable<Boolean>> reservationObservableProvider, Provider<CompositeSubscription> schedulerProvider, Provider<SessionWatcher> analyticsProvider, Provider<TextStateHolder> presenterProvider) {  
      return new SelectMileageActivityMembersInjector(appSettingsProvider, reservationObservableProvider, schedulerProvider, analyticsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SelectMileageActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled first, base then authenticated, before the activity's own.
    BaseActivityMembersInjector.injectPresenter(instance, appSettingsProvider);
    BaseActivityMembersInjector.injectSecureFlagState(instance, reservationObservableProvider);
    BaseActivityMembersInjector.injectSubscriptions(instance, schedulerProvider);
    AuthenticatedActivityMembersInjector.injectSessionWatcher(instance, analyticsProvider);
    AuthenticatedActivityMembersInjector.injectSubscriptions(instance, schedulerProvider);
    // schedulerProvider also fed both subscription injections above. This field gets its own get()
    // result.
    instance.subscriptions = schedulerProvider.get();
    instance.viewModel = presenterProvider.get();
  }

  /**
   * Delegates, so the null check in injectMembers applies here too.
   */
  public void injectActivity(SelectMileageActivity activity) {  
    injectMembers(activity);
  }
}
