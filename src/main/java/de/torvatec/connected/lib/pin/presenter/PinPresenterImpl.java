/*
 * Turns PIN pad presses into an entered PIN string and, when asked to validate, checks it against
 * the current action, moving a user through setting, confirming, changing or unlocking a PIN. Each
 * public command only pushes a value into a relay; the subscribers wired up in the constructor do
 * the work, and they (plus dispose) are where the entered PIN, the first PIN and the failure
 * counter change. Results leave through the action, state and attempts streams. A logout, whether
 * requested or forced by too many failures, emits CANCELLED, notifies the logout relay and clears
 * the entry.
 */
package de.torvatec.connected.lib.pin.presenter;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;
import com.jakewharton.rxrelay.Relay;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.common.singleton.Singleton;
import de.torvatec.connected.lib.pin.lock.PinLockController;
import de.torvatec.connected.lib.pin.model.PinAction;
import de.torvatec.connected.lib.pin.model.PinButton;
import de.torvatec.connected.lib.pin.model.PinState;
import de.torvatec.connected.lib.usersession.LogoutReason;

import rx.functions.Func1;
import rx.Observable;

/**
 * Handles the business logic and user conversation of PIN code handling.
 */
public class PinPresenterImpl implements PinPresenter {
    /**
     * Keeps the latest action, so new subscribers to actions() receive it at once and the
     * validation subscriber can read it back with getValue().
     */
    private BehaviorRelay<PinAction> actionSubject = BehaviorRelay.create();

    /**
     * Command relays; Singleton.INSTANCE is a payload that carries no data and only signals that
     * the command happened.
     */
    private PublishRelay<Singleton> logoutSubject = PublishRelay.create();
    private PublishRelay<PinButton> buttonSubject = PublishRelay.create();
    private PublishRelay<Singleton> resetSubject = PublishRelay.create();

    /**
     * Output relays without replay: a subscriber only sees states and remaining-attempt counts
     * emitted after it subscribed.
     */
    private PublishRelay<PinState> stateSubject = PublishRelay.create();
    private PublishRelay<Integer> attemptsSubject = PublishRelay.create();

    /**
     * Owned by the caller; receives the three command subscriptions, and dispose unsubscribes all
     * of them.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;

    private PinLockController pinManager;
    private Integer maxPinLength;

    /**
     * Digits typed so far, built up one button value at a time and compared against maxPinLength.
     */
    private String enteredPin;
    /**
     * PIN captured in the ENABLE_PINLOCK step and kept so the CONFIRM_PIN step can compare the
     * second entry with it.
     */
    private String firstPin;

    private Integer maxAttempts;
    /**
     * Consecutive wrong entries; a correct entry resets it to zero.
     */
    private int failedAttempts;

    private AnalyticsTracker analytics;
    private Relay<LogoutReason, LogoutReason> logoutCallback;

    /**
     * Creates an instance of this class.
     *
     * @param pinManager     pinManager
     * @param logoutCallback logout callback
     * @param analytics      analytics tracker
     * @param maxPinLength   the maximum amount of digits allowed for the pin code
     * @param maxAttempts    the maximum allowed amount of unsuccessful tries
     * @param subscriptions  subscription management
     */
    public PinPresenterImpl(final PinLockController pinManager,
                            Relay<LogoutReason, LogoutReason> logoutCallback,
                            AnalyticsTracker analytics,
                            Integer maxPinLength,
                            Integer maxAttempts,
                            rx.subscriptions.CompositeSubscription subscriptions) {
        this.pinManager = pinManager;
        this.logoutCallback = logoutCallback;
        this.analytics = analytics;

        this.maxPinLength = maxPinLength;
        this.maxAttempts = maxAttempts;

        this.enteredPin = "";
        this.firstPin = "";
        this.failedAttempts = 0;

        // The subscriptions must exist before any command arrives, because publish relays drop
        // values that have no subscriber.
        this.subscriptions = subscriptions;

        subscribeLogout();
        subscribeButtons();
        subscribeValidation();
    }

    @Override
    public Observable<PinAction> actions() {
        return actionSubject.asObservable();
    }

    @Override
    public void setAction(PinAction action) {
        actionSubject.call(action);
    }

    @Override
    public Observable<PinState> states() {
        return stateSubject.asObservable();
    }

    @Override
    public Observable<Integer> attempts() {
        return attemptsSubject.asObservable();
    }

    @Override
    public int getEnteredLength() {
        // Lets the view fill as many dots as digits entered.
        return enteredPin.length();
    }

    @Override
    public void dispose() {
        // Also records an unlock time through the lock controller, as clearEntry does on every
        // call.
        clearEntry();
        subscriptions.unsubscribe();
    }

    @Override
    public void pressButton(PinButton pinButton) {
        buttonSubject.call(pinButton);
    }

    @Override
    public void resetPin() {
        resetSubject.call(Singleton.INSTANCE);
    }

    @Override
    public void logout() {
        logoutSubject.call(Singleton.INSTANCE);
    }

