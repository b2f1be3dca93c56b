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
  private final Provider<AppStatePresenter> configProvider;

  private final Provider<Observable<Boolean>> enabledObservableProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<SessionWatcher> errorHandlerProvider;

  private final Provider<DoorUnlockViewModel> presenterProvider;

  public DoorUnlockSecretKnowledgeActivity_MembersInjector(
      Provider<AppStatePresenter> configProvider,
      Provider<Observable<Boolean>> enabledObservableProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<SessionWatcher> errorHandlerProvider,
      Provider<DoorUnlockViewModel> presenterProvider) {
    assert configProvider != null;
    this.configProvider = configProvider;
    assert enabledObservableProvider != null;
    this.enabledObservableProvider = enabledObservableProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
    assert errorHandlerProvider != null;
    this.errorHandlerProvider = errorHandlerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DoorUnlockSecretKnowledgeActivity> create(
      Provider<AppStatePresenter> configProvider,
      Provider<Observable<Boolean>> enabledObservableProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<SessionWatcher> errorHandlerProvider,
      Provider<DoorUnlockViewModel> presenterProvider) {
    return new DoorUnlockSecretKnowledgeActivity_MembersInjector(
        configProvider,
        enabledObservableProvider,
        subscriptionsProvider,
        errorHandlerProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(DoorUnlockSecretKnowledgeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, configProvider);
    BaseActivityMembersInjector.injectSecureFlagState(instance, enabledObservableProvider);
    BaseActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    AuthenticatedActivityMembersInjector.injectSessionWatcher(instance, errorHandlerProvider);
    AuthenticatedActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    instance.viewModel = presenterProvider.get();
    instance.subscriptions = subscriptionsProvider.get();
  }
}
