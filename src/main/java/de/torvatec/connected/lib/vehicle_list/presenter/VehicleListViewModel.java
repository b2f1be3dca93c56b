package de.torvatec.connected.lib.vehicle_list.presenter;

import android.view.View;

import com.a.b.c_2;

import de.torvatec.connected.lib.vehicle.info.RemoteFeature;
import de.torvatec.connected.lib.vehicle.info.Vehicle;

import java.io.File;
import java.util.Set;

/**
 * Interface for the VehicleListViewModel.
 */
public interface VehicleListViewModel {

  /**
   * Stores the vehicle, selection flag and click listener, then publishes them through the getters
   * below.
   */
  void bind(Vehicle vehicle, boolean isSelected, View.OnClickListener clickListener);

  c_2<Set<RemoteFeature>> getFeatures();

  c_2<View.OnClickListener> getClickListener();

  c_2<File> getVehicleImage();

  c_2<String> getTitle();

  c_2<Boolean> isSelected();

  c_2<Boolean> isLsc();
}
