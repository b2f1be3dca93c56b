/*
 * Dagger members injector for the tutorial activity. It fills the BaseActivity fields through that
 * class's injector, then sets the activity's own presenter and subscriptions. Unlike the
 * permissions screen, no session watcher is provided, since this activity extends BaseActivity
 * directly.
 */
package de.torvatec.connected.lib.first_time_use.views.tutorial;

import dagger.MembersInjector;

import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.BaseActivityMembersInjector;

import javax.inject.Provider;

import rx.Observable;

import de.torvatec.connected.lib.first_time_use.tutorial.TutorialView;

public final class FirstTimeUseTutorialActivity_MembersInjector
implements MembersInjector<FirstTimeUseTutorialActivity> {
  private final Provider<AppStatePresenter> appStatePresenterProvider;
  private final Provider<Observable<Boolean>>
      secureFlagStateProvider;
  private final Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;
  private final Provider<TutorialView> presenterProvider;

  public FirstTimeUseTutorialActivity_MembersInjector(
      Provider<AppStatePresenter> appStatePresenterProvider,
      Provider<Observable<Boolean>>
          secureFlagStateProvider,
      Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider,
      Provider<TutorialView> presenterProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null provider is caught
    // only when it is first used.
    assert appStatePresenterProvider != null;
    this.appStatePresenterProvider = appStatePresenterProvider;
    assert secureFlagStateProvider != null;
    this.secureFlagStateProvider = secureFlagStateProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FirstTimeUseTutorialActivity> create(
      Provider<AppStatePresenter> appStatePresenterProvider,
      Provider<Observable<Boolean>>
          secureFlagStateProvider,
      Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider,
      Provider<TutorialView> presenterProvider) {
    return new FirstTimeUseTutorialActivity_MembersInjector(
        appStatePresenterProvider, secureFlagStateProvider, subscriptionsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FirstTimeUseTutorialActivity instance) {
    injectActivity(instance);
  }

  /**
   * Rejects a null activity first. It then fills the inherited base fields before this activity's
   * presenter and subscriptions.
   */
  public void injectActivity(FirstTimeUseTutorialActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, appStatePresenterProvider);
    BaseActivityMembersInjector.injectSecureFlagState(instance, secureFlagStateProvider);
    BaseActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    instance.presenter = presenterProvider.get();
    // A separate get call supplies the subscriptions field that subscribeToPresenter adds to and
    // onDestroy cancels.
    instance.subscriptions = subscriptionsProvider.get();
  }
}
