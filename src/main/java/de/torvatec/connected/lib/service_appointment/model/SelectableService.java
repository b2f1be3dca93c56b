/*
 * Pairs a maintenance item with a selected flag that starts as false, so a list can be ticked and
 * the chosen items collected.
 */
package de.torvatec.connected.lib.service_appointment.model;

import de.torvatec.connected.lib.apis.gateway.models.maintenance.response.MaintenanceItem;

public class SelectableService {

  private MaintenanceItem service;
  private boolean selected;


  public MaintenanceItem getService() {
    return service;
  }

  public void setService(MaintenanceItem service) {
    this.service = service;
  }

  public String getTitle() {
    // The service must be set first; without it this call throws NullPointerException.
    return service.getName();
  }

  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }
}
