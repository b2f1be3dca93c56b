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

/**
 * Fills the activity's fields in superclass-first order: base activity members, then
 * authenticated-activity members, then this class's own fields.
 */
public final class DoorUnlockSecretKnowledgeActivity_MembersInjector implements MembersInjector<DoorUnlockSecretKnowledgeActivity> {
    private final Provider<AppStatePresenter> configProvider;
    private final Provider<Observable<Boolean>> enabledObservableProvider;
    private final Provider<CompositeSubscription> subscriptionsProvider;
    private final Provider<SessionWatcher> errorHandlerProvider;
    private final Provider<DoorUnlockViewModel> presenterProvider;

    public DoorUnlockSecretKnowledgeActivity_MembersInjector(Provider<AppStatePresenter> configProvider, Provider<Observable<Boolean>> enabledObservableProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<SessionWatcher> errorHandlerProvider, Provider<DoorUnlockViewModel> presenterProvider) {
        // Assertions run only with -ea, so in a normal runtime these null checks are skipped and a
        // null provider fails later, inside injectMembers.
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

    public static MembersInjector<DoorUnlockSecretKnowledgeActivity> create(Provider<AppStatePresenter> configProvider, Provider<Observable<Boolean>> enabledObservableProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<SessionWatcher> errorHandlerProvider, Provider<DoorUnlockViewModel> presenterProvider) {
        return new DoorUnlockSecretKnowledgeActivity_MembersInjector(configProvider, enabledObservableProvider, subscriptionsProvider, errorHandlerProvider, presenterProvider);
    }

    @Override
    public void injectMembers(DoorUnlockSecretKnowledgeActivity instance) {
        // Fails fast with a clear message instead of on the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityMembersInjector.injectPresenter(instance, configProvider);
        BaseActivityMembersInjector.injectSecureFlagState(instance, enabledObservableProvider);
        BaseActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
        AuthenticatedActivityMembersInjector.injectSessionWatcher(instance, errorHandlerProvider);
        // The same subscriptions provider feeds three injection points; whether each get() returns
        // a separate instance depends on the provider's scope.
        AuthenticatedActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
        instance.viewModel = presenterProvider.get();
        // This runs after the superclass helpers, so if this is the field they set, this value is
        // the one kept.
        instance.subscriptions = subscriptionsProvider.get();
    }
}
