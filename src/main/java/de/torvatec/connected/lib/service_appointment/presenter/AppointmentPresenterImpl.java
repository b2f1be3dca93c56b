/*
 * Drives a service-appointment form through Rx relays: callers push input through the setter-style
 * methods and read state back from the observables the accessors return. The constructor seeds the
 * vehicle names from the current vehicle, or from names kept in the user session, and the contact
 * name. showTimePicker then loads maintenance items, sending mandatory ones to the selected
 * services and summary and optional ones to selectable entries. showDatePicker turns the chosen
 * services into duration and cost text, and isTimeSelected folds six relays into one validity
 * flag. submit builds a request from the current relay values, reserves it, and reports success,
 * refusal or error on separate publish relays.
 */
package de.torvatec.connected.lib.service_appointment.presenter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.apis.gateway.models.appointment.AppointmentRequest;
import de.torvatec.connected.lib.apis.gateway.models.maintenance.response.BooleanResponse;
import de.torvatec.connected.lib.apis.gateway.models.maintenance.response.MaintenanceItem;
import de.torvatec.connected.lib.apis.gateway.models.maintenance.response.MaintenanceItemList;
import de.torvatec.connected.lib.common.util.time.DateTimeFormatter;
import de.torvatec.connected.lib.common.util.time.TimeProvider;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.service_appointment.model.AppointmentRequestFactory;
import de.torvatec.connected.lib.service_appointment.model.CostEstimate;
import de.torvatec.connected.lib.service_appointment.model.CostEstimateFactory;
import de.torvatec.connected.lib.service_appointment.model.SelectableService;
import de.torvatec.connected.lib.service_appointment.repository.ServiceAppointmentService;
import de.torvatec.connected.lib.usersession.UserSession;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func6;

/**
 * Each accessor returns one fixed field, and the accessor name often differs from the field name
 * (getDateRelay returns vehicleIdentifier, getErrorMessage returns summaryText), so trace the
 * field before changing either side.
 */
public class AppointmentPresenterImpl implements ServiceAppointmentScreen {

    /**
     * BehaviorRelays replay their latest value to each new subscriber, so form input survives late
     * subscription; they start empty, so getValue returns null until the first call.
     */
    private BehaviorRelay<String> shortVehicleName = BehaviorRelay.create();
    private BehaviorRelay<String> vehicleName = BehaviorRelay.create();
    private BehaviorRelay<String> vehicleIdentifier = BehaviorRelay.create();
    private BehaviorRelay<String> summaryText = BehaviorRelay.create();
    private BehaviorRelay<ArrayList<MaintenanceItem>> selectedServices = BehaviorRelay.create();
    private BehaviorRelay<ArrayList<SelectableService>> serviceItems = BehaviorRelay.create();
    private BehaviorRelay<ArrayList<MaintenanceItem>> additionalServices = BehaviorRelay
            .create();

    private BehaviorRelay<String> appointmentTitle = BehaviorRelay.create();
    private BehaviorRelay<String> appointmentDescription = BehaviorRelay.create();

    private BehaviorRelay<Calendar> selectedDate = BehaviorRelay.create();
    private BehaviorRelay<Integer> durationHours = BehaviorRelay.create();

    private BehaviorRelay<String> contactName = BehaviorRelay.create();
    private BehaviorRelay<String> contactPhone = BehaviorRelay.create();

    /**
     * PublishRelays deliver only to subscribers present at the moment of emission, so the view
     * must subscribe before showTimePicker or submit runs or these signals are lost.
     */
    private PublishRelay<Boolean> isLoading = PublishRelay.create();
    private PublishRelay<LoadingState> loadingState = PublishRelay.create();
    private PublishRelay<Boolean> hasLoadError = PublishRelay.create();
    private PublishRelay<Boolean> hasUpdateError = PublishRelay.create();
    private PublishRelay<Boolean> isUpdateSuccess = PublishRelay.create();
    private PublishRelay<Boolean> isUpdateFailed = PublishRelay.create();

