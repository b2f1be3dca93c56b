/*
 * Shows the vehicle about to be mapped and lets the user enter and confirm a verification code.
 * Views, keyboard and dialogs are wired to an injected view model through Rx subscriptions. Three
 * subscription holders follow three lifetimes: the Enter-key subscription lives from onAttach to
 * onDetach, view bindings from onViewCreated to onDestroyView, and loading-dialog bindings from
 * onResume to onPause. Code edits flow into viewModel.getVerificationCode. Confirm can come from
 * the button, the hardware Enter key or the IME done action, and the two key paths are gated on
 * the current viewModel.isCodeValid value. Results come back as completion, expiry, loading-state
 * and navigation events, which open alert dialogs, drive three LoadingDialogs or finish the host
 * activity.
 */
package de.torvatec.connected.lib.vehicle_mapping.views;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.binding.view.ViewObservables;
import de.torvatec.connected.lib.common.util.ViewUtils;
import de.torvatec.connected.lib.common.widgets.code_input.CodeInputView;
import de.torvatec.connected.lib.common.widgets.loading.LoadingDialog;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.routing.VehicleMappingDestination;
import de.torvatec.connected.lib.vehicle_mapping.presenter.VehicleMappingViewModelContract;
import de.torvatec.connected.lib.vehicle_mapping.support.UserRole;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

/**
 * Confirmation code screen of the mapping flow.
 */
public class ConfirmCodeFragment extends VehicleMappingFragment
{
    /**
     * Logger looked up by the name "console"; this class uses it only to report image download
     * failures.
     */
    private static final Logger logger = LoggerFactory.getLogger("console");

    /**
     * Instantiates a new {@link ConfirmCodeFragment}.
     *
     * @return the newly created fragment
     */
    public static ConfirmCodeFragment newInstance()
    {
        // Takes no arguments; the vehicle details the screen shows all come from the injected view
        // model.
        return new ConfirmCodeFragment();
    }

    @BindView(R.id.confirm_code_button)
    Button confirmCodeButton;

    @BindView(R.id.confirm_code_input_view)
    CodeInputView confirmCodeInputView;

    @BindView(R.id.resend_code_button)
    Button resendCodeButton;

    @BindView(R.id.confirm_code_scroll_view)
    ScrollView scrollView;

    @BindView(R.id.user_role_text)
    TextView userRoleText;

    @BindView(R.id.confirm_vehicle_image_view)
    ImageView vehicleImageView;

    @BindView(R.id.vehicle_model_text)
    TextView vehicleModelText;

    @BindView(R.id.vin_number_text)
    TextView vinNumberText;

    /**
     * Holds the loading-dialog bindings made in onResume. It is cleared, not unsubscribed, in
     * onPause so the same holder can take new subscriptions on the next resume. It is never
     * assigned in this class and is read from onResume on, so it must be set before then.
     */
    CompositeSubscription resumeSubscriptions;

    /**
     * Holds the view bindings from bindViewModel. It is cleared in onDestroyView so a recreated
     * view can rebind into it, and unsubscribed for good in onDetach, after which anything added
     * to it would be unsubscribed at once.
     */
    CompositeSubscription subscriptions;

    /**
     * Enter-key subscription, the one binding that spans the whole attach period rather than a
     * view or resume cycle.
     */
    private Subscription keySubscription;

    /**
     * Read by bindEnterKey right after inject(this) in onAttach, so it has to be available as soon
     * as injection returns; disposed in onDetach.
     */
    VehicleMappingViewModelContract viewModel;

    /**
     * The three loading dialogs are rebuilt with every view in onCreateView and paused together in
     * onPause.
     */
    private LoadingDialog confirmingDialog;

    private LoadingDialog downloadingDialog;

    private LoadingDialog resendingDialog;

    @Override
    public void onAttach(final Context context)
    {
        super.onAttach(context);
        // Injection must come first, because bindEnterKey and every later callback read viewModel.
        ConnectedApplication.getInstance().getVehicleMappingComponent().inject(this);
        // The soft keyboard starts hidden; it is raised only when the code input is tapped.
        ViewUtils.setSoftInputMode(getActivity(), WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        bindEnterKey();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_confirm_code, container, false);
        // Dialogs are created here, while the fragment is attached, because their titles come from
        // getString. ButterKnife.bind then fills the @BindView fields from the inflated view.
        createDialogs();
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Subscriptions are made only after ButterKnife.bind in onCreateView, since their
        // callbacks write into the bound views.
        bindViewModel();
        setupCodeInput();
        // Requested after bindViewModel so the getImageFile subscriber is already in place when a
        // file is reported.
        viewModel.loadVehicleImage();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Loading dialogs are bound only while resumed, so their show and dismiss calls on the
        // fragment manager come from a resumed fragment.
        bindDialogs();
    }

