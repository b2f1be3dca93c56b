/*
 * Runs the login screen. onCreate injects dependencies, inflates the layout, finds the views and
 * wires them to the LoginViewModel with Rx subscriptions, so typed text, button clicks and Enter
 * key presses flow into the view model, while its login-enabled flag and navigation events flow
 * back to the views. On each resume the activity does one of two things: it asks for external
 * storage write permission when the application's debug flag needs it and it is missing, or it
 * watches the loading state and runs any pending auto-login. Each navigation event opens an
 * activity or a dialog. The enable-PIN screen is started for a result, so that an OK return
 * continues navigation after login.
 */
package de.torvatec.connected.lib.login.views;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.account_activation.views.ActivateAccountActivity;
import de.torvatec.connected.lib.account_creation.views.AccountConfirmationActivity;
import de.torvatec.connected.lib.account_creation.views.CreateAccountActivity;
import de.torvatec.connected.lib.common.BaseActivity;
import de.torvatec.connected.lib.common.binding.view.ViewObservables;
import de.torvatec.connected.lib.common.binding.widget.TextViewBindings;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogFactory;
import de.torvatec.connected.lib.common.widgets.loading.LoadingDialog;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.eula.views.connected_drive_terms.ConnectedDriveTermsActivity;
import de.torvatec.connected.lib.first_time_use.views.permissions.FirstTimeUsePermissionsActivity;
import de.torvatec.connected.lib.login.viewmodel.LoginViewModel;
import de.torvatec.connected.lib.routing.AccountDestination;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;
import de.torvatec.connected.lib.pin.model.PinAction;
import de.torvatec.connected.lib.pin.views.ManagePinActivity;
import de.torvatec.connected.lib.reset_password_cn.views.ResetPasswordCNActivity;
import de.torvatec.connected.lib.resetpassword.view.ResetPasswordDialogFragment;

import java.util.Collections;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.subscriptions.CompositeSubscription;
import rx.Subscription;

/**
 * The login screen's Activity. Binds the views to the {@link LoginViewModel} and handles the
 * permission to write to the external storage of the device.
 */
public class LoginActivity extends BaseActivity {

    /**
     * This logger is looked up by the name "console" rather than by class, and it is only used for
     * messages about the storage permission.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger("console");

    private EditText phoneNumberEditText;
    private EditText usernameEditText;
    private EditText passwordEditText;
    private Button loginButton;
    private Button createAccountButton;
    private Button forgotPasswordButton;
    private LinearLayout phoneNumberLayout;

    /**
     * These three fields are filled by LoginActivityMembersInjector during onCreate. The injection
     * must happen before setupPhoneNumberTouchListener and bindViewModel, because both read
     * loginPresenter and subscriptions.
     */
    LoginViewModel loginPresenter;
    CompositeSubscription subscriptions;
    AlertDialogConfigFactory dialogFactory;

    /**
     * This subscription is kept apart from the composite so that onPause can drop it while the
     * view bindings stay until onDestroy. It is made again on each resume that gets past the
     * permission check.
     */
    Subscription stateSubscription;
    private LoadingDialog loadingDialog;
    /**
     * This flag blocks a second permission request while one is still open.
     * requestStoragePermission sets it, and onRequestPermissionsResult clears it.
     */
    private boolean storagePermissionRequested = false;

