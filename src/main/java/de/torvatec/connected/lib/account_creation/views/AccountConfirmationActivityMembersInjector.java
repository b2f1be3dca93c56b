/*
 * Fills the injectable fields of AccountConfirmationActivity from four providers. The three fields
 * inherited from the base activity are set through BaseActivityMembersInjector, and then the
 * activity's own viewModel and subscriptions fields are set directly. Instances come from the
 * constructor or create, and injectMembers has to run before the activity uses any of those
 * fields.
 */
package de.torvatec.connected.lib.account_creation.views;

import de.torvatec.connected.lib.account_creation.viewmodel.VerificationViewModel;
import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.BaseActivityMembersInjector;

import rx.Observable;

public final class AccountConfirmationActivityMembersInjector implements dagger.MembersInjector<AccountConfirmationActivity> {
    private final javax.inject.Provider<AppStatePresenter> presenterProvider;
    private final javax.inject.Provider<Observable<Boolean>> secureFlagStateProvider;
    private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;
    private final javax.inject.Provider<VerificationViewModel> viewModelProvider;

    public AccountConfirmationActivityMembersInjector(javax.inject.Provider<AppStatePresenter> presenterProvider, javax.inject.Provider<Observable<Boolean>> secureFlagStateProvider, javax.inject.Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider, javax.inject.Provider<VerificationViewModel> viewModelProvider) {
        // These asserts only run when JVM assertions are enabled; otherwise a null provider first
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

    public static dagger.MembersInjector<AccountConfirmationActivity> create(javax.inject.Provider<AppStatePresenter> presenterProvider, javax.inject.Provider<Observable<Boolean>> secureFlagStateProvider, javax.inject.Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider, javax.inject.Provider<VerificationViewModel> viewModelProvider) {
        return new AccountConfirmationActivityMembersInjector(presenterProvider, secureFlagStateProvider, subscriptionsProvider, viewModelProvider);
    }

    @Override
    public void injectMembers(AccountConfirmationActivity instance) {
        // Rejects a null target up front with an explicit message, before any provider is asked
        // for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityMembersInjector.injectPresenter(instance, this.presenterProvider);
        BaseActivityMembersInjector.injectSecureFlagState(instance, this.secureFlagStateProvider);
        // subscriptionsProvider.get() is called here and again for the activity's own field;
        // whether both get the same composite depends on how the provider is scoped.
        BaseActivityMembersInjector.injectSubscriptions(instance, this.subscriptionsProvider);
        // Assigning package-private fields directly is why this class lives in the activity's
        // package.
        instance.viewModel = this.viewModelProvider.get();
        instance.subscriptions = this.subscriptionsProvider.get();
    }
}
