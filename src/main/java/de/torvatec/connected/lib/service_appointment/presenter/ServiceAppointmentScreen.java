/*
 * Contract for the appointment form screen. Form fields are BehaviorRelays holding their latest
 * text, derived flags and lists are Observables, and user actions such as opening the pickers,
 * choosing a time slot and submitting are plain methods.
 */
package de.torvatec.connected.lib.service_appointment.presenter;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import de.torvatec.connected.lib.apis.gateway.models.maintenance.response.MaintenanceItem;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.service_appointment.model.SelectableService;

import java.util.ArrayList;
import java.util.Date;

import rx.Observable;

public interface ServiceAppointmentScreen {

    void setTitle(String title);

    BehaviorRelay<String> getMileageRelay();

    BehaviorRelay<ArrayList<MaintenanceItem>> getOptionalServicesRelay();

    void showOptionalServices(ArrayList<MaintenanceItem> optionalServices);

    BehaviorRelay<String> getDateRelay();

    BehaviorRelay<String> getTimeRelay();

    Observable<Boolean> isDateSelected();

    Observable<Boolean> isTimeSelected();

    void showDatePicker();

    void showTimePicker();

    Date getSelectedDate();

    Date getMinimumDate();

    void setSelectedDay(CalendarDay date, boolean selected);

    Observable<String> getErrorMessage();

    void showErrorMessage(String message);

    BehaviorRelay<String> getServiceRelay();

    BehaviorRelay<String> getCarModelRelay();

    BehaviorRelay<String> getNoteRelay();

    Observable<Boolean> isMileageSelected();

    Observable<ArrayList<SelectableService>> getTimeSlots();

    /**
     * ArrivalTimeAdapter passes the slot's hour (position plus 9) when a slot is chosen and null
     * from clearSelection, so null must mean no slot is selected.
     */
    void selectTimeSlot(Integer timeSlotIdentifier);

    Observable<LoadingState> getLoadingState();

    Observable<Boolean> isOptionalServicesVisible();

    Observable<Boolean> isLoading();

    Observable<Boolean> isSubmitEnabled();

    void submit();
}
