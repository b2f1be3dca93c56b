/*
 * Shows a profile form for the vehicle-mapping flow and wires it to a VehicleMappingStateContract
 * through RxJava subscriptions. Text from the inputs is pushed into view-model subjects, some
 * view-model streams write back into the same inputs, and the view model's validity stream enables
 * the continue button. Subscriptions follow three lifecycle pairs: the key-event stream lives from
 * onAttach to onDetach, the form bindings from onViewCreated to onDestroyView, and the loading and
 * navigation streams from onResume to onPause. View-model error and submit events open modal
 * dialogs whose buttons call back into the view model, and navigation events are forwarded to the
 * host listener.
 */
package de.torvatec.connected.lib.vehicle_mapping.views;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.binding.view.ViewObservables;
import de.torvatec.connected.lib.common.binding.widget.TextViewBindings;
import de.torvatec.connected.lib.common.util.ViewUtils;
import de.torvatec.connected.lib.common.widgets.edit_text.VerifiableAndClearableEditText;
import de.torvatec.connected.lib.common.widgets.edit_text.VerifiableSpinnerEditText;
import de.torvatec.connected.lib.common.widgets.loading.LoadingDialog;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.errors2.AddressException;
import de.torvatec.connected.lib.routing.VehicleMappingDestination;
import de.torvatec.connected.lib.vehicle_mapping.presenter.VehicleMappingStateContract;

import rx.Observer;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

public class CompleteProfileFragment extends VehicleMappingFragment {

    /**
     * Kept apart from the composite because it ends in onPause rather than onDestroyView, and is
     * created again on every resume.
     */
    private Subscription loadingSubscription;

    /**
     * Ended in onPause and recreated in onResume, like the loading subscription.
     */
    private Subscription accountSubscription;

    /**
     * Created in onAttach and ended in onDetach, so it outlives any recreation of the view.
     */
    private Subscription keySubscription;

    /**
     * Not assigned in this class; the inject call in onAttach must fill it before any other
     * lifecycle step or key event uses it.
     */
    VehicleMappingStateContract viewModel;

    /**
     * Holds the form bindings; clear() in onDestroyView unsubscribes them but leaves the container
     * usable, so a recreated view can add fresh bindings in onViewCreated.
     */
    CompositeSubscription subscriptions;

    @BindView(R.id.complete_profile_container)
    ViewGroup formContainer;

    @BindView(R.id.complete_profile_first_name)
    VerifiableAndClearableEditText firstNameEditText;

    @BindView(R.id.complete_profile_last_name)
    VerifiableAndClearableEditText lastNameEditText;

    @BindView(R.id.complete_profile_title)
    VerifiableSpinnerEditText titleSpinnerEditText;

    @BindView(R.id.complete_profile_address)
    VerifiableAndClearableEditText addressEditText;

    @BindView(R.id.complete_profile_city)
    VerifiableAndClearableEditText cityEditText;

    @BindView(R.id.complete_profile_state)
    VerifiableSpinnerEditText stateSpinnerEditText;

    @BindView(R.id.complete_profile_zip_code)
    VerifiableAndClearableEditText zipCodeEditText;

    @BindView(R.id.account_number_phone)
    VerifiableAndClearableEditText phoneNumberEditText;

    @BindView(R.id.confirm_profile_submit)
    Button continueButton;

    @BindView(R.id.CountryOrRegion)
    VerifiableAndClearableEditText countryEditText;

    @BindView(R.id.Language)
    VerifiableAndClearableEditText languageEditText;

    /**
     * Built in onCreateView, so onPause relies on the view having been created first.
     */
    private LoadingDialog loadingDialog;

    public static CompleteProfileFragment newInstance() {
        return new CompleteProfileFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Has to run before setupKeyHandling, whose filter reads viewModel.
        ConnectedApplication.getInstance().getVehicleMappingComponent().inject(this);
        setupKeyHandling();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_complete_profile, container, false);
        ButterKnife.bind(this, inflate);

