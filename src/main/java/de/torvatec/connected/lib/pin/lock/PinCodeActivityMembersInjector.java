/*
 * Fills PinCodeActivity's injected fields from seven providers. It first delegates the inherited
 * fields to the base and authenticated activity injectors, then sets pinLength, pinLockController,
 * pinModel and subscriptions directly. injectFields must finish before the activity's onCreate
 * uses those fields, which the activity ensures by calling its injection first.
 */
package de.torvatec.connected.lib.pin.lock;

import dagger.MembersInjector;

import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.AuthenticatedActivityMembersInjector;
import de.torvatec.connected.lib.common.BaseActivityMembersInjector;
import de.torvatec.connected.lib.common.SessionWatcher;
import de.torvatec.connected.lib.pin.presenter.PinPresenter;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class PinCodeActivityMembersInjector implements MembersInjector {
    private final Provider<AppStatePresenter> presenterProvider;
    private final Provider<rx.Observable<Boolean>> secureFlagStateProvider;
    private final Provider<CompositeSubscription> subscriptionsProvider;
    private final Provider<SessionWatcher> sessionWatcherProvider;
    private final Provider<Integer> pinLengthProvider;
    private final Provider<PinLockController> pinLockControllerProvider;
    private final Provider<PinPresenter> pinModelProvider;

    @Override
    public void injectMembers(Object instance) {
        // Throws ClassCastException for anything that is not a PinCodeActivity.
        injectFields((PinCodeActivity) instance);
    }

    public PinCodeActivityMembersInjector(final Provider<AppStatePresenter> presenterProvider, final Provider<rx.Observable<Boolean>> secureFlagStateProvider, final Provider<CompositeSubscription> subscriptionsProvider, final Provider<SessionWatcher> sessionWatcherProvider, final Provider<Integer> pinLengthProvider, final Provider<PinLockController> pinLockControllerProvider, final Provider<PinPresenter> pinModelProvider) {
        // These asserts run only when assertions are enabled. Otherwise a null provider is stored
        // and fails with a NullPointerException when injectFields calls it.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert secureFlagStateProvider != null;
        this.secureFlagStateProvider = secureFlagStateProvider;
        assert subscriptionsProvider != null;
        this.subscriptionsProvider = subscriptionsProvider;
        assert sessionWatcherProvider != null;
        this.sessionWatcherProvider = sessionWatcherProvider;
        assert pinLengthProvider != null;
        this.pinLengthProvider = pinLengthProvider;
        assert pinLockControllerProvider != null;
        this.pinLockControllerProvider = pinLockControllerProvider;
        assert pinModelProvider != null;
        this.pinModelProvider = pinModelProvider;
    }

    public static MembersInjector<PinCodeActivity> create(final Provider<AppStatePresenter> presenterProvider, final Provider<rx.Observable<Boolean>> secureFlagStateProvider, final Provider<CompositeSubscription> subscriptionsProvider, final Provider<SessionWatcher> sessionWatcherProvider, final Provider<Integer> pinLengthProvider, final Provider<PinLockController> pinLockControllerProvider, final Provider<PinPresenter> pinModelProvider) {
        // Typed factory that returns this injector as a MembersInjector of PinCodeActivity.
        return (MembersInjector<PinCodeActivity>) new PinCodeActivityMembersInjector(presenterProvider, secureFlagStateProvider, subscriptionsProvider, sessionWatcherProvider, pinLengthProvider, pinLockControllerProvider, pinModelProvider);
    }

    public void injectFields(final PinCodeActivity pinCodeActivity) {
        // Rejects a null activity before any provider is used.
        if (pinCodeActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Inherited fields are injected before the subclass's own fields.
        BaseActivityMembersInjector.injectPresenter(pinCodeActivity, this.presenterProvider);
        BaseActivityMembersInjector.injectSecureFlagState(pinCodeActivity, this.secureFlagStateProvider);
        BaseActivityMembersInjector.injectSubscriptions(pinCodeActivity, this.subscriptionsProvider);
        AuthenticatedActivityMembersInjector.injectSessionWatcher(pinCodeActivity, this.sessionWatcherProvider);
        AuthenticatedActivityMembersInjector.injectSubscriptions(pinCodeActivity, this.subscriptionsProvider);
        // Each get() here fills a field that onCreate reads right after injection, so none of
        // these may be left unset.
        pinCodeActivity.pinLength = this.pinLengthProvider.get();
        pinCodeActivity.pinLockController = this.pinLockControllerProvider.get();
        pinCodeActivity.pinModel = this.pinModelProvider.get();
        // This is the subscription container that subscribeToEvents fills and onDestroy
        // unsubscribes.
        pinCodeActivity.subscriptions = this.subscriptionsProvider.get();
    }
}