    private Context context;
    private CostEstimateFactory costEstimateFactory;
    private ServiceAppointmentService appointmentRepository;
    private UserSession userSession;
    private VehicleRepository vehicleRepository;
    private DriverSyncService driverSyncManager;
    private TimeProvider dateFactory;
    private DateTimeFormatter dateFormatter;
    /**
     * vin gates submit entirely, while storageKey only gates the trip update after a successful
     * reservation; both may be null.
     */
    private String vin;
    private String storageKey;
    private AppointmentRequestFactory requestFactory;

    public AppointmentPresenterImpl(Context context, UserSession userSession,
                             @Nullable String vin, @Nullable String storageKey, ServiceAppointmentService appointmentInformationRepository,
                             VehicleRepository vehicleRepository, DriverSyncService driverSyncManager,
                             TimeProvider dateFactory, DateTimeFormatter formatter,
                             AppointmentRequestFactory requestFactory,
                             CostEstimateFactory costEstimateFactory) {
        this.context = context;
        this.vin = vin;
        this.storageKey = storageKey;
        this.appointmentRepository = appointmentInformationRepository;
        this.userSession = userSession;
        this.vehicleRepository = vehicleRepository;
        this.driverSyncManager = driverSyncManager;
        this.dateFactory = dateFactory;
        this.dateFormatter = formatter;
        this.requestFactory = requestFactory;
        this.costEstimateFactory = costEstimateFactory;
        // Runs after all fields are assigned because it reads vehicleRepository and userSession.
        initVehicleNames();
        // Seeds the contact name from the session; contactPhone gets no seed, so isTimeSelected
        // emits nothing until a caller pushes a phone through getServiceRelay.
        contactName.call(userSession.getDisplayName());
    }

    @Override
    public BehaviorRelay<String> getMileageRelay() {
        return shortVehicleName;
    }

    @Override
    public Observable<String> getErrorMessage() {
        return summaryText;
    }

    @Override
    public Observable<ArrayList<SelectableService>> getTimeSlots() {
        return serviceItems;
    }

    @Override
    public BehaviorRelay<ArrayList<MaintenanceItem>> getOptionalServicesRelay() {
        return additionalServices;
    }

    @Override
    public void showOptionalServices(ArrayList<MaintenanceItem> optionalServices) {
        // Replaces the whole optional list; showDatePicker and buildServiceIdList read only the
        // latest value.
        additionalServices.call(optionalServices);
    }

    @Override
    public BehaviorRelay<String> getDateRelay() {
        return vehicleIdentifier;
    }

    @Override
    public void setTitle(String title) {
        // The title is stored as vehicleIdentifier, which showTimePicker requires to be non-empty
        // and which submit passes into the appointment request.
        vehicleIdentifier.call(title);
    }

    @Override
    public BehaviorRelay<String> getTimeRelay() {
        return contactName;
    }

    @Override
    public BehaviorRelay<String> getServiceRelay() {
        return contactPhone;
    }

    @Override
    public BehaviorRelay<String> getCarModelRelay() {
        return appointmentTitle;
    }

    @Override
    public BehaviorRelay<String> getNoteRelay() {
        return appointmentDescription;
    }

