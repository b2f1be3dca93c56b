/*
 * Hosts the account registration form. Text, focus and click streams from the form widgets feed
 * the view model's relays, and observables from the view model drive the create button's enabled
 * state, hint visibility, error dialogs, the loading dialog, the registered interstitial and
 * navigation. onCreate injects dependencies, picks the layout through isChinaLayout, looks up the
 * views, wires subscriptions and validation listeners, and calls viewModel.init only after all of
 * that is done. onResume subscribes to the loading state and may prefill fields from a migration
 * intent. A field's validation status is pulled from the view model when it loses focus or when a
 * title is picked. onDestroy ends the subscriptions, calls deinit and releases the shared
 * component.
 */
package de.torvatec.connected.lib.account_creation.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.account_activation.views.ActivateAccountActivity;
import de.torvatec.connected.lib.account_creation.viewmodel.CreateAccountViewModel;
import de.torvatec.connected.lib.account_creation.viewmodel.Destination;
import de.torvatec.connected.lib.common.BaseActivity;
import de.torvatec.connected.lib.common.binding.widget.TextViewBindings;
import de.torvatec.connected.lib.common.binding.view.ViewObservables;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfig;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogFactory;
import de.torvatec.connected.lib.common.widgets.edit_text.ValidationState;
import de.torvatec.connected.lib.common.widgets.edit_text.VerifiableAndClearableEditText;
import de.torvatec.connected.lib.common.widgets.edit_text.VerifiableSpinnerEditText;
import de.torvatec.connected.lib.common.widgets.loading.LoadingDialog;
import de.torvatec.connected.lib.common.widgets.loading.LoadingDialogListener;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.reset_password_cn.views.ResetPasswordCNActivity;

import rx.Subscription;

/**
 * Class that represents the screen that allows a user to create an account.
 **/

public class CreateAccountActivity extends BaseActivity implements LoadingDialogListener {

    /**
     * Injected composite for subscriptions that last until onDestroy.
     */
    rx.subscriptions.CompositeSubscription subscriptions;

    /**
     * Must be injected before inflateLayout, because it decides which layout is used.
     */
    CreateAccountViewModel viewModel;

    private LinearLayout formContainer;
    private VerifiableAndClearableEditText usernameEditText;
    private VerifiableAndClearableEditText passwordEditText;
    private VerifiableAndClearableEditText confirmPasswordEditText;
    private View passwordRequirementsView;
    private View passwordsMismatchView;
    private VerifiableAndClearableEditText firstNameEditText;
    private VerifiableAndClearableEditText lastNameEditText;
    private VerifiableSpinnerEditText titleSpinner;
    private Button createAccountButton;
    private LoadingDialog loadingDialog;
    /**
     * Recreated on each resume and unsubscribed on each pause.
     */
    private Subscription loadingSubscription;
    /**
     * Null until accountRegistered first emits; handleNavigationEvent dismisses it for LOGIN,
     * RESET_PASSWORD and CANCEL.
     */
    private AlertDialog registeredDialog;
    /**
     * Created with the activity, so showRegisteredInterstitial and onDestroy can use it without a
     * null check.
     */
    private final rx.subscriptions.CompositeSubscription registeredDialogSubscriptions = new rx.subscriptions.CompositeSubscription();

    public static Intent createIntent(Context context) {
        return new Intent(context, CreateAccountActivity.class);
    }

    /**
     * autoFillFromIntent reads these three extras under the same literal keys, and it puts the one
     * password into both password fields.
     */
    public static Intent createMigrationIntent(Context context, String username, String password) {
        Intent migrationIntent = new Intent(context, CreateAccountActivity.class);
        migrationIntent.putExtra("extraMiniAccountMigrationUsername", username);
        migrationIntent.putExtra("extraMiniAccountMigrationPassword", password);
        migrationIntent.putExtra("extraMiniAccountMigrationAutoFillFields", true);
        return migrationIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before inflateLayout, which reads viewModel.
        ConnectedApplication.getInstance().createAccountCreationComponent().inject(this);
        inflateLayout();
        bindViews();
        subscribeToInputs();
        subscribeToDialogs();
        setupValidationListeners();
        // init runs last, so anything it emits already has the subscriptions and listeners above
        // in place.
        viewModel.init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        subscribeToLoadingState();
        // Runs on every resume, so coming back to a screen started by a migration intent writes
        // the fields again.
        autoFillFromIntent();
    }

