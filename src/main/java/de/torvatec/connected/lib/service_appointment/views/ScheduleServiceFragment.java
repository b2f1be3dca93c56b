/*
 * Runs the service booking form: car model and mileage come back from two picker activities, a
 * date is picked on a calendar, an arrival time and optional services are chosen from lists, and
 * name and phone are typed before submitting. onCreate injects dependencies and builds the
 * ServiceAppointmentScreen presenter from the dealer arguments. onCreateView binds views and wires
 * the calendar and both lists to that presenter. onViewCreated subscribes to the presenter's
 * streams, which push text, visibility and dialogs into the views, while edits and clicks flow
 * back into the presenter. onDestroyView ends every subscription and releases the component.
 */
package de.torvatec.connected.lib.service_appointment.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.apis.gateway.models.maintenance.response.CarModel;
import de.torvatec.connected.lib.apis.gateway.models.maintenance.response.MaintenanceItem;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogCallback;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogFactory;
import de.torvatec.connected.lib.common.util.dialog.DoubleButtonAlertDialogFactory;
import de.torvatec.connected.lib.common.binding.widget.TextViewBindings;
import de.torvatec.connected.lib.common.binding.view.ViewObservables;
import de.torvatec.connected.lib.common.widgets.loading.LoadingDialog;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarUtils;
import de.torvatec.connected.lib.error.UnspecifiedException;
import de.torvatec.connected.lib.intent.IntentFactory;
import de.torvatec.connected.lib.service_appointment.adapters.ArrivalTimeAdapter;
import de.torvatec.connected.lib.service_appointment.adapters.OptionalServicesAdapter;
import de.torvatec.connected.lib.service_appointment.model.SelectableService;
import de.torvatec.connected.lib.service_appointment.presenter.ScreenFactory;
import de.torvatec.connected.lib.service_appointment.presenter.ServiceAppointmentScreen;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;

