/*
 * Shows the confirmation screen after registration, with the email address passed in through the
 * launch intent, and sends the user to the login screen from several exits: the close button, the
 * back key, a dismissed loading dialog, the view model's completion signal and the
 * LOADING_COMPLETED state. onCreate injects the view model and subscription container, inflates
 * and binds the views, fills the texts and wires the click streams. onResume and onPause subscribe
 * to and drop the loading-state stream, so the loading dialog only changes while the screen is in
 * the foreground. onDestroy ends the long-lived subscriptions and releases the shared
 * account-creation component.
 */
package de.torvatec.connected.lib.account_creation.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.R2;
import de.torvatec.connected.lib.account_creation.viewmodel.VerificationViewModel;
import de.torvatec.connected.lib.common.BaseActivity;
import de.torvatec.connected.lib.common.binding.view.ViewObservables;
import de.torvatec.connected.lib.common.widgets.loading.LoadingDialog;
import de.torvatec.connected.lib.common.widgets.loading.LoadingDialogListener;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.login.views.LoginActivity;

import rx.Observer;
import rx.Subscription;

/**
 * Implements a confirmation screen which is presented to the user after account creation.
 */

public class AccountConfirmationActivity extends BaseActivity implements LoadingDialogListener {

    /**
     * Injected by AccountConfirmationActivityMembersInjector during the inject call in onCreate,
     * so it is null before that call.
     */
    VerificationViewModel viewModel;

    @BindView(R2.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R2.id.close_screen_image_button)
    ImageButton closeScreenImageButton;

    @BindView(R2.id.email_confirmation_text_view)
    TextView emailConfirmationTextView;

    @BindView(R2.id.go_back_to_login_button)
    Button goBackToLoginButton;

    @BindView(R2.id.resend_email_button)
    Button resendEmailButton;

    /**
     * Key shared by createIntent and getEmail; both sides must use the same key or the email reads
     * back as null.
     */
    private static final String EXTRA_EMAIL_ACCOUNT = "EXTRA_EMAIL_ACCOUNT";
    private LoadingDialog loadingDialog;
    /**
     * Kept apart from subscriptions because it is created on every resume and ended on every
     * pause, while the composite lives until onDestroy.
     */
    private Subscription loadingSubscription;

    /**
     * Injected composite for subscriptions that last until onDestroy; after unsubscribe, anything
     * added to it is unsubscribed at once.
     */
    rx.subscriptions.CompositeSubscription subscriptions;

    /**
     * The email stored here is later formatted into the confirmation text.
     */
    public static Intent createIntent(Context context, String email) {
        Intent intent = new Intent(context, AccountConfirmationActivity.class);
        intent.putExtra(EXTRA_EMAIL_ACCOUNT, email);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before subscribeToClicks, which dereferences both viewModel and
        // subscriptions.
        ConnectedApplication.getInstance().createAccountCreationComponent().inject(this);
        setContentView(R.layout.activity_account_confirmation);
        // Fills the @BindView fields through AccountConfirmationActivityUnbinder; they are null
        // until this line.
        ButterKnife.bind(this);

        // Created once per activity and reused across resume cycles; onPause forwards the pause to
        // it.
        loadingDialog = LoadingDialog.newInstance(getString(R.string.loading));
        showConfirmationTexts();
        subscribeToClicks();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the unsubscribe in onPause, so each foreground period has exactly one
        // loading-state subscription.
        subscribeToLoadingState();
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
        // Counterpart of createAccountCreationComponent in onCreate.
        ConnectedApplication.getInstance().releaseAccountCreationComponent();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The back key opens login instead of calling super, so this activity is not finished
        // here.
        navigateToLogin();
    }

    @Override
    public void onLoadingDismissed() {
        loadingDialog.dismiss();
        navigateToLogin();
    }

    @OnClick(R2.id.close_screen_image_button)
    public void closeScreen() {
        navigateToLogin();
    }

    private String getEmail() {
        return getIntent().getStringExtra(EXTRA_EMAIL_ACCOUNT);
    }

    private void showConfirmationTexts() {
        toolbarTitle.setText(getString(R.string.account_confirm_success));
        // A missing email extra passes null into the format arguments.
        emailConfirmationTextView.setText(getString(R.string.account_confirm_email_confirmation, getEmail()));
    }

    private void subscribeToClicks() {
        subscriptions.add(ViewObservables.clicks(goBackToLoginButton).subscribe((Observer<Void>) viewModel.getResendTrigger()));
        subscriptions.add(ViewObservables.clicks(resendEmailButton).subscribe((Observer<Void>) viewModel.submitCode(getEmail())));
        subscriptions.add(viewModel.getCompletionSignal().subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void ignored) {
                navigateToLogin();
            }
        }));
    }

    private void subscribeToLoadingState() {
        loadingSubscription = viewModel.getLoadingState()
            .subscribe(new rx.functions.Action1<LoadingState>() {
                @Override
                public void call(LoadingState loadingState) {
                    // Each known loading state maps to one dialog action; LOADING_COMPLETED also
                    // leaves for login, and any other state is ignored.
                    switch (loadingState) {
                        case INIT_LOADING:
                            loadingDialog.show(getSupportFragmentManager(), "EmailConfirmation");
                            break;

                        case LOADING_COMPLETED_WITH_CONFIRMATION_MESSAGE:
                            loadingDialog.showSuccessMessage(getString(R.string.account_creation_successful));
                            break;

                        case LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE:
                            loadingDialog.showErrorMessage(getString(R.string.something_went_wrong_please_try_again));
                            break;

                        case LOADING_COMPLETED:
                            loadingDialog.dismiss();
                            navigateToLogin();
                            break;

                        default:
                            break;
                    }
                }
            });
    }

    private void navigateToLogin() {
        // No finish call follows, so this activity stays on the back stack under the login screen.
        startActivity(LoginActivity.createIntent(this));
    }
}
