/*
 * Computes every value once, in the constructor, from one VehicleInfo. The maintenance items are
 * split by their mandatory flag, and a cost estimate is accumulated over all of them. The arrival
 * time is parsed into a Calendar that feeds both the date text and the time-of-day text. The
 * getters only return these stored results, and the two lists are the model's own fields, returned
 * without copying.
 */
package de.torvatec.connected.lib.service_appointment.presenter;

import android.content.res.Resources;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.apis.gateway.models.maintenance.response.MaintenanceItem;
import de.torvatec.connected.lib.apis.gateway.models.maintenance.response.VehicleInfo;
import de.torvatec.connected.lib.common.util.time.DateTimeFormatter;
import de.torvatec.connected.lib.formatting.TimeFormatter;
import de.torvatec.connected.lib.service_appointment.model.CostEstimate;
import de.torvatec.connected.lib.service_appointment.model.CostEstimateFactory;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AppointmentDetailsModel implements AppointmentDetails {

    /**
     * Filled by splitByPreselection: items whose isMandatory() is true go here, and all others go
     * to optionalServices.
     */
    private List<MaintenanceItem> includedServices = new ArrayList<>();
    private List<MaintenanceItem> optionalServices = new ArrayList<>();

    private String latestDateText;
    private String latestServiceName;
    private String latestDisplayDate;
    private int mileage;
    private int morningCount;
    private int afternoonCount;
    private int eveningCount;
    private VehicleInfo latestAppointment;
    private Resources resources;
    private DateTimeFormatter dateFormatter;
    private TimeFormatter calendarFormatter;
    private CostEstimateFactory costEstimateFactory;

    public AppointmentDetailsModel(Resources resources,
                                   DateTimeFormatter dateTimeFormatter,
                                   TimeFormatter calendarFormatter,
                                   CostEstimateFactory costEstimateFactory,
                                   VehicleInfo latestAppointment) {
        this.resources = resources;
        this.dateFormatter = dateTimeFormatter;
        this.calendarFormatter = calendarFormatter;
        this.costEstimateFactory = costEstimateFactory;
        this.latestAppointment = latestAppointment;
        // Runs last so that every collaborator field is assigned before initialize reads it.
        initialize();
    }

    private void initialize() {
        // The list is iterated and then cast to ArrayList, so it must be a non-null ArrayList.
        List<MaintenanceItem> maintenanceItems = latestAppointment.getMaintenances();
        splitByPreselection(maintenanceItems);
        CostEstimate costEstimate = costEstimateFactory.create();
        // The estimate covers every item, both mandatory and optional, not only the included
        // services.
        costEstimate.accumulate((ArrayList<MaintenanceItem>) maintenanceItems);

        Calendar calendar = Calendar.getInstance();
        // Calendar.getInstance uses the default time zone, so the day, month and year read below
        // follow the device zone.
        calendar.setTime(calendarFormatter.parseIsoDate(latestAppointment.getArrivalTime()));
        // Only getShortMonthName can raise the ParseException here. When it does, latestDateText
        // stays null and initialization goes on with the remaining fields.
        try {
            // The day of month and the year are passed as plain numbers, and the month is passed
            // as the formatter's short name for Calendar's zero-based month index, where 0 is
            // January.
            latestDateText = resources.getString(R.string.latest_appointment_date_content,
                    String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)),
                    calendarFormatter.getShortMonthName(calendar.get(Calendar.MONTH)),
                    String.valueOf(calendar.get(Calendar.YEAR)));
        } catch (ParseException e) {
            // Ignore.
        }
        // Filled from the record's model value.
        latestServiceName = latestAppointment.getModel();
        // Uses the same instant that was parsed from the arrival time above.
        latestDisplayDate = dateFormatter.formatTimeOfDay(calendar.getTimeInMillis());
        mileage = latestAppointment.getMileage();
        // The three counts are the estimate's duration, cost and fee, in that order. Each is
        // narrowed by an (int) cast, so any fractional part is dropped.
        morningCount = (int) costEstimate.getDuration();
        afternoonCount = (int) costEstimate.getCost();
        eveningCount = (int) costEstimate.getFee();
    }

    /**
     * Clearing first keeps a repeated call from duplicating items. For example, A (mandatory), B,
     * C gives included [A] and optional [B, C], with the input order kept.
     */
    private void splitByPreselection(List<MaintenanceItem> maintenanceItems) {
        includedServices.clear();
        optionalServices.clear();
        for (MaintenanceItem maintenanceItem : maintenanceItems) {
            if (maintenanceItem.isMandatory()) {
                includedServices.add(maintenanceItem);
            } else {
                optionalServices.add(maintenanceItem);
            }
        }
    }

    @Override
    public List<MaintenanceItem> getIncludedServices() {
        // Returns the field itself, so a caller that changes this list changes the model.
        return includedServices;
    }

    @Override
    public List<MaintenanceItem> getOptionalServices() {
        return optionalServices;
    }

    @Override
    public String getLatestDateText() {
        return latestDateText;
    }

    @Override
    public String getLatestServiceName() {
        return latestServiceName;
    }

    @Override
    public String getLatestDisplayDate() {
        return latestDisplayDate;
    }

    @Override
    public int getMileage() {
        return mileage;
    }

    @Override
    public int getMorningCount() {
        return morningCount;
    }

    @Override
    public int getAfternoonCount() {
        return afternoonCount;
    }

    @Override
    public int getEveningCount() {
        return eveningCount;
    }
}