    @Override
    public void onPause()
    {
        // Stops loading-state updates first, then lets each dialog react to the pause.
        resumeSubscriptions.clear();
        confirmingDialog.onPause();
        downloadingDialog.onPause();
        resendingDialog.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView()
    {
        // The bound views go away with the view, so their bindings are dropped; bindViewModel
        // repopulates the same holder if a new view is created.
        subscriptions.clear();
        super.onDestroyView();
    }

    @Override
    public void onDetach()
    {
        // Final teardown: unsubscribing rather than clearing retires the holder. The key
        // subscription from onAttach also ends here, before the view model is disposed.
        subscriptions.unsubscribe();
        keySubscription.unsubscribe();
        viewModel.dispose();
        super.onDetach();
    }

    private void bindEnterKey()
    {
        // Confirms from a hardware Enter key. The filter reads the current isCodeValid value
        // synchronously, so Enter with an invalid code is dropped and nothing happens. A passing
        // event pushes null into getConfirmClicks, the same action the confirm button feeds, so
        // both paths start the same confirm flow.
        keySubscription = getKeyEventsProvider()
                .showSafetyDialog()
                .filter(new Func1<KeyEvent, Boolean>()
                {
                    @Override
                    public Boolean call(final KeyEvent event)
                    {
                        return event.getKeyCode() == KeyEvent.KEYCODE_ENTER && viewModel.isCodeValid().getValue();
                    }
                })
                .subscribe(new Action1<KeyEvent>()
                {
                    @Override
                    public void call(final KeyEvent event)
                    {
                        viewModel.getConfirmClicks().call(null);
                    }
                });
    }

    private void createDialogs()
    {
        // Each loading dialog pairs with one loading-state stream in bindDialogs: confirming with
        // the confirm state, downloading with the exit state, and resending with the resend state.
        confirmingDialog = LoadingDialog.newInstance(getString(R.string.confirm_vehicle_confirming_code));
        downloadingDialog = LoadingDialog.newInstance("Downloading vehicle list");
        resendingDialog = LoadingDialog.newInstance(getString(R.string.confirm_vehicle_resending_code));
    }

    private void bindViewModel()
    {
        subscriptions.add(viewModel.getVinFormatted().subscribe(new Action1<String>()
        {
            @Override
            public void call(final String vinFormatted)
            {
                setVehicleModel(vinFormatted);
            }

            public void setVehicleModel(final String vehicleModel)
            {
                vehicleModelText.setText(vehicleModel);
            }
        }));

        subscriptions.add(viewModel.getVin().subscribe(new Action1<String>()
        {
            @Override
            public void call(final String vin)
            {
                setVin(vin);
            }

            public void setVin(final String vin)
            {
                vinNumberText.setText(vin);
            }
        }));

        subscriptions.add(viewModel.getVehicleType().subscribe(new Action1<UserRole>()
        {
            @Override
            public void call(final UserRole userRole)
            {
                setUserRole(userRole);
            }

            public void setUserRole(final UserRole userRole)
            {
                // Only the two driver roles set a label; any other role leaves the text as it was.
                switch (userRole)
                {
                    case PRIMARY_DRIVER:
                        userRoleText.setText(getString(R.string.confirm_vehicle_primary_driver));
                        break;
                    case SECONDARY_DRIVER:
                        userRoleText.setText(getString(R.string.confirm_vehicle_secondary_driver));
                        break;
                    default:
                        break;
                }
            }
        }));

        // Tapping the code input raises the keyboard and, after a delay, scrolls the input into
        // view.
        subscriptions.add(ViewObservables.clicks(confirmCodeInputView).subscribe(new Action1<Void>()
        {
            @Override
            public void call(final Void ignore)
            {
                onCodeInputSubmitted(ignore);
            }

            public void onCodeInputSubmitted(final Void ignore)
            {
                ViewUtils.showKeyboard(confirmCodeInputView.getContext(), confirmCodeInputView);
                scrollToCodeInput();
            }
        }));

        // The confirm button's enabled flag follows isCodeValid, the same value the Enter and IME
        // paths check.
        subscriptions.add(viewModel.isCodeValid().subscribe(ViewObservables.enabled(confirmCodeButton)));
        // Button clicks are forwarded straight into the view model's actions; the casts let those
        // actions be subscribed as Action1<Void> observers.
        subscriptions.add(ViewObservables.clicks(confirmCodeButton).subscribe((Action1<Void>)viewModel.getConfirmClicks()));
        subscriptions.add(ViewObservables.clicks(resendCodeButton).subscribe((Action1<Void>)viewModel.getResendClicks()));

        // The outcomes of confirm, resend and expiry each open their own alert dialog.
        subscriptions.add(viewModel.getConfirmCompleted().subscribe(new Action1<Void>()
        {
            @Override
            public void call(final Void ignore)
            {
                onConfirmCompleted(ignore);
            }

            public void onConfirmCompleted(final Void ignore)
            {
                showSuccessDialog();
            }
        }));

        subscriptions.add(viewModel.getResendCompleted().subscribe(new Action1<Void>()
        {
            @Override
            public void call(final Void ignore)
            {
                onResendCompleted(ignore);
            }

            public void onResendCompleted(final Void ignore)
            {
                showResentDialog();
            }
        }));

        subscriptions.add(viewModel.getCodeExpiredEvents().subscribe(new Action1<Void>()
        {
            @Override
            public void call(final Void ignore)
            {
                onCodeExpired(ignore);
            }

            public void onCodeExpired(final Void ignore)
            {
                showExpiredDialog();
            }
        }));

        subscriptions.add(viewModel.getImageFile().subscribe(new Action1<File>()
        {
            @Override
            public void call(final File file)
            {
                setVehicleImage(file);
            }

            public void setVehicleImage(final File file)
            {
                // Picasso shows the placeholder both while the file loads and when loading fails.
                Picasso.with(getContext())
                        .load(file)
                        .placeholder(R.drawable.ic_vehicle_placeholder)
                        .error(R.drawable.ic_vehicle_placeholder)
                        .into(vehicleImageView);
            }
        }, new Action1<Throwable>()
        {
            @Override
            public void call(final Throwable throwable)
            {
                onImageError(throwable);
            }

            public void onImageError(final Throwable throwable)
            {
                // Under the Rx contract, an error ends this subscription, so later files are not
                // shown until bindViewModel runs again with a new view.
                logger.warn("Unable to download image for unregistered vehicle", throwable);
            }
        }));

        subscriptions.add(viewModel.getNavigation().subscribe(new Action1<VehicleMappingDestination>()
        {
            @Override
            public void call(final VehicleMappingDestination vehicleMappingDestination)
            {
                navigate(vehicleMappingDestination);
            }

            public void navigate(final VehicleMappingDestination vehicleMappingDestination)
            {
                // Only EXIT_VEHICLE_MAPPING is handled, by finishing the host activity; any other
                // destination throws IllegalArgumentException inside the subscriber.
                switch (vehicleMappingDestination)
                {
                    case EXIT_VEHICLE_MAPPING:
                        getActivity().finish();
                        break;
                    default:
                        throw new IllegalArgumentException("invalid route");
                }
            }
        }));
    }

    private void bindDialogs()
    {
        // Each loading-state stream drives its dialog the same way. INIT_LOADING shows the dialog
        // under its own tag, LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE shows
        // viewModel.getErrorMessage inside it, LOADING_COMPLETED dismisses it, and any other state
        // changes nothing.
        resumeSubscriptions.add(viewModel.getConfirmLoadingState().subscribe(new Action1<LoadingState>()
        {
            @Override
            public void call(final LoadingState loadingState)
            {
                onConfirmLoadingState(loadingState);
            }

            public void onConfirmLoadingState(final LoadingState loadingState)
            {
                switch (loadingState)
                {
                    case INIT_LOADING:
                        confirmingDialog.show(getFragmentManager(), "VehicleMappingConfirmCode");
                        break;
                    case LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE:
                        confirmingDialog.showErrorMessage(viewModel.getErrorMessage());
                        break;
                    case LOADING_COMPLETED:
                        confirmingDialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        }));

        resumeSubscriptions.add(viewModel.getResendLoadingState().subscribe(new Action1<LoadingState>()
        {
            @Override
            public void call(final LoadingState loadingState)
            {
                onResendLoadingState(loadingState);
            }

            public void onResendLoadingState(final LoadingState loadingState)
            {
                switch (loadingState)
                {
                    case INIT_LOADING:
                        resendingDialog.show(getFragmentManager(), "VehicleMappingResendCode");
                        break;
                    case LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE:
                        resendingDialog.showErrorMessage(viewModel.getErrorMessage());
                        break;
                    case LOADING_COMPLETED:
                        resendingDialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        }));

        // The exit stream follows the same pattern except in its error case.
        resumeSubscriptions.add(viewModel.getExitLoadingState().subscribe(new Action1<LoadingState>()
        {
            @Override
            public void call(final LoadingState loadingState)
            {
                onExitLoadingState(loadingState);
            }

            public void onExitLoadingState(final LoadingState loadingState)
            {
                switch (loadingState)
                {
                    case INIT_LOADING:
                        downloadingDialog.show(getFragmentManager(), "VehicleMappingDownloadingVehicleList");
                        break;
                    case LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE:
                        // Subscribes and unsubscribes in one expression, so only a value delivered
                        // synchronously during subscribe reaches the callback. The throwable
                        // itself is not shown, only a fixed string resource.
                        viewModel.getError().subscribe(new Action1<Throwable>()
                        {
                            @Override
                            public void call(final Throwable throwable)
                            {
                                showDownloadError(throwable);
                            }

                            public void showDownloadError(final Throwable throwable)
                            {
                                downloadingDialog.showErrorMessage(getString(R.string.confirm_vehicle_unable_to_download_new_vehicle_list));
                            }
                        }).unsubscribe();
                        break;
                    case LOADING_COMPLETED:
                        downloadingDialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        }));
    }

    private void setupCodeInput()
    {
        confirmCodeInputView.setOnCodeInputChangeListener(new CodeInputView.OnCodeInputChangeListener()
        {
            @Override
            public void onCodeChanged(final String code)
            {
                // Every edit is pushed, complete or not; whether the code is valid is read back
                // from isCodeValid.
                viewModel.getVerificationCode().call(code);
            }
        });

        confirmCodeInputView.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event)
            {
                // A hardware Enter event or the IME done action both count, but only while the
                // current code is valid. The event can be null when the action does not come from
                // a key, hence the null check first.
                if (((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE)
                        && viewModel.isCodeValid().getValue())
                {
                    viewModel.getConfirmClicks().call(null);
                }

                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });
    }

    private void scrollToCodeInput()
    {
        // Posted with a 250 ms delay on a Handler of the calling thread's looper. This gives the
        // layout time to change after the keyboard is requested, then scrolls to the bottom edge
        // of the input.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                scrollView.smoothScrollTo(0, confirmCodeInputView.getBottom());
            }
        }, 250L);
    }

    private void showSuccessDialog()
    {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Not cancelable, so OK is the only way to close it; OK dismisses the dialog and then
        // calls viewModel.exitVehicleMapping.
        builder.setTitle(R.string.account_confirm_success)
                .setMessage(R.string.vehicle_mapping_vehicle_successfully_registered)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(final DialogInterface dialog, final int position)
                    {
                        dialog.dismiss();
                        viewModel.exitVehicleMapping();
                    }
                })

                .setCancelable(false);

        builder.create().show();
    }

    private void showResentDialog()
    {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Also not cancelable; OK only closes it, and the user stays on the code screen.
        builder.setTitle(R.string.account_confirm_success)
                .setMessage(R.string.confirm_vehicle_confirmation_was_resent)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(final DialogInterface dialog, final int position)
                    {
                        dialog.dismiss();
                    }
                })
                .setCancelable(false);

        builder.create().show();
    }

    private void showExpiredDialog()
    {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // This dialog stays cancelable. AlertDialog closes itself after a button click, so the
        // resend button needs no explicit dismiss.
        builder.setTitle(R.string.confirm_vehicle_code_expired)
                .setMessage(R.string.vehicle_mapping_confirm_code_expired_message)
                .setPositiveButton(R.string.confirm_vehicle_resend_code, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which)
                    {
                        viewModel.resendCodeFromExpiredDialog();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which)
                    {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }
}