    @Override
    protected void onPause() {
        // Skips the call when there is nothing live to end.
        if (loadingSubscription != null && !loadingSubscription.isUnsubscribed()) {
            loadingSubscription.unsubscribe();
        }
        loadingDialog.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        subscriptions.unsubscribe();
        registeredDialogSubscriptions.unsubscribe();
        // Pairs with viewModel.init in onCreate.
        viewModel.deinit();
        ConnectedApplication.getInstance().releaseAccountCreationComponent();
        super.onDestroy();
    }

    @Override
    public void onLoadingDismissed() {
        loadingDialog.dismiss();
        // Takes the username from the text field rather than the relay; the confirmation screen
        // shows it as the email.
        startActivity(AccountConfirmationActivity.createIntent(CreateAccountActivity.this, usernameEditText.getText().toString()));
    }

    @Override
    public void onBackPressed() {
        // The view model is told first, then super finishes the activity.
        viewModel.cancelCreation();
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow acts like the back key, and the item is still passed on
                // to super.
                onBackPressed();
                break;
            default:
        }
        return super.onOptionsItemSelected(item);
    }

    private void inflateLayout() {
        // isChinaLayout returns a boxed Boolean that is unboxed here, so it must not return null.
        if (viewModel.isChinaLayout()) {
            setContentView(R.layout.activity_create_account_cn);
        } else {
            setContentView(R.layout.activity_create_account);
        }
    }

    private void bindViews() {
        // Both layouts need every id looked up below, because later code uses these fields without
        // null checks.
        formContainer = (LinearLayout) findViewById(R.id.create_account_form_container_linear_layout);

        usernameEditText = (VerifiableAndClearableEditText) findViewById(R.id.username_edit_text);
        passwordEditText = (VerifiableAndClearableEditText) findViewById(R.id.password_edit_text);
        confirmPasswordEditText = (VerifiableAndClearableEditText) findViewById(R.id.confirm_password_edit_text);
        passwordRequirementsView = findViewById(R.id.password_requirements);
        passwordsMismatchView = findViewById(R.id.partial_passwords_do_not_match);

        firstNameEditText = (VerifiableAndClearableEditText) findViewById(R.id.first_name_edit_text);
        lastNameEditText = (VerifiableAndClearableEditText) findViewById(R.id.last_name_edit_text);
        titleSpinner = (VerifiableSpinnerEditText) findViewById(R.id.title_spinner_edit_text);

        createAccountButton = (Button) findViewById(R.id.create_account_button);
        // One dialog per activity instance, reused by every loading-state subscription.
        loadingDialog = LoadingDialog.newInstance(getString(R.string.loading));
    }

    private void subscribeToInputs() {
        // Inputs
        subscriptions.add(TextViewBindings.text(usernameEditText).distinctUntilChanged().subscribe(viewModel.usernameText()));
        // distinctUntilChanged on each text binding stops identical text from reaching the relay
        // twice in a row.
        subscriptions.add(TextViewBindings.text(passwordEditText).distinctUntilChanged().subscribe(viewModel.passwordText()));
        subscriptions.add(TextViewBindings.text(confirmPasswordEditText).distinctUntilChanged().subscribe(viewModel.confirmPasswordText()));
        subscriptions.add(TextViewBindings.text(firstNameEditText).distinctUntilChanged().subscribe(viewModel.firstNameText()));
        subscriptions.add(TextViewBindings.text(lastNameEditText).distinctUntilChanged().subscribe(viewModel.lastNameText()));
        subscriptions.add(TextViewBindings.text(titleSpinner).distinctUntilChanged().subscribe(viewModel.titleSelection()));

        // The view model decides when the create button is enabled; the button itself holds no
        // such rule.
        subscriptions.add(viewModel.createButtonEnabled().subscribe(ViewObservables.enabled(createAccountButton)));
        subscriptions.add(ViewObservables.clicks(createAccountButton).subscribe(viewModel.createAccountClicks()));

        // Emits a boolean on each focus change of the three credential fields, which the view
        // model uses for the requirement and mismatch hints.
        subscriptions.add(ViewObservables.focusChanges(usernameEditText).subscribe(viewModel.usernameFocusChanges()));
        subscriptions.add(ViewObservables.focusChanges(passwordEditText).subscribe(viewModel.passwordFocusChanges()));
        subscriptions.add(ViewObservables.focusChanges(confirmPasswordEditText).subscribe(viewModel.confirmPasswordFocusChanges()));

        subscriptions.add(viewModel.passwordRequirementsVisible().subscribe(ViewObservables.visibility(passwordRequirementsView, View.GONE)));
        subscriptions.add(viewModel.passwordsMismatchVisible().subscribe(ViewObservables.visibility(passwordsMismatchView, View.GONE)));

        // Every destination goes through handleNavigationEvent.
        subscriptions.add(viewModel.navigationEvents().subscribe(new rx.functions.Action1<Destination>() {
            @Override
            public void call(Destination destination) {
                handleNavigationEvent(destination);
            }
        }));
    }

    /**
     * Validation is pulled from the view model only in these callbacks, not on every keystroke.
     */
    private void setupValidationListeners() {
        usernameEditText.setOnValidationStatusChangeListener(new VerifiableAndClearableEditText.OnValidationStatusChangeListener() {
            @Override
            public void onFocusLost() {
                usernameEditText.setStatus(viewModel.usernameStatus());
            }
        });

        passwordEditText.setOnValidationStatusChangeListener(new VerifiableAndClearableEditText.OnValidationStatusChangeListener() {
            @Override
            public void onFocusLost() {
                passwordEditText.setStatus(viewModel.passwordStatus());
            }
        });

        confirmPasswordEditText.setOnValidationStatusChangeListener(new VerifiableAndClearableEditText.OnValidationStatusChangeListener() {
            @Override
            public void onFocusLost() {
                confirmPasswordEditText.setStatus(viewModel.confirmPasswordStatus());
            }
        });
        firstNameEditText.setOnValidationStatusChangeListener(new VerifiableAndClearableEditText.OnValidationStatusChangeListener() {
            @Override
            public void onFocusLost() {
                firstNameEditText.setStatus(viewModel.firstNameStatus());
            }
        });

        lastNameEditText.setOnValidationStatusChangeListener(new VerifiableAndClearableEditText.OnValidationStatusChangeListener() {
            @Override
            public void onFocusLost() {
                lastNameEditText.setStatus(viewModel.lastNameStatus());
            }
        });

        titleSpinner.setOnItemSelectedListener(new VerifiableSpinnerEditText.OnItemSelectedListener() {
            @Override
            public void onItemSelected(String item) {
                // Picking a title validates it at once and moves focus to the form container, away
                // from the text fields.
                titleSpinner.setStatus(viewModel.titleStatus());
                formContainer.requestFocus();
            }
        });

        // The IME "next" action on the last name opens the title picker; returning false leaves
        // the default IME handling in place.
        lastNameEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, final int actionId, final KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    titleSpinner.performClick();
                }

                return false;
            }
        });

    }

    private void subscribeToLoadingState() {
        loadingSubscription = viewModel.loadingState()
            .subscribe(new rx.functions.Action1<LoadingState>() {
                @Override
                public void call(LoadingState loadingState) {
                    // Each known state maps to one dialog action; unknown states are ignored.
                    switch (loadingState) {
                        case INIT_LOADING:
                            loadingDialog.show(getSupportFragmentManager(), "AccountCreation");
                            break;

                        case LOADING_COMPLETED_WITH_CONFIRMATION_MESSAGE:
                            loadingDialog.showSuccessMessage(getString(R.string.account_creation_successful));
                            break;

                        case LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE:
                            // errorMessage is a BehaviorRelay, so a new subscriber gets the latest
                            // message, and take(1) ends the subscription after it. If no message
                            // has been set yet, the dialog waits for the first one.
                            viewModel.errorMessage().take(1).subscribe(new rx.functions.Action1<String>() {
                                @Override
                                public void call(String errorMessage) {
                                    loadingDialog.showErrorMessage(errorMessage);
                                }
                            });
                            break;

                        case LOADING_COMPLETED:
                            // Completion only closes the dialog here; leaving the screen happens
                            // in onLoadingDismissed or through navigation events.
                            loadingDialog.dismiss();
                            break;

                        default:
                            break;
                    }
                }
            });
    }

    private void handleNavigationEvent(Destination destination) {
        switch(destination) {
            case ACTIVATE_ACCOUNT:
                // Passes the latest relay values fed by subscribeToInputs; getValue is null if a
                // field never emitted.
                startActivity(ActivateAccountActivity.createIntent(this, viewModel.usernameText().getValue(), viewModel.passwordText().getValue()));
                break;
            case LOGIN:
                // Closes the interstitial and this activity, which returns to whatever lies below
                // it on the back stack.
                registeredDialog.dismiss();
                finish();
                break;
            case RESET_PASSWORD:
                registeredDialog.dismiss();
                finish();
                // finish only schedules the close, so the reset-password screen still starts from
                // this activity.
                startActivity(ResetPasswordCNActivity.createIntent(this, true));
                break;
            case CANCEL:
                registeredDialog.dismiss();
                // Keeps the user on the form and marks the username field invalid.
                usernameEditText.setStatus(ValidationState.INVALID);
                break;
        }
    }

    private void subscribeToDialogs() {
        subscriptions.add(viewModel
                .errorDialogs()
                .subscribe(new rx.functions.Action1<AlertDialogConfig>() {
                    @Override
                    public void call(AlertDialogConfig alertDialogConfig) {
                        // Each config becomes a new dialog that is shown at once, and no reference
                        // to it is kept.
                        AlertDialogFactory.create(CreateAccountActivity.this, alertDialogConfig).show();
                    }
                }));

        subscriptions.add(viewModel
                .accountRegistered()
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void ignored) {
                        showRegisteredInterstitial();
                    }
                }));
    }

    private void showRegisteredInterstitial() {
        // Inflated with no parent, because the AlertDialog provides the container.
        View interstitialView = getLayoutInflater().inflate(R.layout.view_account_registered_interstitial, null);
        registeredDialog = new AlertDialog.Builder(this)
            .setView(interstitialView)
            .show();

        // A touch outside the dialog does not close it, so one of the three buttons has to be
        // used.
        registeredDialog.setCanceledOnTouchOutside(false);

        Button loginButton = (Button) interstitialView.findViewById(R.id.login_button);
        Button resetPasswordButton = (Button) interstitialView.findViewById(R.id.reset_password_button);
        Button cancelButton = (Button) interstitialView.findViewById(R.id.cancel_button);

        // These subscriptions go into their own composite. Each time the interstitial is
        // shown, the previous ones are dropped first; the rest are released in onDestroy.
        registeredDialogSubscriptions.clear();
        // Each button feeds the matching relay of the view model.
        registeredDialogSubscriptions.add(ViewObservables.clicks(loginButton).subscribe(viewModel.loginClicks()));
        registeredDialogSubscriptions.add(ViewObservables.clicks(resetPasswordButton).subscribe(viewModel.resetPasswordClicks()));
        registeredDialogSubscriptions.add(ViewObservables.clicks(cancelButton).subscribe(viewModel.cancelClicks()));
    }

    private void autoFillFromIntent() {
        // The flag defaults to false, so launches through plain createIntent skip the prefill.
        if (getIntent() != null && getIntent().getBooleanExtra("extraMiniAccountMigrationAutoFillFields", false)) {
            usernameEditText.setText(getIntent().getStringExtra("extraMiniAccountMigrationUsername"));
            passwordEditText.setText(getIntent().getStringExtra("extraMiniAccountMigrationPassword"));
            confirmPasswordEditText.setText(getIntent().getStringExtra("extraMiniAccountMigrationPassword"));

            // Setting text in code does not cause a focus loss, so the listeners in
            // setupValidationListeners never run and the status is applied here instead.
            usernameEditText.setStatus(viewModel.usernameStatus());
            passwordEditText.setStatus(viewModel.passwordStatus());
            confirmPasswordEditText.setStatus(viewModel.confirmPasswordStatus());
            // Moves focus to the first field that the prefill leaves empty.
            firstNameEditText.requestFocus();
        }
    }
}
