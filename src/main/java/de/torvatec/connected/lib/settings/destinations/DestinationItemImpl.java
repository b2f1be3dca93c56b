/*
 * Mutable holder for a location and its arrival info; both fields stay null until set.
 * DestinationStoreImpl.findById calls getLocation().getId(), so an item stored without a location
 * makes that lookup throw NullPointerException.
 */
package de.torvatec.connected.lib.settings.destinations;

import de.torvatec.connected.lib.apis.gateway.models.trips.ArrivalInfo;
import de.torvatec.connected.lib.location.geocode.Location2;

public class DestinationItemImpl implements DestinationItem {

  Location2 location;
  ArrivalInfo arrivalTimes;

  @Override
  public Location2 getLocation() {
    return location;
  }

  @Override
  public void setLocation(Location2 location) {
    this.location = location;
  }

  @Override
  public ArrivalInfo getArrivalTimes() {
    return arrivalTimes;
  }

  @Override
  public void setArrivalTimes(ArrivalInfo arrivalTimes) {
    this.arrivalTimes = arrivalTimes;
  }
}