    @Override
    public void setSelectedDay(CalendarDay calendarDay, boolean isSelected) {
        // Deselecting pushes null, which makes the isTimeSelected check fail;
        // getAppointmentTimeMillis reads this calendar, so submit needs a day to be selected.
        if (isSelected) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(calendarDay.getDate());
            selectedDate.call(calendar);
        } else {
            selectedDate.call(null);
        }
    }

    @Override
    public void selectTimeSlot(Integer slotHour) {
        // The value is an hour offset added to the selected day, so 9 puts the appointment nine
        // hours after the day's time value.
        durationHours.call(slotHour);
    }

    @Override
    public Observable<Boolean> isDateSelected() {
        // Exposes isLoading, which showTimePicker sets to false when loading starts or fails and
        // to true once the items are split.
        return isLoading;
    }

    @Override
    public Observable<Boolean> isTimeSelected() {
        // combineLatest emits nothing until all six relays have emitted at least once, then
        // re-evaluates on every change. The raw Func6 makes the casts below necessary.
        return Observable.combineLatest(vehicleName, selectedServices, selectedDate, durationHours, contactName, contactPhone, new Func6() {
            @Override
            public Object call(Object vehicleName, Object selectedServices, Object selectedDate, Object slotHour, Object contactName, Object contactPhone) {
                return isFormValid((String) vehicleName, (ArrayList<MaintenanceItem>) selectedServices,
                        (Calendar) selectedDate, (Integer) slotHour, (String) contactName, (String) contactPhone);
            }

            public Boolean isFormValid(String name, ArrayList<MaintenanceItem> services, Calendar date,
                                       Integer slot, String contact, String phone) {
                // All six must hold: a non-empty vehicle name, at least one mandatory service, a
                // day, an hour slot, a non-empty contact and a phone of exactly 11 characters. A
                // 10-character phone therefore yields false.
                return !TextUtils.isEmpty(name) && services != null && services.size() > 0 &&
                        date != null && slot != null &&
                        !TextUtils.isEmpty(contact) && !TextUtils.isEmpty(phone) && phone.length() == 11;
            }
        });
    }

    @Override
    public Observable<LoadingState> getLoadingState() {
        return loadingState;
    }

    @Override
    public Observable<Boolean> isMileageSelected() {
        // Emits true when the maintenance load returns no items or fails.
        return hasLoadError;
    }

    @Override
    public Observable<Boolean> isOptionalServicesVisible() {
        // Emits true only when the reserve call itself errors.
        return hasUpdateError;
    }

    @Override
    public Observable<Boolean> isLoading() {
        // Emits true when the server answers with a false or null result.
        return isUpdateFailed;
    }

    @Override
    public Observable<Boolean> isSubmitEnabled() {
        // Emits true only after a successful reservation and any trip update.
        return isUpdateSuccess;
    }

    @Override
    public Date getSelectedDate() {
        // Computed freshly on every call as one day after the injected clock's now, independent of
        // the selectedDate relay.
        return dateFactory.daysFromNow(1);
    }

    @Override
    public Date getMinimumDate() {
        // Fourteen days after now, so this bound lies later than the one-day value from
        // getSelectedDate.
        return dateFactory.daysFromNow(14);
    }

    @Override
    public void showDatePicker() {
        // A new estimate is built on every call from the current mandatory and optional lists, so
        // the texts reflect only the services chosen at the moment of the call.
        CostEstimate builder = costEstimateFactory.create();
        builder.accumulate(selectedServices.getValue());
        builder.accumulate(additionalServices.getValue());
        appointmentTitle.call(builder.formatDuration(context));
        appointmentDescription.call(builder.formatCost(context));
    }

    @Override
    public void showTimePicker() {
        final String name = vehicleName.getValue();
        final String identifier = vehicleIdentifier.getValue();
        // Without both a vehicle name and an identifier nothing is loaded and no loading state is
        // emitted.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(identifier)) {
            loadingState.call(LoadingState.INIT_LOADING);
            // False marks the item list as not ready while the request runs.
            isLoading.call(false);
            appointmentRepository.getMaintenance(name, identifier)
                    .subscribe(new Action1<MaintenanceItemList>() {
                        @Override
                        public void call(MaintenanceItemList result) {
                            handleServices(result);
                        }

                        public void handleServices(MaintenanceItemList result) {
                            List<MaintenanceItem> itemList = result.getDataContent();
                            // A null or empty list counts as a load error, yet the branch still
                            // falls through to LOADING_COMPLETED rather than the error state.
                            if (itemList == null || itemList.isEmpty()) {
                                isLoading.call(false);
                                hasLoadError.call(true);
                            } else {
                                StringBuilder serviceList = new StringBuilder();
                                ArrayList<MaintenanceItem> mandatoryServices = new ArrayList<>();
                                ArrayList<SelectableService> timeSlots = new ArrayList<>();

                                // Mandatory items go to the summary and to selectedServices; each
                                // other item is wrapped as a SelectableService for the choice
                                // list.
                                for (MaintenanceItem item : itemList) {
                                    if (item.isMandatory()) {
                                        mandatoryServices.add(item);
                                        serviceList.append(context.getString(R.string.compulsory_services_item, item.getName()));
                                    } else {
                                        SelectableService service = new SelectableService();
                                        service.setService(item);
                                        timeSlots.add(service);
                                    }
                                }

                                // Set before the relays below are filled, so a subscriber reacting
                                // to true may still see the previous summary and lists.
                                isLoading.call(true);

                                String summaryText = context
                                        .getString(R.string.compulsory_services, name, identifier, serviceList.toString());
                                // Qualified because the local summaryText shadows the relay field.
                                AppointmentPresenterImpl.this.summaryText.call(summaryText);
                                // Mandatory items become selectedServices, so they always count
                                // toward isTimeSelected, the cost estimate and the submitted id
                                // list.
                                selectedServices.call(mandatoryServices);
                                serviceItems.call(timeSlots);
                            }
                            loadingState.call(LoadingState.LOADING_COMPLETED);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable error) {
                            handleServicesError(error);
                        }

                        public void handleServicesError(Throwable error) {
                            // The error path also clears isLoading and raises hasLoadError,
                            // matching the empty-list case.
                            loadingState.call(LoadingState.LOADING_COMPLETED_WITH_ERROR);
                            isLoading.call(false);
                            hasLoadError.call(true);
                        }
                    });
        }
    }

    @Override
    public void submit() {
        // When a current vehicle exists, its model and VIN go into the request; otherwise the
        // request uses vehicleName and a null VIN.
        final Vehicle vehicleException = vehicleRepository.getCurrentVehicle();
        // Without a VIN, submit does nothing and emits no loading state.
        if (!TextUtils.isEmpty(vin)) {
            loadingState.call(LoadingState.INIT_LOADING);

            // buildServiceIdList and formatAppointmentTime run here synchronously, so the id list
            // and time reflect the relay values at the moment submit is called.
            AppointmentRequest request = requestFactory
                    .createAppointment(contactPhone.getValue(), contactName.getValue(),
                            vehicleException == null ? vehicleName.getValue() : vehicleException.getModel(),
                            vehicleException == null ? null : vehicleException.getVin(),
                            vin, buildServiceIdList(), formatAppointmentTime(),
                            vehicleIdentifier.getValue(), null);

            appointmentRepository.reserveMaintenance(request)
                    .subscribe(new Action1<BooleanResponse>() {
                        @Override
                        public void call(BooleanResponse result) {
                            handleReserved(result);
                        }

                        public void handleReserved(BooleanResponse result) {
                            // Loading ends before the result is checked, so it completes even when
                            // the reservation is refused.
                            loadingState.call(LoadingState.LOADING_COMPLETED);
                            Boolean success = result.getDataContent();
                            // A null result is treated like false and reported on isUpdateFailed.
                            if (success != null && success) {
                                if (!TextUtils.isEmpty(storageKey)) {
                                    // The trip gets the same instant that was sent as the
                                    // appointment time, rebuilt from the same relays.
                                    driverSyncManager.updateTripWithDate(storageKey,
                                            getAppointmentDate());
                                }
                                isUpdateSuccess.call(true);
                            } else {
                                isUpdateFailed.call(true);
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable error) {
                            handleReserveError(error);
                        }

                        public void handleReserveError(Throwable error) {
                            // A transport error leaves isUpdateFailed untouched and signals only
                            // hasUpdateError.
                            loadingState.call(LoadingState.LOADING_COMPLETED_WITH_ERROR);
                            hasUpdateError.call(true);
                        }
                    });
        }
    }

    private void initVehicleNames() {
        // Both branches fill vehicleName, while shortVehicleName is only set when a non-empty text
        // is available.
        final Vehicle vehicleException = vehicleRepository.getCurrentVehicle();
        // Without a current vehicle, the names come from the values that showErrorMessage stored
        // in userSession.
        if (vehicleException != null) {
            if (!TextUtils.isEmpty(vehicleException.getModel())) {
                shortVehicleName.call(vehicleException.getModel());
            }
            // The full name joins body type and model, e.g. body "S+T" and model "M" give "S_T_M".
            vehicleName.call(buildVehicleName(vehicleException.getBodyType(), vehicleException.getModel()));
        } else {
            // These two values were stored in the session by showErrorMessage.
            String internalName = userSession.getInternalCarModelForNonCd();
            vehicleName.call(internalName);
            String readableName = userSession.getCarModelForNonCd();
            if (!TextUtils.isEmpty(readableName)) {
                shortVehicleName.call(readableName);
            }
        }
    }

    private String buildVehicleName(String vehicleNumber, String displayName) {
        // Each "+" becomes "_", and each literal "( )" sequence is removed.
        return (vehicleNumber + "_" + displayName).replaceAll("\\+", "_").replaceAll("\\( \\)", "");
    }

    @Override
    public void showErrorMessage(String vehicleNumber) {
        // An empty argument changes neither the relays nor the session.
        if (!TextUtils.isEmpty(vehicleNumber)) {
            vehicleName.call(vehicleNumber);
            userSession.setInternalCarModelForNonCd(vehicleNumber);

            // The short name is whatever follows the first underscore, and it is saved to the
            // session only when it is non-empty.
            String displayName = extractShortName(vehicleNumber);
            if (!TextUtils.isEmpty(displayName)) {
                shortVehicleName.call(displayName);
                userSession.setCarModelForNonCd(displayName);
            }
        }
    }

    private String extractShortName(String vehicleNumber) {
        String vehicleDisplay = null;
        if (!TextUtils.isEmpty(vehicleNumber)) {
            // For "A_B_C" the split has three parts, so the text from index 2 is kept, giving
            // "B_C"; input without an underscore is returned whole. A trailing-only underscore, as
            // in "ABC_", splits to one part and is also returned whole.
            String[] vehicleParts = vehicleNumber.split("_");
            if (vehicleParts != null && vehicleParts.length > 1) {
                vehicleDisplay = vehicleNumber.substring((vehicleParts[0].length() + 1),
                        vehicleNumber.length());
            } else {
                vehicleDisplay = vehicleNumber;
            }
        }
        return vehicleDisplay;
    }

    /**
     * Joins the ids of the mandatory and the additional services as "{id1,id2,...}".
     */
    private String buildServiceIdList() {
        ArrayList<MaintenanceItem> mandatoryServices = selectedServices.getValue();
        ArrayList<MaintenanceItem> optionalServices = additionalServices.getValue();
        ArrayList<MaintenanceItem> requiredServices = new ArrayList<>();
        if (mandatoryServices != null) {
            requiredServices.addAll(mandatoryServices);
        }
        if (optionalServices != null) {
            requiredServices.addAll(optionalServices);
        }
        // Mandatory ids come first, then optional ones: ids 3 and 7 give "{3,7}", and no services
        // give "{}".
        int size = requiredServices.size();
        StringBuilder serviceIdArray = new StringBuilder();
        serviceIdArray.append("{");
        for (int i = 0; i < size; i++) {
            MaintenanceItem maintenanceItem = requiredServices.get(i);
            serviceIdArray.append(maintenanceItem.getId());
            if (i != size - 1) {
                serviceIdArray.append(",");
            }
        }
        serviceIdArray.append("}");
        return serviceIdArray.toString();
    }

    private long getAppointmentTimeMillis() {
        // Expects both a selected day and an hour slot, because the hour is unboxed to an int.
        Calendar calendar = selectedDate.getValue();
        int selectedHour = durationHours.getValue();
        long dayMillis = calendar.getTime().getTime();
        // Adds the hour offset to the day's millisecond time, e.g. hour 9 adds 32,400,000 ms.
        long hourMillis = TimeUnit.HOURS.toMillis(selectedHour);
        return dayMillis + hourMillis;
    }

    private String formatAppointmentTime() {
        // Delegates formatting of the combined instant to the injected formatter; this is the time
        // sent in the request.
        return dateFormatter.formatIsoLocal(getAppointmentTimeMillis());
    }

    private Date getAppointmentDate() {
        // Reads the same two relays as the formatted time, so the trip date and the request time
        // describe one instant.
        return new Date(getAppointmentTimeMillis());
    }
}
