/*
 * Static helpers used by the PIN provider factories. Three of them read integer settings from
 * Android resources, and three construct the lock manager, its controller and the presenter.
 * Storage, analytics and the timeout go into PinLockManager, that manager goes into
 * PinLockControllerImpl, and the controller goes into PinPresenterImpl together with the logout
 * relay, analytics, PIN length, attempt limit and a CompositeSubscription. No state is kept, and
 * each create method returns a new object.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.pin.lock.PinLockController;
import de.torvatec.connected.lib.pin.lock.PinLockControllerImpl;
import de.torvatec.connected.lib.pin.lock.PinLockManager;
import de.torvatec.connected.lib.pin.presenter.PinPresenter;
import de.torvatec.connected.lib.pin.presenter.PinPresenterImpl;
import de.torvatec.connected.lib.pin.storage.PinStorage;
import de.torvatec.connected.lib.usersession.LogoutReason;

/**
 * Module used to define PIN code dependencies.
 */
public class PinModule {

  /**
   * The result is what createPinModel later receives as pinTimeoutMilliseconds.
   */
  public static Integer getPinScreenTimeout(Resources resources) {
    return resources.getInteger(R.integer.PIN_SCREEN_TIMEOUT_IN_MILLISECONDS);
  }

  public static Integer getPinCodeLength(Resources resources) {
    return resources.getInteger(R.integer.PIN_CODE_LENGTH);
  }

  public static Integer getPinMaxAttempts(Resources resources) {
    return resources.getInteger(R.integer.PIN_CODE_MAX_ATTEMPTS_NUMBER);
  }

  public static PinLockManager createPinModel(PinStorage pinStorage,
      AnalyticsTracker analyticsTracker,
      Integer pinTimeoutMilliseconds) {
    return new PinLockManager<>(pinStorage, analyticsTracker, pinTimeoutMilliseconds);
  }

  public static PinLockController createPinController(PinLockManager pinLockManager) {
    return new PinLockControllerImpl(pinLockManager);
  }

  /**
   * pinLength and attemptsLimit are both Integer, so swapping them at a call site still compiles.
   * Keep the order: length first, then limit.
   */
  public static PinPresenter createPinPresenter(PinLockController pinLockController,
      com.jakewharton.rxrelay.Relay<LogoutReason, LogoutReason> logoutCallback,
      AnalyticsTracker analyticsTracker,
      Integer pinLength,
      Integer attemptsLimit,
      rx.subscriptions.CompositeSubscription compositeSubscription) {
    return new PinPresenterImpl(pinLockController,
        logoutCallback,
        analyticsTracker,
        pinLength,
        attemptsLimit,
        compositeSubscription);
  }
}
