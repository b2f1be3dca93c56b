/*
 * Dialog that collects an email address for a password reset and connects it to a
 * ResetPasswordViewModel. onCreate injects the view model and a shared CompositeSubscription from
 * a component that onDestroy releases. onViewCreated links the three flows, holding each
 * subscription in that composite: text edits go into the view model's email subject, the view
 * model's validity flag sets the send button's enabled state, and button clicks go into the click
 * subject. Loading states are observed only between onResume and onPause. They drive a
 * LoadingDialog that appears when loading starts, shows an error message, or is closed together
 * with this dialog on completion.
 */
package de.torvatec.connected.lib.resetpassword.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.common.binding.view.ViewObservables;
import de.torvatec.connected.lib.common.binding.widget.TextViewBindings;
import de.torvatec.connected.lib.common.widgets.edit_text.VerifiableAndClearableEditText;
import de.torvatec.connected.lib.common.widgets.loading.LoadingDialog;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.resetpassword.viewmodel.ResetPasswordViewModel;

import rx.Observer;
import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Represents a fragment which asks user to enter an email address used to perform the
 * password reset.
 */
public class ResetPasswordDialogFragment extends DialogFragment {
    /**
     * Assigned by the members injector during onCreate; it is package-private so that the injector
     * can set it.
     */
    ResetPasswordViewModel viewModel;
    CompositeSubscription subscriptions;

    private VerifiableAndClearableEditText emailEditText;
    private Button sendButton;
    private LoadingDialog loadingDialog;

    /**
     * Exists only from onResume to onPause and is kept apart from subscriptions, so loading states
     * are not handled while the fragment is paused.
     */
    private Subscription viewSubscription;

    /**
     * Attaches an empty arguments bundle; nothing in this class reads from it.
     */
    public static ResetPasswordDialogFragment newInstance() {
        Bundle args = new Bundle();
        ResetPasswordDialogFragment fragment = new ResetPasswordDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onViewCreated and onResume, which use the viewModel and subscriptions
        // fields set by this injection.
        ConnectedApplication.getInstance().createResetPasswordComponent()
                .inject(this);

        // Removes the dialog title area; a theme of 0 leaves the theme choice to the style.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View dialogView =
                inflater.inflate(AppResources.layout.dialog_fragment_reset_password, container);

        emailEditText = (VerifiableAndClearableEditText) dialogView.findViewById(AppResources.id.email_edit_text);
        sendButton = (Button) dialogView.findViewById(AppResources.id.send_email_button);
        // Created with the view; onPause calls into it, so it has to exist before the first pause.
        loadingDialog = LoadingDialog.newInstance(getString(AppResources.string.loading));

        bindListeners();
        return dialogView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each distinct text change is pushed into the view model's email subject, which
        // revalidates the address.
        subscriptions.add(TextViewBindings.text(emailEditText).distinctUntilChanged()
                .subscribe((Observer) viewModel.getEmail()));

        // With ResetPasswordViewModelImpl, emailValid starts as false, so the button stays
        // disabled until the typed text matches the email pattern.
        subscriptions.add(viewModel.getEmailValid()
                .subscribe(ViewObservables.enabled(sendButton)));

        subscriptions.add(ViewObservables.clicks(sendButton)
                .subscribe(viewModel.getSendEmailClicks()));
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();

        // getDialog returns null when the fragment is not shown as a dialog, and there is no
        // window to size then.
        if (dialog != null) {
            // Full screen width and content height, applied in onStart once the dialog's window
            // exists.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        observeViewModelState();
    }

    @Override
    public void onPause() {
        // Stops reacting to loading states while paused. onResume subscribes again, and because
        // the state is a BehaviorSubject, the latest state is replayed at once.
        if (viewSubscription != null && !viewSubscription.isUnsubscribed()) {
            viewSubscription.unsubscribe();
        }

        loadingDialog.onPause();

        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Ends the bindings made in onViewCreated and releases the component obtained in onCreate.
        subscriptions.unsubscribe();
        ConnectedApplication.getInstance().releaseResetPasswordComponent();
        super.onDestroy();
    }

    private void bindListeners() {
        emailEditText.setOnValidationStatusChangeListener(
                new VerifiableAndClearableEditText.OnValidationStatusChangeListener() {
                    @Override
                    public void onFocusLost() {
                        // The validation status is shown only when the field loses focus, not on
                        // each keystroke.
                        emailEditText.setStatus(viewModel.getEmailStatus());
                    }
                });
        emailEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's Done action follows the same path as tapping send.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    sendButton.performClick();
                }

                // Returning false keeps the default handling of the editor action, such as hiding
                // the keyboard.
                return false;
            }
        });
    }

    private void observeViewModelState() {
        viewSubscription = viewModel.getLoadingState()
                .subscribe(new Action1<LoadingState>() {
                    @Override
                    public void call(LoadingState state) {
                        switch (state) {
                            case INIT_LOADING:
                                {
                                    // The loading dialog is shown under the tag "ResetPassword".
                                    loadingDialog
                                            .show(getFragmentManager(), "ResetPassword");
                                }
                                break;
                            case LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE:
                                {
                                    // take(1) reads the current message once. The view model sets
                                    // errorMessage before it emits this state, so the
                                    // BehaviorSubject delivers that message immediately.
                                    viewModel.getErrorMessage().take(1)
                                            .subscribe(new Action1<String>() {
                                                @Override
                                                public void call(String s) {
                                                    loadingDialog.showErrorMessage(s);
                                                }
                                            });
                                }
                                break;
                            case LOADING_COMPLETED:
                            case LOADING_COMPLETED_WITH_CONFIRMATION_MESSAGE:
                                {
                                    // Both completion states close the loading dialog first and
                                    // then this fragment.
                                    loadingDialog.dismiss();
                                    dismiss();
                                }
                                break;
                            // Any other state leaves the dialogs unchanged.
                            default:
                                break;
                        }
                    }
                });
    }
}