        loadingDialog = LoadingDialog.newInstance(getString(R.string.complete_profile_mapping_vehicle));

        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindFormInputs();
        setupEditorActions();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both streams are subscribed again on each resume because onPause ends them.
        observeLoading();
        observeAccountResult();
    }

    @Override
    public void onPause() {
        if (accountSubscription != null && !accountSubscription.isUnsubscribed()) {
            accountSubscription.unsubscribe();
        }
        if (loadingSubscription != null && !loadingSubscription.isUnsubscribed()) {
            loadingSubscription.unsubscribe();
        }
        // Forwards the pause to the loading dialog as well.
        loadingDialog.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        subscriptions.clear();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        if (keySubscription != null && !keySubscription.isUnsubscribed()) {
            keySubscription.unsubscribe();
        }
        // Puts the view model back to its reset state when the fragment leaves, so a later attach
        // does not see the old form values.
        viewModel.reset();
        super.onDetach();
    }

    /**
     * Listens to the provider's safety-dialog key stream and, for Enter while the code entry is
     * valid, emits into the view model's cancel-click subject. getValue() is unboxed to a boolean,
     * so that subject must already hold a value when a key arrives.
     */
    private void setupKeyHandling() {
        keySubscription = getKeyEventsProvider()
                .showSafetyDialog()
                .filter(new Func1<KeyEvent, Boolean>() {
                    @Override
                    public Boolean call(KeyEvent keyEvent) {
                        return isEnterKey(keyEvent);
                    }

                    public Boolean isEnterKey(KeyEvent keyEvent) {
                        return keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER
                                && viewModel.isCodeEntryValid().getValue();
                    }
                })
                .subscribe(new Action1<KeyEvent>() {
                    @Override
                    public void call(KeyEvent keyEvent) {
                        onEnterKey(keyEvent);
                    }

                    public void onEnterKey(KeyEvent keyEvent) {
                        viewModel.getCancelClicks().onNext(null);
                    }
                });
    }

    /**
     * Wires each input through TextViewBindings: a field's text stream feeds a view-model
     * observer, and for address, city, state and zip a view-model stream also writes back into
     * that field. distinctUntilChanged drops repeated equal values, so the same text or view-model
     * value arriving twice in a row is forwarded only once.
     */
    private void bindFormInputs() {
        subscriptions.add(TextViewBindings.text(firstNameEditText).distinctUntilChanged().subscribe((Observer) viewModel.getVin()));
        subscriptions.add(TextViewBindings.text(lastNameEditText).distinctUntilChanged().subscribe((Observer) viewModel.getVinFormatted()));
        subscriptions.add(TextViewBindings.text(titleSpinnerEditText).distinctUntilChanged().subscribe((Observer) viewModel.getVehicleName()));

        subscriptions.add(TextViewBindings.text(addressEditText).distinctUntilChanged().subscribe((Observer) viewModel.getVerificationInput()));
        subscriptions.add(viewModel.getBrand().distinctUntilChanged().subscribe((Observer) TextViewBindings.text(addressEditText)));

        subscriptions.add(TextViewBindings.text(cityEditText).distinctUntilChanged().subscribe((Observer) viewModel.getModel()));
        subscriptions.add(viewModel.getColor().distinctUntilChanged().subscribe((Observer) TextViewBindings.text(cityEditText)));

        subscriptions.add(TextViewBindings.text(stateSpinnerEditText).distinctUntilChanged().subscribe((Observer) viewModel.getImageUrl()));
        subscriptions.add(viewModel.getVehicleId().distinctUntilChanged().subscribe((Observer) TextViewBindings.text(stateSpinnerEditText)));

        subscriptions.add(TextViewBindings.text(zipCodeEditText).distinctUntilChanged().subscribe((Observer) viewModel.getTitle()));
        subscriptions.add(viewModel.getSubtitle().distinctUntilChanged().subscribe((Observer) TextViewBindings.text(zipCodeEditText)));

        subscriptions.add(TextViewBindings.text(phoneNumberEditText).distinctUntilChanged().subscribe((Observer) viewModel.getMessage()));

        // Continue taps go into the same cancel-click subject that the Enter key feeds.
        subscriptions.add(ViewObservables.clicks(continueButton).subscribe((Observer) viewModel.getCancelClicks()));

        // The validity stream drives the button's enabled flag, so the button is tappable only
        // while the last emitted value is true.
        subscriptions.add(viewModel.isCodeEntryValid().subscribe(ViewObservables.enabled(continueButton)));

        subscriptions.add(ViewObservables.clicks(continueButton).subscribe((Observer) viewModel.getCancelClicks()));

        // Each AddressException from the view model opens the address confirmation dialog.
        subscriptions.add(viewModel.getErrorEvents()
                .subscribe(new Action1<AddressException>() {
                    @Override
                    public void call(AddressException addressException) {
                        onAddressError(addressException);
                    }

                    public void onAddressError(AddressException addressException) {
                        showAddressValidationDialog(addressException);
                    }
                }));

        // Each emission of the submit-click stream opens the success dialog.
        subscriptions.add(viewModel.getSubmitClicks()
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        onSubmitSuccess(aVoid);
                    }

                    public void onSubmitSuccess(Void aVoid) {
                        showSuccessDialog();
                    }
                }));
    }

    /**
     * Maps each loading state to one action on the single loading dialog; any other LoadingState
     * value is ignored and leaves the dialog as it is. For example INIT_LOADING followed by
     * LOADING_COMPLETED shows and then dismisses it.
     */
    private void observeLoading() {
        loadingSubscription = viewModel.getLoadingState().subscribe(new Action1<LoadingState>() {
            @Override
            public void call(LoadingState loadingState) {
                handleLoadingState(loadingState);
            }

            public void handleLoadingState(LoadingState loadingState) {
                switch (loadingState) {
                    case INIT_LOADING:
                        // The tag names the dialog inside the fragment manager.
                        loadingDialog.show(getFragmentManager(), "VehicleMappingCompleteProfile");
                        break;
                    case LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE:
                        // The message is read from the view model when the state arrives, not
                        // carried by the state value.
                        loadingDialog.showErrorMessage(viewModel.getErrorText());
                        break;
                    case LOADING_COMPLETED:
                        loadingDialog.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * Passes every navigation destination from the view model straight to the host listener's
     * onNextVehicleMapping.
     */
    private void observeAccountResult() {
        accountSubscription = viewModel.getNavigation().subscribe(new Action1<VehicleMappingDestination>() {
            @Override
            public void call(VehicleMappingDestination loginDestination) {
                handleDestination(loginDestination);
            }

            public void handleDestination(VehicleMappingDestination loginDestination) {
                getListener().onNextVehicleMapping(loginDestination);
            }
        });
    }

    /**
     * Sets the starting focus and the keyboard chaining, then picks between the full form and the
     * name-and-title form based on isSubmitEnabled.
     */
    private void setupEditorActions() {
        //first name & lastname
        focusView(firstNameEditText);
        lastNameEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // On Next from the last name the title picker is opened; returning false still
                // lets the default handling of the action run.
                if (i == EditorInfo.IME_ACTION_NEXT) {
                    titleSpinnerEditText.performClick();
                }
                return false;
            }
        });

        // otherwise only name and title are shown and the remaining form is hidden
        if (viewModel.isSubmitEnabled()) {
            setupFullFormListeners();
        } else {
            hideAddressFields();
        }
    }

    /**
     * Chains the full form: Next on city opens the state picker, choosing a title moves to the
     * address field, and choosing a state moves to the zip field.
     */
    private void setupFullFormListeners() {
        cityEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_NEXT) {
                    stateSpinnerEditText.performClick();
                }
                return false;
            }
        });

        titleSpinnerEditText.setOnItemSelectedListener(new VerifiableSpinnerEditText.OnItemSelectedListener() {
            @Override
            public void onItemSelected(String s) {
                focusView(addressEditText);
            }
        });
        stateSpinnerEditText.setOnItemSelectedListener(new VerifiableSpinnerEditText.OnItemSelectedListener() {
            @Override
            public void onItemSelected(String s) {
                focusView(zipCodeEditText);
            }
        });
    }

    /**
     * GONE removes these fields from the layout altogether. After a title is picked, focus goes to
     * the container instead of to the hidden address field.
     */
    private void hideAddressFields() {
        countryEditText.setVisibility(View.GONE);
        languageEditText.setVisibility(View.GONE);
        addressEditText.setVisibility(View.GONE);
        cityEditText.setVisibility(View.GONE);
        stateSpinnerEditText.setVisibility(View.GONE);
        zipCodeEditText.setVisibility(View.GONE);
        phoneNumberEditText.setVisibility(View.GONE);
        titleSpinnerEditText.setOnItemSelectedListener(new VerifiableSpinnerEditText.OnItemSelectedListener() {
            @Override
            public void onItemSelected(String s) {
                formContainer.requestFocus();
            }
        });
    }

    /**
     * Leaves the given view focused with the soft keyboard closed.
     */
    private void focusView(View view) {
        view.requestFocus();
        ViewUtils.hideKeyboard(getActivity(), view);
    }

    /**
     * Shows the address carried by the exception for confirmation. setCancelable(false) means back
     * presses and outside taps do not close it, so the user leaves through a button: yes calls
     * showError with the exception, cancel calls resendCode.
     */
    private void showAddressValidationDialog(final AddressException exception) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.complete_profile_address_validation)
                .setMessage(getString(R.string.complete_profile_address_validation_message,
                        exception.formatAddress()))
                .setPositiveButton(R.string.complete_profile_yes_use_this_address,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                viewModel.showError(exception);
                            }
                        })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        viewModel.resendCode();
                    }
                })
                .setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Also not cancelable, so the user leaves through the OK button, which calls exit on the view
     * model.
     */
    private void showSuccessDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.account_confirm_success)
                .setMessage(R.string.complete_profile_account_and_vehicle_updated)
                .setPositiveButton(R.string.ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                viewModel.exit();
                            }
                        }).setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
