package de.torvatec.connected.lib.account_creation.views;

import de.torvatec.connected.lib.account_creation.viewmodel.CreateAccountViewModel;
import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.BaseActivityMembersInjector;

import rx.Observable;

/**
 * Same injection order as the confirmation screen: base-activity fields first, then this
 * activity's own fields.
 */
public final class CreateAccountActivityMembersInjector implements dagger.MembersInjector<CreateAccountActivity> {
    private final javax.inject.Provider<AppStatePresenter> presenterProvider;
    private final javax.inject.Provider<Observable<Boolean>> secureFlagStateProvider;
    private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;
    private final javax.inject.Provider<CreateAccountViewModel> viewModelProvider;

    public CreateAccountActivityMembersInjector(javax.inject.Provider<AppStatePresenter> speakStateBasePresenterProvider, javax.inject.Provider<Observable<Boolean>> provider, javax.inject.Provider<rx.subscriptions.CompositeSubscription> provider2, javax.inject.Provider<CreateAccountViewModel> provider3) {
        // Checked only when assertions are enabled, so a null provider can still be stored.
        assert speakStateBasePresenterProvider != null;
        this.presenterProvider = speakStateBasePresenterProvider;
        assert provider != null;
        this.secureFlagStateProvider = provider;
        assert provider2 != null;
        this.subscriptionsProvider = provider2;
        assert provider3 != null;
        this.viewModelProvider = provider3;
    }

    public static dagger.MembersInjector<CreateAccountActivity> create(javax.inject.Provider<AppStatePresenter> speakStateBasePresenterProvider, javax.inject.Provider<Observable<Boolean>> provider, javax.inject.Provider<rx.subscriptions.CompositeSubscription> provider2, javax.inject.Provider<CreateAccountViewModel> provider3) {
        return new CreateAccountActivityMembersInjector(speakStateBasePresenterProvider, provider, provider2, provider3);
    }

    @Override
    public void injectMembers(CreateAccountActivity instance) {
        // A null target is rejected before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityMembersInjector.injectPresenter(instance, this.presenterProvider);
        BaseActivityMembersInjector.injectSecureFlagState(instance, this.secureFlagStateProvider);
        BaseActivityMembersInjector.injectSubscriptions(instance, this.subscriptionsProvider);
        // subscriptions is filled by a separate get() call from the base injection. Sharing one
        // instance depends on how the provider is scoped.
        instance.subscriptions = this.subscriptionsProvider.get();
        instance.viewModel = this.viewModelProvider.get();
    }
}