    /**
     * Forgets both PIN strings and records the unlock time; runs on logout and on dispose.
     */
    private void clearEntry() {
        enteredPin = "";
        firstPin = "";

        pinManager.recordUnlockTime();
    }

    private void subscribeLogout() {
        subscriptions.add(logoutSubject.subscribe(new rx.functions.Action1<Singleton>() {
            @Override
            public void call(Singleton singleton) {
                // Views get CANCELLED before the logout callback fires and before the entry is
                // wiped.
                stateSubject.call(PinState.CANCELLED);
                logoutCallback.call(LogoutReason.USER_SELECTED_LOGOUT);
                clearEntry();
            }
        }));
    }

    private void subscribeButtons() {
        subscriptions.add(buttonSubject.subscribe(new rx.functions.Action1<PinButton>() {
            @Override
            public void call(PinButton pinButton) {

                // Once the entry reaches maxPinLength every further press, including clear, is
                // ignored. Example with a maximum of 4: "12" plus BUTTON_5 becomes "125", and a
                // clear on "125" gives "12".
                if (enteredPin.length() < maxPinLength) {
                    if (pinButton == PinButton.BUTTON_CLEAR) {
                        if (!enteredPin.isEmpty()) {
                            enteredPin = enteredPin.substring(0, enteredPin.length() - 1);
                        } else {
                            // A clear on an empty entry leaves it empty instead of failing on
                            // substring.
                            enteredPin = "";
                        }
                    } else {
                        enteredPin += pinButton.getButtonValue();
                    }
                }

                // TYPING is emitted for every press, even an ignored one, so the view can refresh
                // its dots.
                stateSubject.call(PinState.TYPING);
            }
        }));
    }

    /**
     * Handle current pincode state once the entered PIN has full length.
     */
    private void subscribeValidation() {
        // Reset requests made before the entry has full length are dropped without any state
        // change.
        subscriptions.add(resetSubject.filter(new Func1<Singleton, Boolean>() {
            @Override
            public Boolean call(Singleton singleton) {
                return enteredPin.length() == maxPinLength;
            }
        }).subscribe(new rx.functions.Action1<Singleton>() {
            @Override
            public void call(Singleton singleton) {
                switch (actionSubject.getValue()) {
                    // First entry of a new PIN: keep it, empty the field and switch to CONFIRM_PIN
                    // so the next full entry is compared with it.
                    case ENABLE_PINLOCK:
                        firstPin = enteredPin;
                        enteredPin = "";

                        actionSubject.call(PinAction.CONFIRM_PIN);
                        stateSubject.call(PinState.CONFIRMING);

                        failedAttempts = 0;
                        break;
                    case CONFIRM_PIN:
                        // A mismatch restarts the whole set-up at ENABLE_PINLOCK and is not
                        // counted as a failed attempt.
                        if (enteredPin.equals(firstPin)) {
                            failedAttempts = 0;
                            pinManager.setPasscode(enteredPin);
                            pinManager.markPasscodeSet();
                            stateSubject.call(PinState.SUCCESS);
                        } else {
                            firstPin = "";
                            enteredPin = "";

                            actionSubject.call(PinAction.ENABLE_PINLOCK);
                            stateSubject.call(PinState.ERROR);
                        }

                        break;
                    case CHANGE_PIN:
                        // The old PIN is checked first; on a match the flow continues as if
                        // setting a new PIN, with state TYPING rather than SUCCESS.
                        if (pinManager.isPasscodeMatching(enteredPin)) {
                            enteredPin = "";
                            failedAttempts = 0;

                            analytics.track(AnalyticsEvent.CHANGE_PIN_SUCCESSFUL);

                            actionSubject.call(PinAction.ENABLE_PINLOCK);
                            stateSubject.call(PinState.TYPING);
                        } else {
                            enteredPin = "";

                            stateSubject.call(PinState.ERROR);

                            onPinFailed();
                        }

                        break;
                    case UNLOCK_PIN:
                        // On success the entered PIN is kept; only a failure empties it.
                        if (pinManager.isPasscodeMatching(enteredPin)) {
                            failedAttempts = 0;

                            pinManager.markPasscodeSet();
                            stateSubject.call(PinState.SUCCESS);
                        } else {
                            enteredPin = "";

                            stateSubject.call(PinState.ERROR);

                            onPinFailed();
                        }

                        break;
                    default:
                        break;
                }
            }
        }));
    }

    /**
     * Counts one failure and either reports the remaining tries or forces logout. Example with
     * maxAttempts 3: the first failure emits 2, the second emits 1, and the third resets the
     * counter to 0, tracks the event and pushes a logout, which emits CANCELLED and calls the
     * logout callback.
     */
    private void onPinFailed() {
        failedAttempts++;

        if ((maxAttempts - failedAttempts == 0)) {
            failedAttempts = 0;

            analytics.track(AnalyticsEvent.PIN_FAILED_AFTER_THREE_ATTEMPTS);
            logoutSubject.call(Singleton.INSTANCE);
        } else {
            attemptsSubject.call(maxAttempts - failedAttempts);
        }
    }
}
