/*
 * Fills the injectable fields of CreateAccountActivity from four providers. The three fields
 * inherited from the base activity are set through BaseActivityMembersInjector, and then the
 * activity's own subscriptions and viewModel fields are set directly. Instances come from the
 * constructor or create, and injectMembers must finish before onCreate goes on to inflateLayout,
 * which reads viewModel.
 */
package de.torvatec.connected.lib.account_creation.views;

import de.torvatec.connected.lib.account_creation.viewmodel.CreateAccountViewModel;
import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.BaseActivityMembersInjector;

import rx.Observable;

public final class CreateAccountActivityMembersInjector implements dagger.MembersInjector<CreateAccountActivity> {
    private final javax.inject.Provider<AppStatePresenter> presenterProvider;
    private final javax.inject.Provider<Observable<Boolean>> secureFlagStateProvider;
    private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;
    private final javax.inject.Provider<CreateAccountViewModel> viewModelProvider;

    public CreateAccountActivityMembersInjector(javax.inject.Provider<AppStatePresenter> presenterProvider, javax.inject.Provider<Observable<Boolean>> secureFlagStateProvider, javax.inject.Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider, javax.inject.Provider<CreateAccountViewModel> viewModelProvider) {
        // These asserts run only with JVM assertions enabled; otherwise a null provider first
        // fails inside injectMembers.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert secureFlagStateProvider != null;
        this.secureFlagStateProvider = secureFlagStateProvider;
        assert subscriptionsProvider != null;
        this.subscriptionsProvider = subscriptionsProvider;
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
    }

    public static dagger.MembersInjector<CreateAccountActivity> create(javax.inject.Provider<AppStatePresenter> presenterProvider, javax.inject.Provider<Observable<Boolean>> secureFlagStateProvider, javax.inject.Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider, javax.inject.Provider<CreateAccountViewModel> viewModelProvider) {
        return new CreateAccountActivityMembersInjector(presenterProvider, secureFlagStateProvider, subscriptionsProvider, viewModelProvider);
    }

    @Override
    public void injectMembers(CreateAccountActivity instance) {
        // Rejects a null target before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityMembersInjector.injectPresenter(instance, this.presenterProvider);
        BaseActivityMembersInjector.injectSecureFlagState(instance, this.secureFlagStateProvider);
        // subscriptionsProvider.get() runs twice, once for the base class and once for the field
        // below; whether the two are the same composite depends on the provider's scope.
        BaseActivityMembersInjector.injectSubscriptions(instance, this.subscriptionsProvider);
        instance.subscriptions = this.subscriptionsProvider.get();
        // Direct field assignment needs the package-private viewModel field, which is why this
        // class lives in the activity's package.
        instance.viewModel = this.viewModelProvider.get();
    }
}
