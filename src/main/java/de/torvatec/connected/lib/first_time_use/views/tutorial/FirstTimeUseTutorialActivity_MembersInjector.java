package de.torvatec.connected.lib.first_time_use.views.tutorial;

import dagger.MembersInjector;

import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.BaseActivityMembersInjector;

import javax.inject.Provider;

import rx.Observable;

import de.torvatec.connected.lib.first_time_use.tutorial.TutorialView;

/**
 * Fills the BaseActivity fields first, then this activity's presenter and subscriptions, which
 * onCreate reads right after inject.
 */
public final class FirstTimeUseTutorialActivity_MembersInjector
implements MembersInjector<FirstTimeUseTutorialActivity> {
  private final Provider<AppStatePresenter> commonProvider;
  private final Provider<Observable<Boolean>>
      connectionStateProvider;
  private final Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;
  private final Provider<TutorialView> presenterProvider;

  public FirstTimeUseTutorialActivity_MembersInjector(
      Provider<AppStatePresenter> commonProvider,
      Provider<Observable<Boolean>>
          connectionStateProvider,
      Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider,
      Provider<TutorialView> presenterProvider) {
    // These checks take effect only when assertions are enabled.
    assert commonProvider != null;
    this.commonProvider = commonProvider;
    assert connectionStateProvider != null;
    this.connectionStateProvider = connectionStateProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FirstTimeUseTutorialActivity> create(
      Provider<AppStatePresenter> commonProvider,
      Provider<Observable<Boolean>>
          connectionStateProvider,
      Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider,
      Provider<TutorialView> presenterProvider) {
    return new FirstTimeUseTutorialActivity_MembersInjector(
        commonProvider, connectionStateProvider, subscriptionsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FirstTimeUseTutorialActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(FirstTimeUseTutorialActivity instance) {
    // A null instance is rejected before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, commonProvider);
    BaseActivityMembersInjector.injectSecureFlagState(instance, connectionStateProvider);
    BaseActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    instance.presenter = presenterProvider.get();
    // subscriptions gets its own get() call. Whether it shares the object given to the base class
    // depends on the provider.
    instance.subscriptions = subscriptionsProvider.get();
  }
}
