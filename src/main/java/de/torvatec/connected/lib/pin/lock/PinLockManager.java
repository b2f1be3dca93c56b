/*
 * Decides when the PIN screen must cover the app. setPinActivity or a non-null setPasscode
 * registers it as AuthenticatedActivity's pin listener, and dismissLockScreen removes it. Pausing
 * an activity hides its content. Resuming either starts pinActivityClass in UNLOCK_PIN mode or
 * shows the content again, and then records the current time as last active. The lock path needs
 * setPinActivity to have been called first.
 */
package de.torvatec.connected.lib.pin.lock;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.common.AuthenticatedActivity;
import de.torvatec.connected.lib.pin.model.PinAction;
import de.torvatec.connected.lib.pin.model.PinActivityListener;
import de.torvatec.connected.lib.pin.storage.PinStorage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PinLockManager<T extends PinCodeActivity> implements PinActivityListener {

    private static final Logger LOG = LoggerFactory.getLogger("console");

    private PinStorage pinStorage;
    private AnalyticsTracker eventTracker;

    private Class<T> pinActivityClass;
    /**
     * Compared in milliseconds against the time since the last recorded activity.
     */
    private Integer timeoutMillis;

    public PinLockManager(PinStorage pinStorage, AnalyticsTracker eventTracker, Integer timeout) {
        this.pinStorage = pinStorage;
        this.eventTracker = eventTracker;
        this.timeoutMillis = timeout;
    }

    @Override
    public void onCreate(Activity activity) {
        LOG.debug("onActivityPaused: " + activity.getClass().getSimpleName());
        // Creating an activity counts as activity, so the timeout restarts.
        recordUnlockTime();
    }

    @Override
    public void onResume(Activity activity) {
        LOG.debug("onActivityResumed: " + activity.getClass().getSimpleName());
        if (shouldLockScreen(activity)) {
            // Requires pinActivityClass from setPinActivity.
            Intent intent = new Intent(activity.getApplicationContext(), pinActivityClass);
            intent.putExtra("extraPinAction", PinAction.UNLOCK_PIN);
            // Needed because the screen is started from the application context, not from an
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.getApplication().startActivity(intent);
        } else {
            LOG.debug("onActivityResumed. Showing Content View");
            activity.findViewById(android.R.id.content).setVisibility(View.VISIBLE);
        }
        // Recorded after shouldLockScreen, so the check compares against the previous visit, not
        // this one.
        recordUnlockTime();
    }

    @Override
    public void onPause(Activity activity) {
        LOG.debug("onActivityStopped. Hiding Content View");
        // The content stays hidden until onResume either shows it again or starts the PIN screen.
        activity.findViewById(android.R.id.content).setVisibility(View.INVISIBLE);
    }

    public void recordUnlockTime() {
        pinStorage.setLastActiveMillis(System.currentTimeMillis());
    }

    public boolean isPasscodeMatching(String passcode) {
        // Exact string match against the stored password.
        return pinStorage.getPassword().equals(passcode);
    }

    public boolean setPasscode(String passcode) {
        // A null passcode removes the lock listener but leaves the stored password untouched. The
        // method returns true on every path.
        if (passcode == null) {
            dismissLockScreen();
        } else {
            pinStorage.setPassword(passcode);
            registerLock();
        }
        return true;
    }

    public void setPinActivity(Class<T> pinActivityClass) {
        this.pinActivityClass = pinActivityClass;
        registerLock();
    }

    public void dismissLockScreen() {
        AuthenticatedActivity.clearPinListener();
    }

    public void markPasscodeSet() {
        // This flag lets a resume within the timeout skip the lock.
        pinStorage.setWasSuccessful(true);
    }

    //
    // Private
    //
    private void registerLock() {
        AuthenticatedActivity.setPinListener(this);
    }

    /**
     * Calculates whether the lock screen should be displayed for the given activity.
     * - Don't show if already in Unlock PIN
     * - Don't show if passcode not set
     * - Don't show if the timeout has not elapsed since the last activity and the last PIN entry was successful
     *
     * @param activity the Activity that's going to be displayed.
     * @return true if the lock screen should be shown, false otherwise
     */
    private boolean shouldLockScreen(Activity activity) {
        LOG.debug("Checking if screen should be locked: " + activity.getClass().getSimpleName());
        // The unlock screen itself must not trigger another lock. getPinAction blocks until the
        // presenter's actions stream emits.
        if (activity instanceof PinCodeActivity
                && ((PinCodeActivity) activity).getPinAction() == PinAction.UNLOCK_PIN) {
            LOG.debug("Already in UNLOCK: " + activity.getClass().getSimpleName());
            return false;
        }
        if (!pinStorage.hasPassword()) {
            LOG.debug("Passcode not set: " + activity.getClass().getSimpleName());
            return false;
        }

        long lastActive = pinStorage.getLastActiveMillis();
        long diff = System.currentTimeMillis() - lastActive;
        // Example: with a timeout of 300000 ms and the last activity 1000 ms ago, diff is 1000 and
        // the check falls through. A value of 0 or less means no time was recorded. Clearing
        // wasSuccessful makes later resumes keep locking until a new success is marked.
        if (lastActive <= 0 || diff > timeoutMillis) {
            // The timeout has elapsed or no previous activity was recorded.
            pinStorage.setWasSuccessful(false);
            return true;
        }

        LOG.debug("Not enough time elapsed: " + diff + " when timeout is " + timeoutMillis);
        LOG.debug("Last time PIN was entered was success: " + pinStorage.wasSuccessful());
        // Within the timeout, the lock is skipped only if the last PIN or fingerprint entry was
        // marked successful.
        if (pinStorage.wasSuccessful()) {
            eventTracker.track(AnalyticsEvent.PIN_SCREEN_NOT_SHOWN_BECAUSE_IS_LESS_THAN_FIVE_MINUTES);
            return false;
        }

        // Still within the timeout, but the last unlock did not succeed, so the screen locks
        // again.
        return true;
    }

}