import java.util.ArrayList;
import java.util.Calendar;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class ScheduleServiceFragment extends Fragment {
    /**
     * Null only when the fragment has no arguments. It is created in onCreate, so it exists before
     * the setup code in onCreateView hands it to the calendar and both adapters.
     */
    @Nullable
    private ServiceAppointmentScreen presenter;

    @BindView(R.id.fragment_service_layout)
    RelativeLayout fragmentServiceLayout;

    @BindView(R.id.phone_number_question)
    TextView phoneNumberTitleTextView;

    @BindView(R.id.make_service_appointment_button)
    Button makeServiceAppointmentButton;

    @BindView(R.id.service_list_container_linear_layout)
    LinearLayout serviceListContainer;

    @BindView(R.id.user_name_edit_text)
    EditText userNameEditText;

    @BindView(R.id.phone_number_edit_text)
    EditText phoneNumberEditText;

    @BindView(R.id.select_mileage_container)
    View selectMileageContainer;

    @BindView(R.id.mileage_title_select_mileage)
    TextView selectMileageTextView;

    @BindView(R.id.car_image_layout)
    LinearLayout myBmwModelContainer;

    @BindView(R.id.car_model_select_mileage)
    TextView myBmwModelTextView;

    @BindView(R.id.estimated_duration_value_content)
    TextView estimatedDurationValueTextView;

    @BindView(R.id.estimated_cost_value_content)
    TextView estimatedCostValueTextView;

    @BindView(R.id.estimated_duration_and_cost_title)
    TextView estimatedDurationAndCostTitle;

    @BindView(R.id.arrival_time_duration_text_view)
    TextView arrivalTimeDurationTextView;

    @BindView(R.id.calendarView)
    MaterialCalendarView calendarView;

    @BindView(R.id.arrival_time_recycler_view)
    RecyclerView arrivalTimeRecyclerView;

    @BindView(R.id.optional_services_recycler_view)
    RecyclerView optionalServicesRecyclerView;

    @BindView(R.id.service_appointment_compulsory_services)
    TextView compulsoryServicesTextView;

    @Inject
    ScreenFactory presenterFactory;

    @Inject
    VehicleRepository vehicleService;

    @Inject
    IntentFactory phoneIntentProvider;

    @Inject
    AlertDialogConfigFactory dialogHelper;

    /**
     * Receives each list emitted by the presenter's time-slot stream through setServices.
     */
    private OptionalServicesAdapter optionalServicesAdapter;

    /**
     * Kept as a field because the calendar listener and two presenter subscriptions clear its
     * selection whenever an earlier choice changes.
     */
    private ArrivalTimeAdapter arrivalTimeAdapter;

    /**
     * Collects every presenter and view subscription made in subscribeToViewModel, and is cleared
     * together in onDestroyView.
     */
    @Inject
    CompositeSubscription subscriptions;

    /**
     * Created anew in each onCreateView, shown by the INIT_LOADING state and paused in
     * releaseSubscriptions.
     */
    private LoadingDialog loadingDialog;

    /**
     * Read from the arguments in onCreate and dialled from the booking-failed dialog.
     */
    private String dealerPhoneNumber;

    /**
     * The loading-state subscription, held apart from subscriptions so that releaseSubscriptions
     * can end it on its own.
     */
    private Subscription dataSubscription;

    /**
     * The argument keys must match those read in createPresenter and readDealerPhoneNumber. Unlike
     * constructor parameters, fragment arguments are restored by the framework when the fragment
     * is recreated.
     */
    public static ScheduleServiceFragment newInstance(@NonNull String dealerId, @NonNull String dealerUuid,
                                                      @NonNull String dealerPhoneNumber) {
        Bundle args = new Bundle();
        ScheduleServiceFragment fragment = new ScheduleServiceFragment();
        args.putString("dealerId", dealerId);
        args.putString("destinationId", dealerUuid);
        args.putString("dealer_phone_number", dealerPhoneNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run first, because createPresenter uses the injected presenterFactory.
        ConnectedApplication.getInstance().createServiceAppointmentComponent().inject(this);
        createPresenter();
        readDealerPhoneNumber();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_appointment, container, false);
        ButterKnife.bind(this, view);
        loadingDialog = LoadingDialog.newInstance(getString(R.string.loading), true);
        setupCalendar();
        setupOptionalServices();
        setupArrivalTimes();
        // The button starts disabled, and the isTimeSelected stream enables it later.
        disableBookingButton();
        // The car model row is clickable only when the repository has no current vehicle.
        myBmwModelContainer.setEnabled(vehicleService.getCurrentVehicle() == null);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Seeds the name field from the presenter's time relay before subscribing. The text
        // binding set up in subscribeToViewModel then writes later edits back into that same
        // relay.
        this.userNameEditText.setText(presenter.getTimeRelay().getValue());
        subscribeToViewModel();
        subscribeToLoadingState();
    }

    @Override
    public void onDestroyView() {
        // Subscriptions end before the component is released and before the superclass tears down
        // the view. clear() keeps the CompositeSubscription usable, so a view created again for
        // this fragment binds anew.
        releaseSubscriptions();
        subscriptions.clear();

        ConnectedApplication.getInstance().releaseServiceAppointmentComponent();
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and results without data are ignored, whatever the request code.
        if (Activity.RESULT_OK == resultCode && data != null) {
            // Result of SelectMileageActivity
            if (requestCode == 1001) {
                String mileage = data.getStringExtra("selectedMileage");
                // The returned mileage string goes to presenter.setTitle; for example, a result
                // whose selectedMileage is "15000" calls setTitle("15000").
                presenter.setTitle(mileage);
            // Result of SelectCarModelActivity
            } else if (requestCode == 1002) {
                CarModel carModel = data.getParcelableExtra("key_selected_car_model");
                // A result without a car model is ignored; otherwise only its name is passed to
                // presenter.showErrorMessage.
                if (null != carModel) {
                    presenter.showErrorMessage(carModel.getName());
                }
            }
        }
    }

    private void createPresenter() {
        if (getArguments() != null) {
            // getString returns null for a missing key, and such a null is passed to the factory
            // unchanged.
            String dealerId = getArguments().getString("dealerId");
            String destinationId = getArguments().getString("destinationId");
            presenter = presenterFactory.create(dealerId, destinationId);
        }
    }

    private void readDealerPhoneNumber() {
        if (getArguments() != null) {
            dealerPhoneNumber = getArguments().getString("dealer_phone_number");
        }
    }

    private void subscribeToLoadingState() {
        // Shows or hides the loading dialog by state. Any state not listed in the switch leaves
        // the dialog as it is.
        dataSubscription = presenter.getLoadingState().subscribe(new Action1<LoadingState>() {
            @Override
            public void call(LoadingState loadingState) {
                switch (loadingState) {
                    case INIT_LOADING:
                        // The isAdded check stops a second show while the dialog is already up,
                        // because adding the same fragment twice throws.
                        if (!loadingDialog.isAdded()) {
                            loadingDialog.show(getFragmentManager(), "ScheduleServiceFragment");
                        }
                        break;
                    case LOADING_COMPLETED:
                    case LOADING_COMPLETED_WITH_ERROR:
                    case LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE:
                    case LOADING_COMPLETED_WITH_CONFIRMATION_MESSAGE:
                        // All four completion states, with or without error, close the dialog in
                        // the same way.
                        loadingDialog.dismiss();
                        break;
                }
            }
        });

    }

    /**
     * Unsubscribes only a subscription that is still active, then pauses the loading dialog in
     * either case.
     */
    private void releaseSubscriptions() {
        if (dataSubscription != null && !dataSubscription.isUnsubscribed()) {
            dataSubscription.unsubscribe();
        }
        loadingDialog.onPause();
    }

    private void setupCalendar() {
        // Weeks start on Sunday and the calendar shows whole months. The earliest selectable date
        // comes from getSelectedDate and the latest from getMinimumDate, both read once when the
        // view is created.
        calendarView.
                state().
                edit().
                setFirstDayOfWeek(Calendar.SUNDAY).
                setMinimumDate(presenter.getSelectedDate()).
                setMaximumDate(presenter.getMinimumDate()).
                setCalendarDisplayMode(CalendarMode.MONTHS).
                commit();
        // Fires on both selection and deselection; the selected flag tells the presenter which one
        // happened.
        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                // Removing every decorator before adding the highlight leaves only the newly
                // selected day marked.
                widget.removeDecorators();
                widget.addDecorator(new HighlightDayDecorator(getContext().getDrawable(R.drawable.calendar_date_focused), calendarView.getSelectedDate()));
                // After the presenter hears about the day, any chosen arrival time is cleared, so
                // a new date starts with no time picked.
                presenter.setSelectedDay(date, selected);
                arrivalTimeAdapter.clearSelection();
            }
        });
    }

    private void clearCalendarSelection() {
        calendarView.clearSelection();
    }

    private void setupOptionalServices() {
        // The adapter is given the presenter rather than a list, and its items arrive later
        // through setServices.
        optionalServicesAdapter = new OptionalServicesAdapter(presenter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setAutoMeasureEnabled(true);
        optionalServicesRecyclerView.setLayoutManager(linearLayoutManager);
        optionalServicesRecyclerView.setHasFixedSize(true);
        optionalServicesRecyclerView.setAdapter(optionalServicesAdapter);
    }

    private void setupArrivalTimes() {
        arrivalTimeAdapter = new ArrivalTimeAdapter(presenter, getContext());
        // Arrival times are laid out in a grid of five columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 5);
        gridLayoutManager.setAutoMeasureEnabled(true);
        arrivalTimeRecyclerView.setLayoutManager(gridLayoutManager);
        arrivalTimeRecyclerView.setHasFixedSize(true);
        arrivalTimeRecyclerView.setAdapter(arrivalTimeAdapter);
    }

    private void disableBookingButton() {
        makeServiceAppointmentButton.setEnabled(false);
    }

    private void subscribeToViewModel() {
        if (presenter != null) {
            // Each emission restyles the car model label with a size from an integer resource (in
            // sp) and the orange color, sets the text, then calls showTimePicker on the presenter.
            subscriptions.add(presenter.getMileageRelay().subscribe(new Action1<String>() {
                @Override
                public void call(String title) {
                    showCarModel(title);
                }

                private void showCarModel(String carModel) {
                    myBmwModelTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                            getContext().getResources().getInteger(R.integer.text_size_service_appointment_car_model));
                    myBmwModelTextView.setTextColor(getContext().getResources().getColor(R.color.orange));
                    myBmwModelTextView.setText(carModel);
                    presenter.showTimePicker();
                }
            }));

            // Each emission becomes the compulsory services text, followed by a call to
            // showDatePicker on the presenter.
            subscriptions.add(presenter.getErrorMessage().subscribe(new Action1<String>() {
                @Override
                public void call(String compulsoryServices) {
                    showCompulsoryServices(compulsoryServices);
                }

                private void showCompulsoryServices(String compulsoryServices) {
                    compulsoryServicesTextView.setText(compulsoryServices);
                    presenter.showDatePicker();
                }
            }));

            // Each emitted list replaces the optional services shown by the adapter.
            subscriptions.add(presenter.getTimeSlots().subscribe(new Action1<ArrayList<SelectableService>>() {
                @Override
                public void call(ArrayList<SelectableService> services) {
                    showOptionalServices(services);
                }

                private void showOptionalServices(ArrayList<SelectableService> services) {
                    optionalServicesAdapter.setServices(services);
                }
            }));

            // Each emission clears the chosen arrival time and calls showDatePicker on the
            // presenter.
            subscriptions.add(presenter.getOptionalServicesRelay().subscribe(new Action1<ArrayList<MaintenanceItem>>() {
                @Override
                public void call(ArrayList<MaintenanceItem> arrivalTimes) {
                    showArrivalTimes(arrivalTimes);
                }

                private void showArrivalTimes(ArrayList<MaintenanceItem> arrivalTimes) {
                    arrivalTimeAdapter.clearSelection();
                    presenter.showDatePicker();
                }
            }));

            // Every edit of the name field is pushed into the time relay, and every edit of the
            // phone field into the service relay.
            subscriptions.add(TextViewBindings.text(userNameEditText).subscribe(presenter.getTimeRelay()));
            subscriptions.add(TextViewBindings.text(phoneNumberEditText).subscribe(presenter.getServiceRelay()));

            // The phone title takes the primary title color while the phone field has focus, and
            // the disabled color once focus leaves it.
            subscriptions.add(ViewObservables.focusChanges(phoneNumberEditText).subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean hasNumber) {
                    showPhoneTitleColor(hasNumber);
                }

                private void showPhoneTitleColor(Boolean hasNumber) {
                    phoneNumberTitleTextView.setTextColor(hasNumber ?
                            ContextCompat.getColor(getContext(), R.color.primaryTitleTextColor) :
                            ContextCompat.getColor(getContext(), R.color.textColorDisabled));
                }
            }));

            // A selected date shows both the services container and the booking button; false
            // hides both with GONE.
            subscriptions.add(presenter.isDateSelected().subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean dateSelected) {
                    showServiceListVisibility(dateSelected);
                }

                private void showServiceListVisibility(Boolean dateSelected) {
                    int visibility = dateSelected ? View.VISIBLE : View.GONE;
                    serviceListContainer.setVisibility(visibility);
                    makeServiceAppointmentButton.setVisibility(visibility);
                }
            }));

            // The isTimeSelected stream drives the enabled state of the booking button.
            subscriptions.add(presenter.isTimeSelected().subscribe(ViewObservables.enabled(makeServiceAppointmentButton)));

            // A new mileage resets the later steps: it clears the calendar selection and the
            // chosen arrival time, then calls showTimePicker. An empty or null value empties the
            // label; any other value is inserted into the mileage_value string and rendered as
            // HTML.
            subscriptions.add(presenter.getDateRelay().subscribe(new Action1<String>() {
                @Override
                public void call(String mileage) {
                    showMileage(mileage);
                }

                private void showMileage(String mileage) {
                    selectMileageTextView.setText(TextUtils.isEmpty(mileage) ? "" :
                            Html.fromHtml(getString(R.string.mileage_value, mileage)));
                    clearCalendarSelection();
                    arrivalTimeAdapter.clearSelection();
                    presenter.showTimePicker();
                }
            }));

            // The same duration string fills the value label and is also inserted into the
            // arrival-time prompt.
            subscriptions.add(presenter.getCarModelRelay().subscribe(new Action1<String>() {
                @Override
                public void call(String duration) {
                    showDuration(duration);
                }

                private void showDuration(String duration) {
                    estimatedDurationValueTextView.setText(duration);
                    arrivalTimeDurationTextView.setText(getString(R.string.
                            please_select_your_arrival_time_duration, duration));
                }
            }));

            // The title follows the cost: an empty or null cost shows the duration-only title and
            // any other value shows the duration-and-cost title. The cost label is set in both
            // cases.
            subscriptions.add(presenter.getNoteRelay().subscribe(new Action1<String>() {
                @Override
                public void call(String cost) {
                    showEstimatedCost(cost);
                }

                private void showEstimatedCost(String cost) {
                    if (TextUtils.isEmpty(cost)) {
                        estimatedDurationAndCostTitle.setText(R.string.estimated_duration_title);
                    } else {
                        estimatedDurationAndCostTitle.setText(R.string.estimated_duration_and_cost_title);
                    }
                    estimatedCostValueTextView.setText(cost);
                }
            }));

            // Opens the mileage picker seeded with the current value of the date relay; its result
            // returns in onActivityResult with request code 1001.
            subscriptions.add(ViewObservables.clicks(selectMileageContainer).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    openMileageSelection(aVoid);
                }

                private void openMileageSelection(Void aNull) {
                    startActivityForResult(SelectMileageActivity.createIntent(getContext(), presenter.getDateRelay().getValue()), 1001);
                }
            }));

            // Booking button clicks go straight to presenter.submit.
            subscriptions.add(ViewObservables.clicks(makeServiceAppointmentButton).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    submitBooking(aVoid);
                }

                private void submitBooking(Void view) {
                    presenter.submit();
                }
            }));

            // For this stream and the next three, the emitted Boolean is not looked at, so every
            // emission, true or false, opens the matching dialog.
            subscriptions.add(presenter.isMileageSelected().subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean aBoolean) {
                    showLoadFailedDialog(aBoolean);
                }

                private void showLoadFailedDialog(Boolean aBoolean) {
                    ScheduleServiceFragment.this.showLoadFailedDialog();
                }
            }));

            // Any emission opens the no-response dialog, whose retry button submits again.
            subscriptions.add(presenter.isOptionalServicesVisible().subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean aBoolean) {
                    showNoResponseDialog(aBoolean);
                }

                private void showNoResponseDialog(Boolean aBoolean) {
                    ScheduleServiceFragment.this.showNoResponseDialog();
                }
            }));

            // Any emission opens the booking-failed dialog, which offers a call to the dealer.
            subscriptions.add(presenter.isLoading().subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean aBoolean) {
                    showBookingFailedDialog(aBoolean);
                }

                private void showBookingFailedDialog(Boolean aBoolean) {
                    ScheduleServiceFragment.this.showBookingFailedDialog();
                }
            }));

            // Any emission opens the booking-sent dialog, whose button closes the host activity.
            subscriptions.add(presenter.isSubmitEnabled().subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean isSubmitEnabled) {
                    showBookingSentDialog(isSubmitEnabled);
                }

                private void showBookingSentDialog(Object o) {
                    ScheduleServiceFragment.this.showBookingSentDialog();
                }
            }));

            // Opens the car model picker; its result returns in onActivityResult with request code
            // 1002.
            subscriptions.add(ViewObservables.clicks(myBmwModelContainer).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    openCarModelSelection(aVoid);
                }

                private void openCarModelSelection(Void aVoid) {
                    startActivityForResult(SelectCarModelActivity.createIntent(getContext()), 1002);
                }
            }));
        }
    }

    /**
     * The retry button calls showTimePicker on the presenter, and the cancel button calls
     * setTitle(null).
     */
    private void showLoadFailedDialog() {
        AlertDialogFactory.create(getContext(),
                dialogHelper.createConfig(
                        getString(R.string.service_appointment_message_failed_to_load_data),
                        getString(R.string.service_appointment_dialog_button_retry),
                        getString(R.string.service_appointment_dialog_button_cancel),
                        new AlertDialogCallback() {
                            @Override
                            public void onPositiveClicked() {
                                presenter.showTimePicker();
                            }

                            @Override
                            public void onNegativeClicked() {
                                presenter.setTitle(null);
                            }
                        })).create().show();
    }

    /**
     * The retry button goes through presenter.submit again, and the close callback is empty.
     */
    private void showNoResponseDialog() {
        AlertDialogFactory.create(getContext(),
                dialogHelper.createConfig(
                        getString(R.string.service_appointment_message_no_response_from_server),
                        getString(R.string.service_appointment_dialog_button_retry),
                        getString(R.string.service_appointment_dialog_button_close),
                        new AlertDialogCallback() {
                            @Override
                            public void onPositiveClicked() {
                                presenter.submit();
                            }

                            @Override
                            public void onNegativeClicked() {
                            }
                        })).create().show();
    }

    /**
     * Built with the double-button dialog factory, whose result is shown directly. Its positive
     * button dials the dealer number read from the arguments, and its negative callback is empty.
     */
    private void showBookingFailedDialog() {
        DoubleButtonAlertDialogFactory.create(getContext(),
                dialogHelper.createConfig(getString(R.string.service_appointment_booking_failed_please_contact_dealer),
                        getString(R.string.contact_dealer_directly),
                        getString(R.string.service_appointment_dialog_button_close),
                        new AlertDialogCallback() {
                            @Override
                            public void onPositiveClicked() {
                                dialPhoneNumber(dealerPhoneNumber);
                            }

                            @Override
                            public void onNegativeClicked() {
                            }
                        })).show();
    }

    /**
     * The only callback action finishes the host activity. getActivity is checked for null because
     * the fragment may be detached by the time the button is pressed.
     */
    private void showBookingSentDialog() {
        AlertDialogFactory.create(getContext(),
                dialogHelper.createConfig(
                        getString(R.string.service_appointment_sent_title),
                        getString(R.string.service_appointment_sent_message),
                        getString(R.string.service_appointment_dialog_button_close),
                        null,
                        null,
                        new AlertDialogCallback() {
                            @Override
                            public void onPositiveClicked() {
                                if (getActivity() != null) {
                                    getActivity().finish();
                                }
                            }

                            @Override
                            public void onNegativeClicked() {
                            }
                        })).create().show();
    }

    private void dialPhoneNumber(String number) {
        // phoneIntent can throw UnspecifiedException. It is caught here and shown as a long error
        // snackbar on the root layout instead of starting the phone activity.
        try {
            startActivity(phoneIntentProvider.phoneIntent(number));
        } catch (UnspecifiedException ex) {
            SnackbarUtils.makeError(fragmentServiceLayout,
                    getString(R.string.phone_application_not_available_error_message), Snackbar.LENGTH_LONG).show();
        }
    }
}
