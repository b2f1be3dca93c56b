/*
 * Read-only access to values derived from one vehicle record: services split into included and
 * optional lists, texts for the latest appointment, the mileage and three integer counts.
 */
package de.torvatec.connected.lib.service_appointment.presenter;

import de.torvatec.connected.lib.apis.gateway.models.maintenance.response.MaintenanceItem;

import java.util.List;

public interface AppointmentDetails {

    List<MaintenanceItem> getIncludedServices();

    List<MaintenanceItem> getOptionalServices();

    String getLatestDateText();

    String getLatestServiceName();

    String getLatestDisplayDate();

    int getMileage();

    int getMorningCount();

    int getAfternoonCount();

    int getEveningCount();
}
