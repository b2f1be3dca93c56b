/*
 * Lets Dagger obtain a PinPresenter by collecting six dependencies from providers and handing them
 * to the static PinModule.createPinPresenter. The presenter receives the PinLockController, a
 * relay of LogoutReason values, analytics, the PIN length, the attempt limit and a
 * CompositeSubscription. Every get() fetches all six afresh and builds a new PinPresenterImpl. A
 * null from the module would throw NullPointerException with the fixed message.
 */
package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.pin.lock.PinLockController;
import de.torvatec.connected.lib.pin.presenter.PinPresenter;
import de.torvatec.connected.lib.usersession.LogoutReason;

public final class PinPresenterProviderFactory
    implements dagger.internal.Factory<PinPresenter> {
  private final javax.inject.Provider<PinLockController> pinControllerProvider;
  /**
   * A relay carrying LogoutReason in and out, handed to the presenter as its logout callback.
   */
  private final javax.inject.Provider<com.jakewharton.rxrelay.Relay<LogoutReason, LogoutReason>> logoutRelayProvider;
  private final javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider;
  /**
   * Two Integer providers sit side by side. The constructor and createPinPresenter take the length
   * before the max attempts, and swapping them would still compile.
   */
  private final javax.inject.Provider<Integer> pinCodeLengthProvider;
  private final javax.inject.Provider<Integer> pinMaxAttemptsProvider;
  private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider;

  public PinPresenterProviderFactory(javax.inject.Provider<PinLockController> pinControllerProvider,
      javax.inject.Provider<com.jakewharton.rxrelay.Relay<LogoutReason, LogoutReason>> logoutRelayProvider,
      javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider,
      javax.inject.Provider<Integer> pinCodeLengthProvider,
      javax.inject.Provider<Integer> pinMaxAttemptsProvider,
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider) {
    // These asserts only check anything when assertions are enabled. Otherwise a null provider
    // fails at the first get().
    assert pinControllerProvider != null;
    this.pinControllerProvider = pinControllerProvider;
    assert logoutRelayProvider != null;
    this.logoutRelayProvider = logoutRelayProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    assert pinCodeLengthProvider != null;
    this.pinCodeLengthProvider = pinCodeLengthProvider;
    assert pinMaxAttemptsProvider != null;
    this.pinMaxAttemptsProvider = pinMaxAttemptsProvider;
    assert compositeSubscriptionProvider != null;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
  }

  @Override
  public PinPresenter get() {
    return providePinPresenter();
  }

  /**
   * Providers are queried left to right in parameter order. Whatever compositeSubscriptionProvider
   * returns becomes the presenter's subscription container, so a shared instance would be shared
   * across presenters.
   */
  public PinPresenter providePinPresenter() {
    return dagger.internal.Preconditions.checkNotNull(
        PinModule.createPinPresenter(pinControllerProvider.get(),
        logoutRelayProvider.get(),
        analyticsTrackerProvider.get(),
        pinCodeLengthProvider.get(),
        pinMaxAttemptsProvider.get(),
        compositeSubscriptionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor; it lets callers build the factory through a static method typed as
   * the Factory interface.
   */
  public static dagger.internal.Factory<PinPresenter> createPinPresenterProvider(
      javax.inject.Provider<PinLockController> pinControllerProvider,
      javax.inject.Provider<com.jakewharton.rxrelay.Relay<LogoutReason, LogoutReason>> logoutRelayProvider,
      javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider,
      javax.inject.Provider<Integer> pinCodeLengthProvider,
      javax.inject.Provider<Integer> pinMaxAttemptsProvider,
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider) {
    return new PinPresenterProviderFactory(
            pinControllerProvider,
            logoutRelayProvider,
            analyticsTrackerProvider,
            pinCodeLengthProvider,
            pinMaxAttemptsProvider,
            compositeSubscriptionProvider);
  }
}
