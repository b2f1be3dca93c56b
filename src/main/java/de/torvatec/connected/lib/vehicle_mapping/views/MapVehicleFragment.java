/*
 * Shows a vehicle's image and details, two item spinners, a pair of driver radio buttons and an
 * info button, and binds each of them to an injected VehicleMappingView through Rx subscriptions.
 * The view model comes from a component created in onCreateView from the boolean fragment
 * argument, and the fragment asks for that component's release in onDestroyView. Content bindings
 * live from onViewCreated to onDestroyView, while the loading dialog and navigation bindings live
 * only between onResume and onPause. Navigation destinations are handed on to the host's listener,
 * and view model events open the roles info and market change dialogs.
 */
package de.torvatec.connected.lib.vehicle_mapping.views;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.binding.view.ViewObservables;
import de.torvatec.connected.lib.common.widgets.edit_text.SpinnerEditText;
import de.torvatec.connected.lib.common.widgets.loading.LoadingDialog;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.routing.VehicleMappingDestination;
import de.torvatec.connected.lib.vehicle_mapping.presenter.VehicleMappingView;

import java.io.File;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class MapVehicleFragment extends VehicleMappingFragment
{
    /**
     * Bundle key for the boolean passed to createMapVehicleFragmentComponent.
     */
    private static final String LOADING_STATE_ARG = "loadingStateArg";

    /**
     * Instantiates a new {@link MapVehicleFragment}.
     *
     * @return the newly created fragment
     */
    public static MapVehicleFragment newInstance()
    {
        // Defaults the flag to false.
        return newInstance(false);
    }

    /**
     * Instantiates a new {@link MapVehicleFragment}.
     *
     * @param externalLoadingState - value handed to the fragment component on creation
     * @return the newly created fragment
     */
    public static MapVehicleFragment newInstance(final boolean externalLoadingState)
    {
        // Arguments are always set here. onCreateView reads them without a null check, so the
        // fragment must be made through one of these factories.
        final MapVehicleFragment fragment = new MapVehicleFragment();
        final Bundle args = new Bundle();
        args.putBoolean(LOADING_STATE_ARG, externalLoadingState);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.confirm_vehicle_continue_button)
    Button continueButton;

    @BindView(R.id.country_choice_spinner)
    SpinnerEditText countryChoiceSpinner;

    @BindView(R.id.language_choice_spinner)
    SpinnerEditText languageChoiceSpinner;

    @BindView(R.id.primary_driver_button)
    RadioButton primaryDriverButton;

    @BindView(R.id.roles_info_button)
    Button rolesInfoButton;

    @BindView(R.id.roles_radio_group)
    RadioGroup rolesRadioGroup;

    @BindView(R.id.secondary_driver_button)
    RadioButton secondaryDriverButton;

    @BindView(R.id.confirm_vehicle_image_view)
    ImageView vehicleImageView;

    @BindView(R.id.vehicle_model_text)
    TextView vehicleModelText;

    @BindView(R.id.vin_number_text)
    TextView vinNumberText;

    /**
     * Content bindings, cleared in onDestroyView so a new view can reuse the holder. It is never
     * assigned in this class, so it must be set by the time onViewCreated runs.
     */
    CompositeSubscription subscriptions;

    VehicleMappingView viewModel;

    private LoadingDialog loadingDialog;

    /**
     * This and routeSubscription are rebuilt on every onResume and ended in onPause.
     */
    private Subscription loadingSubscription;

    private Subscription routeSubscription;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_confirm_vehicle, container, false);
        // Injection happens per view here rather than in onAttach, and is paired with
        // releaseMapVehicleFragmentComponent in onDestroyView.
        ConnectedApplication.getInstance()
                .createMapVehicleFragmentComponent(getArguments().getBoolean(LOADING_STATE_ARG)).inject(this);
        ButterKnife.bind(this, view);

        // Created after injection, as a fresh instance for each view.
        loadingDialog = LoadingDialog.newInstance(getString(R.string.complete_profile_mapping_vehicle));

        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Listeners and subscriptions are attached before viewModel.init, so anything init emits
        // right away already has a receiver; notifyViewCreated runs last.
        bindSpinners();
        bindViewModel();
        viewModel.init();
        notifyViewCreated();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Loading and route bindings exist only while resumed, so dialog changes and navigation
        // happen from a resumed fragment.
        bindLoadingState();
        bindRoute();
    }

    @Override
    public void onPause()
    {
        // The guards skip subscriptions that were never made.
        if (routeSubscription != null && !routeSubscription.isUnsubscribed())
        {
            routeSubscription.unsubscribe();
        }
        if(loadingSubscription != null)
        {
            loadingSubscription.unsubscribe();
        }
        loadingDialog.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView()
    {
        // Teardown mirrors creation: bindings are dropped, viewModel.deinit pairs with init, and
        // then the component is released.
        subscriptions.clear();
        viewModel.deinit();
        ConnectedApplication.getInstance().releaseMapVehicleFragmentComponent();
        super.onDestroyView();
    }

    private void bindLoadingState()
    {
        loadingSubscription = viewModel.getWidgetState().subscribe(new Action1<LoadingState>()
        {
            @Override
            public void call(final LoadingState loadingState)
            {
                setLoadingState(loadingState);
            }

            public void setLoadingState(final LoadingState loadingState)
            {
                switch (loadingState)
                {
                    case INIT_LOADING:
                        // The isAdded check stops a repeated INIT_LOADING, for example after the
                        // binding is rebuilt on a later resume, from adding the same dialog twice.
                        if(!loadingDialog.isAdded())
                        {
                            loadingDialog.show(getFragmentManager(), "MapVehicle");
                        }
                        break;
                    case LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE:
                        // The error text shown is whatever viewModel.getScreenName returns.
                        loadingDialog.showErrorMessage(viewModel.getScreenName());
                        break;
                    case LOADING_COMPLETED:
                        loadingDialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void bindRoute()
    {
        routeSubscription = viewModel.getNavigation().subscribe(new Action1<VehicleMappingDestination>()
        {
            @Override
            public void call(final VehicleMappingDestination vehicleMappingDestination)
            {
                navigate(vehicleMappingDestination);
            }

            public void navigate(final VehicleMappingDestination vehicleMappingDestination)
            {
                // Every destination is passed unchanged to the host's listener; this screen does
                // no routing itself.
                getListener().onNextVehicleMapping(vehicleMappingDestination);
            }
        });
    }

    private void bindViewModel()
    {
        // getHintText fills the model label, and getMessageText below fills the VIN label.
        subscriptions.add(viewModel.getHintText().subscribe(new Action1<String>()
        {
            @Override
            public void call(final String hintText)
            {
                setVehicleModel(hintText);
            }

            public void setVehicleModel(final String vehicleModel)
            {
                vehicleModelText.setText(vehicleModel);
            }
        }));

        subscriptions.add(viewModel.getMessageText().subscribe(new Action1<String>()
        {
            @Override
            public void call(final String messageText)
            {
                setVin(messageText);
            }

            public void setVin(final String vin)
            {
                vinNumberText.setText(vin);
            }
        }));

        // View events feed the view model's actions: the checked radio id goes to
        // getSelectionIndex, primary and secondary checked changes go to getDialogDismissed and
        // getCancelled, and info clicks go to getDoneClicks. getCameraEnabled sets whether
        // continue is enabled.
        subscriptions.add(ViewObservables.radioCheckedChanges(rolesRadioGroup).subscribe((Action1<Integer>)viewModel.getSelectionIndex()));
        subscriptions.add(viewModel.getCameraEnabled().subscribe(ViewObservables.enabled(continueButton)));
        subscriptions.add(ViewObservables.checkedChanges(primaryDriverButton).subscribe((Action1<Boolean>)viewModel.getDialogDismissed()));
        subscriptions.add(ViewObservables.checkedChanges(secondaryDriverButton).subscribe((Action1<Boolean>)viewModel.getCancelled()));
        subscriptions.add(ViewObservables.clicks(rolesInfoButton).subscribe((Action1<Void>)viewModel.getDoneClicks()));

        // Each getRetryClicks event builds and shows a new roles info dialog.
        subscriptions.add(viewModel.getRetryClicks().subscribe(new Action1<Void>()
        {
            @Override
            public void call(final Void ignore)
            {
                showUserRolesDialog(ignore);
            }

            public void showUserRolesDialog(final Void ignore)
            {
                createUserRolesDialog().show();
            }
        }));

        subscriptions.add(ViewObservables.clicks(continueButton).subscribe((Action1<Void>)viewModel.getCaptureClicks()));

        subscriptions.add(viewModel.getPhotoFile().subscribe(new Action1<File>()
        {
            @Override
            public void call(final File file)
            {
                setVehicleImage(file);
            }

            public void setVehicleImage(final File file)
            {
                Picasso.with(getContext())
                        .load(file)
                        .placeholder(R.drawable.ic_vehicle_placeholder)
                        .error(R.drawable.ic_vehicle_placeholder)
                        .into(vehicleImageView);
            }
        }));

        // A getRefreshEvents event asks the user to confirm the market change before anything else
        // happens.
        subscriptions.add(viewModel.getRefreshEvents().subscribe(new Action1<Void>()
        {
            @Override
            public void call(final Void ignore)
            {
                onRefresh(ignore);
            }

            public void onRefresh(final Void ignore)
            {
                showMarketChangeDialog();
            }
        }));

        // Each boolean stream shows or hides one view through ViewObservables.visibility, which is
        // given View.GONE.
        subscriptions.add(viewModel.getSpinnerVisible().subscribe(ViewObservables.visibility(rolesRadioGroup, View.GONE)));
        subscriptions.add(viewModel.getButtonEnabled().subscribe(ViewObservables.visibility(primaryDriverButton, View.GONE)));
        subscriptions.add(viewModel.getErrorVisible().subscribe(ViewObservables.visibility(secondaryDriverButton, View.GONE)));
        subscriptions.add(viewModel.getRetryVisible().subscribe(ViewObservables.visibility(rolesInfoButton, View.GONE)));
        subscriptions.add(viewModel.getFlashEnabled().subscribe(ViewObservables.visibility(countryChoiceSpinner, View.GONE)));
        subscriptions.add(viewModel.getTorchEnabled().subscribe(ViewObservables.visibility(languageChoiceSpinner, View.GONE)));

        // getTitleText and getSubtitleText select the shown item in the country and language
        // spinners; getPermissions and getRationales below supply their item arrays.
        subscriptions.add(viewModel.getTitleText().subscribe(new Action1<String>()
        {
            @Override
            public void call(final String countryText)
            {
                setCountry(countryText);
            }

            public void setCountry(final String country)
            {
                countryChoiceSpinner.setSelectedItem(country);
            }
        }));

        subscriptions.add(viewModel.getSubtitleText().subscribe(new Action1<String>()
        {
            @Override
            public void call(final String languageText)
            {
                setLanguage(languageText);
            }

            public void setLanguage(final String language)
            {
                languageChoiceSpinner.setSelectedItem(language);
            }
        }));

        subscriptions.add(viewModel.getPermissions().subscribe(new Action1<String[]>()
        {
            @Override
            public void call(final String[] countries)
            {
                setCountryItems(countries);
            }

            public void setCountryItems(final String[] countries)
            {
                countryChoiceSpinner.setItems(countries);
            }
        }));

        subscriptions.add(viewModel.getRationales().subscribe(new Action1<String[]>()
        {
            @Override
            public void call(final String[] languages)
            {
                setLanguageItems(languages);
            }

            public void setLanguageItems(final String[] languages)
            {
                languageChoiceSpinner.setItems(languages);
            }
        }));

        // The view model also sets the checked state of both radio buttons, alongside receiving
        // their checked changes above.
        subscriptions.add(viewModel.getPhotoTaken().subscribe(ViewObservables.checked(primaryDriverButton)));
        subscriptions.add(viewModel.getAnalyticsEnabled().subscribe(ViewObservables.checked(secondaryDriverButton)));
    }

    private void bindSpinners()
    {
        // Spinner picks go to the view model as keys: the country key to setVinText, the language
        // key to setVehicleName.
        countryChoiceSpinner.setOnItemSelectedListener(new SpinnerEditText.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(final String countryKey)
            {
                viewModel.setVinText(countryKey);
            }
        });

        languageChoiceSpinner.setOnItemSelectedListener(new SpinnerEditText.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(final String languageKey)
            {
                viewModel.setVehicleName(languageKey);
            }
        });
    }

    private void showMarketChangeDialog()
    {
        // Continue calls viewModel.showImagePicker; Cancel calls viewModel.dismissDialog before
        // closing. The dialog stays cancelable, so closing it with back calls neither.
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.vehicle_mapping_market_change_dialog_title)
                .setMessage(R.string.vehicle_mapping_market_change_dialog_message)
                .setPositiveButton(R.string.vehicle_mapping_continue, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which)
                    {
                        viewModel.showImagePicker();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which)
                    {
                        viewModel.dismissDialog();
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void notifyViewCreated()
    {
        // Runs last in onViewCreated, after viewModel.init; its only effect here is calling
        // viewModel.navigateBack.
        viewModel.navigateBack();
    }

    private AlertDialog createUserRolesDialog()
    {
        // Information only: it has no buttons, is cancelable, and is built anew each time it is
        // requested.
        return new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.vehicle_mapping_user_roles))
                .setMessage(R.string.vehicle_mapping_driver_roles_info_dialog_text)
                .setCancelable(true)
                .create();
    }
}
