/*
 * Base PIN entry screen. onCreate injects fields, inflates the layout, looks up views, subscribes
 * to the presenter's streams and then sets the presenter's action from the intent. The presenter's
 * state stream drives handleResult: typing updates the dots, an error shakes the keyboard and
 * reports an attempt count to the subclass, and success sets RESULT_OK, shows the safety dialog
 * and finishes. On API 23+ in UNLOCK_PIN mode, a fingerprint handler is started on each resume and
 * stopped on pause, and a fingerprint match reuses the SUCCESS path. Subclasses supply
 * showSafetyDialog and onPinAttempt.
 */
package de.torvatec.connected.lib.pin.lock;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.AuthenticatedActivity;
import de.torvatec.connected.lib.common.binding.view.ViewObservables;
import de.torvatec.connected.lib.pin.model.PinAction;
import de.torvatec.connected.lib.pin.model.PinButton;
import de.torvatec.connected.lib.pin.model.PinInputListener;
import de.torvatec.connected.lib.pin.model.PinState;
import de.torvatec.connected.lib.pin.presenter.PinPresenter;
import de.torvatec.connected.lib.pin.views.KeyboardView;
import de.torvatec.connected.lib.pin.views.PinCodeRoundView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public abstract class PinCodeActivity extends AuthenticatedActivity implements FingerprintHandler.FingerprintListener, PinInputListener {
    private static final Logger LOG = LoggerFactory.getLogger("console");
    CompositeSubscription subscriptions;
    Integer pinLength;
    PinLockController pinLockController;
    PinPresenter pinModel;
    private TextView stepTextView;
    private Button logoutButton;
    private PinCodeRoundView pinRoundView;
    private KeyboardView keyboardView;
    private FingerprintHandler fingerprintHandler;
    /**
     * Post-incremented on each wrong PIN, so the first call to onPinAttempt gets 1, the second
     * gets 2, and so on. It is not reset while this activity lives.
     */
    private int attemptCount = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run first: pinLength, pinModel and subscriptions are filled here, and every
        // following step uses them.
        ConnectedApplication.getInstance().getAppComponent().inject(this);
        setContentView(R.layout.activity_pin_code);
        overridePendingTransition(R.anim.nothing, R.anim.nothing);
        // Only looks up views and configures the dot count and keypad listener. It must run before
        // subscribeToEvents, whose subscribers write to stepTextView and listen to logoutButton.
        subscribeSecureFlag();
        subscribeToEvents();
        // Sets the presenter's action from the intent extra; no dialog is shown here.
        showForcedUpgradeDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Builds a new fingerprint handler on every resume, because onPause cancels the previous
        // listening session.
        updateFingerprint();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The handler is only created on API 23+, so the same version check guards the call into
        // its API 23 methods.
        if(fingerprintHandler != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fingerprintHandler.stopListening();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops all four subscriptions added in subscribeToEvents.
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void finish() {
        // The presenter is disposed before the base finish. The exit animation is set afterwards
        // so that it applies to this closing transition.
        pinModel.dispose();
        super.finish();
        overridePendingTransition(R.anim.nothing, R.anim.slide_down);
    }

    @Override
    public void onKeyPressed(PinButton button) {
        pinModel.pressButton(button);
    }

    @Override
    public void onClosed() {
        // Clearing the keypad resets the presenter's entered PIN.
        pinModel.resetPin();
    }

    public abstract void showSafetyDialog();

    public abstract void onPinAttempt(int attemptCount);

    /**
     * Left empty on purpose, so the screen closes only through finish after success or through the
     * presenter's logout.
     */
    @Override
    public void onBackPressed() {
        // Back navigation is disabled.
    }

    @Override
    public void onFingerprintAuthenticated() {
        LOG.debug("Authenticated via fingerprint");
        // A fingerprint match takes the same path as a correct PIN. Before this callback runs
        // after its delay, FingerprintHandler has already called markPasscodeSet.
        handleResult(PinState.SUCCESS);
    }

    @Override
    public void onFingerprintFailed() {
        // Only logs the failure; the keypad stays usable as the fallback.
        LOG.warn("Failed while reading fingerprint");
    }

    public PinAction getPinAction() {
        // Blocks the calling thread until the presenter's action stream emits, then returns that
        // first value. PinLockManager uses it to tell whether this screen is already unlocking.
        return (PinAction) pinModel.actions().toBlocking().first();
    }

    private void showForcedUpgradeDialog() {
        // Defaults to unlocking when the intent carries no extra. PinLockManager's lock path
        // always passes UNLOCK_PIN explicitly.
        PinAction action = PinAction.UNLOCK_PIN;
        final Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("extraPinAction")) {
            action = (PinAction) extras.getSerializable("extraPinAction");
        }

        pinModel.setAction(action);
    }

    private void subscribeSecureFlag() {
        stepTextView = (TextView) findViewById(R.id.pin_code_step_text_view);
        pinRoundView = (PinCodeRoundView) findViewById(R.id.pin_code_round_view);
        // Relies on pinLength having been injected before this runs.
        pinRoundView.setPinLength(pinLength);
        logoutButton = (Button) findViewById(R.id.pin_code_logout_button);
        keyboardView = (KeyboardView) findViewById(R.id.pin_code_keyboard_view);
        keyboardView.setKeyboardButtonClickedListener(this);
    }

    private void updateFingerprint() {
        ImageView fingerprintImageView = (ImageView) findViewById(R.id.pin_code_fingerprint_image_view);
        PinAction pinAction = (PinAction) pinModel.actions().toBlocking().first();
        // Fingerprint is offered only when unlocking and on API 23 or later. Every other case
        // hides the icon.
        if (pinAction == PinAction.UNLOCK_PIN && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // CHECKSTYLE:OFF
            FingerprintManager fingerprintManager = (FingerprintManager) this.getSystemService(Context.FINGERPRINT_SERVICE);
            // CHECKSTYLE:ON
            fingerprintHandler = new FingerprintHandler.FingerprintHandlerFactory(fingerprintManager)
                    .create(fingerprintImageView, this, pinLockController);

            try {
                // The null check covers devices without the fingerprint service.
                // isFingerprintAvailable also requires enrolled fingerprints and a secure lock
                // screen.
                if (fingerprintManager != null && fingerprintManager.isHardwareDetected()
                        && fingerprintHandler.isFingerprintAvailable()) {
                    fingerprintImageView.setVisibility(View.VISIBLE);
                    fingerprintHandler.startListening();
                } else {
                    fingerprintImageView.setVisibility(View.GONE);
                }
            } catch (SecurityException ex) {
                Log.e("PIN", ex.toString());
                fingerprintImageView.setVisibility(View.GONE);
            }
        } else {
            fingerprintImageView.setVisibility(View.GONE);
        }
    }

    private void onWrongPin() {
        onPinAttempt(attemptCount++);
        // runOnUiThread only calls run() on the UI thread; the Thread object is never started and
        // serves only as a Runnable.
        runOnUiThread(new Thread() {
            @Override
            public void run() {
                // Redraws the dots with the presenter's entered length after the wrong PIN.
                pinRoundView.updateFilledDots(pinModel.getEnteredLength());
                Animation animation = AnimationUtils.loadAnimation(PinCodeActivity.this, R.anim.shake);
                keyboardView.startAnimation(animation);
            }
        });
    }

    private void subscribeToEvents() {
        // Subscribe to changes of the PIN action and show the matching step text.
        subscriptions.add(pinModel.actions().subscribe(new Action1<PinAction>() {
            @Override
            public void call(PinAction pinAction) {
                showStep(pinAction);
            }

            public void showStep(final PinAction pinAction) {
                // The attempt-error subscriber below switches the text to the error color, so
                // every action change restores the primary color first.
                stepTextView.setTextColor(getResources().getColor(R.color.textColorPrimary));

                // Any action not listed here keeps whatever step text was shown before.
                switch (pinAction) {
                    case ENABLE_PINLOCK:
                        stepTextView.setText(getString(R.string.app_lock_pin_code_step_create));
                        break;
                    case CHANGE_PIN:
                        stepTextView.setText(getString(R.string.app_lock_pin_code_step_change));
                        break;
                    case UNLOCK_PIN:
                        stepTextView.setText(getString(R.string.app_lock_pin_code_step_unlock));
                        break;
                    case CONFIRM_PIN:
                        stepTextView.setText(getString(R.string.app_lock_pin_code_step_enable_confirm));
                        break;
                }
            }
        }));

        subscriptions.add(ViewObservables.clicks(logoutButton).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onLogout(aVoid);
            }

            public void onLogout(@SuppressWarnings("unused") Void nothing) {
                pinModel.logout();
            }
        }));

        // Each state emitted by the presenter, including SUCCESS, goes through handleResult.
        subscriptions.add(pinModel.states().subscribe(new Action1<PinState>() {
            @Override
            public void call(PinState pinState) {
                onState(pinState);
            }

            public void onState(PinState pinState) {
                handleResult(pinState);
            }
        }));

        subscriptions.add(pinModel.attempts().subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                onAttemptError(integer);
            }

            public void onAttemptError(Integer attemptCount) {
                stepTextView.setVisibility(View.VISIBLE);
                // The count comes from the presenter's attempts stream, not from the local
                // attemptCount field.
                stepTextView.setText(getString(R.string.app_lock_pin_code_attempt_error, attemptCount));
                stepTextView.setTextColor(getResources().getColor(R.color.pinCodeAttemptErrorColor));
            }
        }));
    }

    /**
     * States not listed here are ignored.
     */
    private void handleResult(PinState pinState) {
        switch (pinState) {
            case CONFIRMING:
            case TYPING:
                pinRoundView.updateFilledDots(pinModel.getEnteredLength());
                break;

            case CANCELLED:
                // Only records the result; the screen stays open.
                setResult(RESULT_CANCELED);
                break;

            case SUCCESS:
                setResult(RESULT_OK);
                // The safety dialog is requested before finish, so subclasses must be able to show
                // it while the screen is closing.
                showSafetyDialog();
                finish();
                break;

            case ERROR:
                onWrongPin();
                break;
        }
    }
}