    /**
     * Creates a new instance of the {@link Intent} required to start this Activity.
     */
    public static Intent createIntent(@NonNull Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK finishes every activity in the existing task before
        // this one starts, so the login screen becomes the only activity in the task and Back
        // cannot return to earlier screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    /**
     * Creates an {@link Intent} that starts this Activity and logs in with the given credentials.
     */
    public static Intent createAutoLoginIntent(Context context, String phoneNumber, String password) {
        // Unlike createIntent, this sets no task flags. autoLoginIfRequested reads these extras on
        // resume.
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("extraActivateAccountPhoneNumber", phoneNumber);
        intent.putExtra("extraActivateAccountPassword", password);
        intent.putExtra("extraAutoLogin", true);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to come before bindViews, setupPhoneNumberTouchListener and bindViewModel,
        // because all of them rely on the injected fields.
        ConnectedApplication
                .getInstance()
                .createLoginComponent()
                .inject(this);

        setContentView(AppResources.LayoutIds.activity_login);
        bindViews();
        setupPhoneNumberTouchListener();
        bindViewModel();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // While the permission is missing, the loading state is not observed and auto-login waits;
        // both happen on the first resume where this check returns false.
        if (isStoragePermissionNeeded()) {
            requestStoragePermission();
        } else {
            subscribeToLoadingState();

            // The auto-login extra is removed from the intent once used, so only the first such
            // resume logs in.
            autoLoginIfRequested();
        }
    }

    @Override
    protected void onPause() {
        // The null check covers a pause that follows a resume which only requested the permission
        // and never subscribed.
        if (stateSubscription != null && !stateSubscription.isUnsubscribed()) {
            stateSubscription.unsubscribe();
        }
        loadingDialog.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // This releases every binding made in bindViewModel. It is paired with
        // createLoginComponent in onCreate, and the component is released before the superclass
        // teardown.
        subscriptions.unsubscribe();
        ConnectedApplication.getInstance().releaseLoginComponent();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result continues to the destination after login. Any other result leaves the
        // user on this screen.
        switch (requestCode) {
            // request code of the enable PIN screen
            case 11:
                if (RESULT_OK == resultCode) {
                    loginPresenter.navigateAfterLogin();
                }
                break;
        }
    }

    private void bindViews() {
        phoneNumberEditText = (EditText) findViewById(AppResources.IdRes.connected_drive_phone_number_edit_text);
        usernameEditText = (EditText) findViewById(AppResources.IdRes.connected_drive_username_edit_text);
        passwordEditText = (EditText) findViewById(AppResources.IdRes.password_edit_text);
        loginButton = (Button) findViewById(AppResources.IdRes.login_button);
        createAccountButton = (Button) findViewById(AppResources.IdRes.create_account_button);
        forgotPasswordButton = (Button) findViewById(AppResources.IdRes.forgot_password_button);
        // The loading dialog is created here but is shown and dismissed only by the loading-state
        // subscription.
        loadingDialog = LoadingDialog.newInstance(getString(AppResources.StringResources.loading));
        phoneNumberLayout = (LinearLayout) findViewById(AppResources.IdRes.login_phone_number_layout);
    }

    private void setupPhoneNumberTouchListener() {
        // In phone-number mode, the phone layout is shown and the username field is hidden.
        // Otherwise, the visibility set by the layout file stays as it is.
        if (loginPresenter.isLoginUsingPhoneNumber()) {
            phoneNumberLayout.setVisibility(View.VISIBLE);
            usernameEditText.setVisibility(View.GONE);
        }

        phoneNumberEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // drawable to the right is the rightmost (right) -> index 2
                int DRAWABLE_RIGHT = 2;
                boolean isHandled = false;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // A tap hits the icon when its raw x is at or past the field's right edge
                    // minus the width of the drawable. For example, with right = 1000 and an icon
                    // 60 wide, taps at x ≥ 940 show the hint dialog. The layout must set a right
                    // compound drawable, or the array entry is null.
                    if (event.getRawX() >= (phoneNumberEditText.getRight() - phoneNumberEditText.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                        AlertDialogFactory.create(LoginActivity.this, dialogFactory.createConfig(getString(AppResources.StringResources.login_username_hint), getString(AppResources.StringResources.ok))).show();

                        // Returning true consumes only the up event that lands on the icon, so
                        // that tap doesn't also move the cursor. Every other event returns false
                        // and is left to the EditText.
                        isHandled = true;
                    }
                }
                return isHandled;
            }
        });
    }

    private void bindViewModel() {
        // binding to the View Model
        if (loginPresenter.isLoginUsingPhoneNumber()) {
            subscriptions.add(TextViewBindings.text(phoneNumberEditText).distinctUntilChanged().subscribe(loginPresenter.getUsername()));
        } else {
            subscriptions.add(TextViewBindings.text(usernameEditText).distinctUntilChanged().subscribe(loginPresenter.getUsername()));
        }
        subscriptions.add(TextViewBindings.text(passwordEditText).distinctUntilChanged().subscribe(loginPresenter.getPassword()));

        subscriptions.add(ViewObservables.clicks(loginButton).subscribe(loginPresenter.getLoginClicks()));

        subscriptions.add(ViewObservables.clicks(createAccountButton).subscribe(loginPresenter.getCreateAccountClicks()));

        subscriptions.add(ViewObservables.clicks(forgotPasswordButton).subscribe(loginPresenter.getForgotPasswordClicks()));

        // Releasing the Enter key in the password field is sent as a separate "next" stream,
        // distinct from clicks on the login button.
        subscriptions.add(ViewObservables.keyPresses(passwordEditText, Collections.singletonList(KeyEvent.ACTION_UP), Collections
                .singletonList(KeyEvent.KEYCODE_ENTER)).subscribe(loginPresenter.getNextClicks()));

        // This binding runs the other way: the view model's enabled flag drives the login button.
        subscriptions.add(loginPresenter.getLoginEnabled()
                .subscribe(ViewObservables.enabled(loginButton)));

        // Every event is cast to AccountDestination, so the navigation stream must emit only that
        // type or the cast throws ClassCastException.
        subscriptions.add(loginPresenter.getNavigationEvents().subscribe(new rx.functions.Action1<Object>() {
            @Override
            public void call(Object o) {
                navigate((AccountDestination) o);
            }
        }));
    }

    private void autoLoginIfRequested() {
        // Only the auto-login flag is removed, so the phone number and password extras stay on the
        // intent but are not used again. The phone number is written to phoneNumberEditText, which
        // feeds the view model's username only in phone-number mode (see bindViewModel).
        if (getIntent().getBooleanExtra("extraAutoLogin", false)) {
            phoneNumberEditText.setText(getIntent().getStringExtra("extraActivateAccountPhoneNumber"));
            passwordEditText.setText(getIntent().getStringExtra("extraActivateAccountPassword"));
            getIntent().removeExtra("extraAutoLogin");
            loginPresenter.login();
        }
    }

    private void subscribeToLoadingState() {
        // A new subscription is made on each qualifying resume, because onPause unsubscribes the
        // previous one.
        stateSubscription = loginPresenter.getLoadingState()
                .subscribe(new rx.functions.Action1<LoadingState>() {
                    @Override
                    public void call(LoadingState state) {
                        // Any state not listed here has no effect on the dialog.
                        switch (state) {
                            case INIT_LOADING:
                                loadingDialog.show(getSupportFragmentManager(), "Login");
                                break;
                            case LOADING_COMPLETED:
                                loadingDialog.dismiss();
                                break;
                            case LOADING_COMPLETED_WITH_CONFIRMATION_MESSAGE:
                                // The confirmation is shown with an empty message string.
                                loadingDialog.showConfirmationMessage("");
                                break;
                            case LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE:
                                // The error text is read from the view model at the moment the
                                // state arrives, so it must already be set when this state is
                                // emitted.
                                loadingDialog.showErrorMessage(loginPresenter.getErrorMessage());
                                break;
                        }
                    }
                });
    }

    private void navigate(AccountDestination destination) {
        // Destinations that need credentials read the view model's latest username and password
        // values, which hold whatever was last typed into the bound fields.
        switch (destination) {
            case ENABLE_PIN_SCREEN:
                // Request code 11 is handled in onActivityResult, which continues navigation only
                // on RESULT_OK.
                startActivityForResult(ManagePinActivity.createIntent(this, PinAction.ENABLE_PINLOCK), 11);
                break;
            case CREATE_ACCOUNT_SCREEN_WITH_PRE_FILLED_FIELDS:
                startActivity(CreateAccountActivity.createMigrationIntent(this, loginPresenter.getUsername().getValue(), loginPresenter.getPassword().getValue()));
                break;
            case CREATE_ACCOUNT_SCREEN:
                startActivity(CreateAccountActivity.createIntent(this));
                break;
            case ACCOUNT_CONFIRMATION_SCREEN:
                startActivity(AccountConfirmationActivity.createIntent(this, loginPresenter.getUsername().getValue()));
                break;
            case ACCOUNT_ACTIVATION_SCREEN:
                startActivity(ActivateAccountActivity.createIntent(this, loginPresenter.getUsername().getValue(), loginPresenter.getPassword().getValue()));
                break;
            case CREATE_ACCOUNT_INTERSTITIAL:
                showCreateAccountInterstitialDialog();
                break;
            case CREATE_ACCOUNT_INTERSTITIAL_CN:
                showCreateAccountInterstitialCnDialog();
                break;
            case MINI_ACCOUNT_MIGRATION_CREATE_ACCOUNT_INTERSTITIAL:
                showMiniAccountMigrationDialog();
                break;
            case CONNECTED_DRIVE_TERMS_SCREEN:
                startActivity(ConnectedDriveTermsActivity.createIntent(this));
                break;
            case PERMISSIONS_SCREEN:
                startActivity(FirstTimeUsePermissionsActivity.createIntent(this));
                break;
            case FORGOT_PASSWORD_SCREEN:
                // Forgot password opens as a dialog fragment on top of this activity, not as a
                // separate activity.
                ResetPasswordDialogFragment.newInstance().show(getSupportFragmentManager(), "ForgotPasswordDialog");
                break;
            case RESET_PASSWORD_FORM_SCREEN:
                startActivity(ResetPasswordCNActivity.createIntent(this, true));
                break;
            case NAVIGATION_DRAWER_SCREEN:
                startActivity(NavigationDrawerActivity.createVehicleIntent(this));
                break;
        }
    }

    private void showCreateAccountInterstitialDialog() {
        // Both buttons report to the view model. The positive button relies on AlertDialog
        // dismissing itself on click. Unlike the migration dialog, cancelling with Back is not
        // reported here.
        new AlertDialog.Builder(this)
                .setTitle(AppResources.StringResources.login_should_i_create_a_new_account)
                .setMessage(AppResources.StringResources.login_create_account_interstitial_dialog_text)
                .setPositiveButton(AppResources.StringResources.login_create_account, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        loginPresenter.onCreateAccountDialogAccepted();
                    }
                })
                .setNegativeButton(AppResources.StringResources.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        loginPresenter.onCreateAccountDialogDismissed();
                        dialogInterface.dismiss();
                    }
                }).show();
    }

    private void showMiniAccountMigrationDialog() {
        // Cancelling with Back or a touch outside the dialog reports the same cancellation as the
        // negative button, so the view model hears about every way the dialog can close.
        new AlertDialog.Builder(this)
                .setTitle(AppResources.StringResources.login_mini_account_migration_interstitial_lets_get_you_connected)
                .setMessage(AppResources.StringResources.login_mini_account_migration_dialog_text)
                .setPositiveButton(AppResources.StringResources.login_create_account, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        loginPresenter.onMigrationCreateAccountSelected();
                    }
                })
                .setNegativeButton(AppResources.StringResources.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        loginPresenter.onMigrationDialogCancelled();
                        dialogInterface.dismiss();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        loginPresenter.onMigrationDialogCancelled();
                    }
                })
                .show();
    }

    private void showCreateAccountInterstitialCnDialog() {
        // This differs from showCreateAccountInterstitialDialog only in its message text. Both
        // answer through the same view-model callbacks.
        new AlertDialog.Builder(this)
                .setTitle(AppResources.StringResources.login_should_i_create_a_new_account)
                .setMessage(AppResources.StringResources.login_create_account_interstitial_cn_dialog_text)
                .setPositiveButton(AppResources.StringResources.login_create_account, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        loginPresenter.onCreateAccountDialogAccepted();
                    }
                })
                .setNegativeButton(AppResources.StringResources.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        loginPresenter.onCreateAccountDialogDismissed();
                        dialogInterface.dismiss();
                    }
                }).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 0 matches the one passed in requestStoragePermission.
        switch (requestCode) {
            case 0: {
                // If request is cancelled, the result arrays are empty.
                storagePermissionRequested = false;

                // Only the first result is checked, because exactly one permission is requested. A
                // denial or an empty result asks again after 500 ms. The flag was cleared above,
                // so that retry is not skipped.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    LOGGER.debug("External storage write permission was granted");

                } else {
                    LOGGER.warn("External storage write permission NOT granted - requesting it again");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            requestStoragePermission();
                        }
                    }, 500);
                }
                return;
            }
        }
    }

    private boolean isStoragePermissionNeeded() {
        // All three must hold: the application's debug flag is on, the API level is 23 or higher
        // (where runtime permissions exist), and the permission is not yet granted. Below API 23
        // this returns false, so the TargetApi(M) request is never made there.
        return ((ConnectedApplication)getApplication()).isDebugRequestExternalWritableStorage() &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void requestStoragePermission() {
        // Calls that arrive while a request is still open, whether from onResume or from the
        // delayed retry, are ignored until the result handler clears the flag.
        if (!storagePermissionRequested) {
            LOGGER.debug("Requesting external storage write permission");
            storagePermissionRequested = true;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        }
    }
}
