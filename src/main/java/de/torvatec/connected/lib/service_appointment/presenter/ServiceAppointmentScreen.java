package de.torvatec.connected.lib.service_appointment.presenter;

import com.a.b.a_2;
import com.prolificinteractive.materialcalendarview.b_2;

import de.torvatec.connected.lib.apis.gateway.models.maintenance.response.MaintenanceItem;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.service_appointment.model.SelectableService;

import java.util.ArrayList;
import java.util.Date;

import rx.Observable;

public interface ServiceAppointmentScreen {

    void setTitle(String title);

    a_2<String> getMileageRelay();

    a_2<ArrayList<MaintenanceItem>> getOptionalServicesRelay();

    void showOptionalServices(ArrayList<MaintenanceItem> optionalServices);

    a_2<String> getDateRelay();

    a_2<String> getTimeRelay();

    Observable<Boolean> isDateSelected();

    Observable<Boolean> isTimeSelected();

    void showDatePicker();

    void showTimePicker();

    Date getSelectedDate();

    Date getMinimumDate();

    void setSelectedDay(b_2 date, boolean selected);

    Observable<String> getErrorMessage();

    void showErrorMessage(String message);

    a_2<String> getServiceRelay();

    a_2<String> getCarModelRelay();

    a_2<String> getNoteRelay();

    Observable<Boolean> isMileageSelected();

    Observable<ArrayList<SelectableService>> getTimeSlots();

    /**
     * ArrivalTimeAdapter passes the slot hour, from 9 to 18, with position 0 giving 9. It passes
     * null when the selection is cleared.
     */
    void selectTimeSlot(Integer timeSlotIdentifier);

    Observable<LoadingState> getLoadingState();

    Observable<Boolean> isOptionalServicesVisible();

    Observable<Boolean> isLoading();

    Observable<Boolean> isSubmitEnabled();

    void submit();
}
