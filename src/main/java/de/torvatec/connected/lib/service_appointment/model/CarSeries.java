/*
 * Groups car models under a series name and orders series by that name, with null names sorted
 * first.
 */
package de.torvatec.connected.lib.service_appointment.model;

import android.support.annotation.NonNull;

import de.torvatec.connected.lib.apis.gateway.models.maintenance.response.CarModel;

import java.util.ArrayList;

public class CarSeries implements Comparable{

  private String name;
  private ArrayList<CarModel> carModels = new ArrayList<>();

  @Override
  public int compareTo(@NonNull Object o) {
    // Any argument that is not a CarSeries makes this cast throw ClassCastException.
    return compareName((CarSeries)o);
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public ArrayList<CarModel> getCarModels() {
    return carModels;
  }

  public int compareName(@NonNull CarSeries other){
    if(getName() == null) {
      // Two null names compare as equal, but a null name compared with a null other still returns
      // -1.
      return (other != null && other.getName() == null) ? 0 : -1;
    }
    if(other == null || other.getName() == null){
      return 1;
    }
    return getName().compareTo(other.getName());
  }
}
