/*
 * Makes a screen send the user to login once its session is found expired. Each resume subscribes
 * to the watcher's expiry events and then asks the watcher to check, so an expiry found by that
 * check reaches the subscription. Pause drops that subscription. A static listener, shared by
 * every instance, is called from resume, pause and stop whenever one is set.
 */
package de.torvatec.connected.lib.common;

import android.os.Bundle;

import javax.inject.Inject;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.login.views.LoginActivity;
import de.torvatec.connected.lib.pin.model.PinActivityListener;

import rx.subscriptions.CompositeSubscription;

public abstract class AuthenticatedActivity extends BaseActivity {
    @Inject
    SessionWatcher sessionWatcher;

    // Shared by all authenticated activities and told of their lifecycle
    private static PinActivityListener pinListener;

    @Inject
    CompositeSubscription activitySubscriptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects this class's own fields; BaseActivity's onCreate, run just before, has already
        // injected the base fields.
        ConnectedApplication.getInstance().getAppComponent().inject(this);
    }

    @Override
    protected void onResume() {
        if (pinListener != null) {
            pinListener.onResume(this);
        }
        super.onResume();
        // Subscribing must come before checkSession: with the default watcher, events are not
        // replayed, so an expiry signalled with no subscriber would be lost.
        observeSessionExpiry();
        sessionWatcher.checkSession();
    }

    @Override
    protected void onPause() {
        if (pinListener != null) {
            pinListener.onCreate(this);
        }
        // Drops the expiry subscription so a paused screen does not navigate; onResume adds a
        // fresh one.
        activitySubscriptions.clear();
        super.onPause();
    }

    @Override
    protected void onStop() {
        if (pinListener != null) {
            pinListener.onPause(this);
        }
        super.onStop();
    }

    /**
     * Replaces any listener set before; the static field outlives single activities until
     * clearPinListener is called.
     */
    public static void setPinListener(PinActivityListener listener) {
        if (pinListener != null) {
            pinListener = null;
        }
        pinListener = listener;
    }

    public static void clearPinListener() {
        pinListener = null;
    }

    private void observeSessionExpiry() {
        activitySubscriptions.add(
                sessionWatcher.getSessionExpiredEvents().subscribe(expired -> {
                    // Opens login and finishes this screen, removing it from the back stack.
                    startActivity(LoginActivity.createIntent(this));
                    finish();
                }));
    }
}
