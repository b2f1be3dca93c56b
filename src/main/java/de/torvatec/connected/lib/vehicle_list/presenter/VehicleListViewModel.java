/*
 * Describes a per-vehicle row model: bind takes a vehicle, its selection state and its click
 * handler, and the getters expose the relays through which the row's title, features, image,
 * selection, LSC flag and click listener arrive.
 */
package de.torvatec.connected.lib.vehicle_list.presenter;

import android.view.View;

import com.jakewharton.rxrelay.PublishRelay;

import de.torvatec.connected.lib.vehicle.info.RemoteFeature;
import de.torvatec.connected.lib.vehicle.info.Vehicle;

import java.io.File;
import java.util.Set;

/**
 * Interface for the VehicleListViewModel.
 */
public interface VehicleListViewModel {

  void bind(Vehicle vehicle, boolean isSelected, View.OnClickListener clickListener);

  PublishRelay<Set<RemoteFeature>> getFeatures();

  PublishRelay<View.OnClickListener> getClickListener();

  PublishRelay<File> getVehicleImage();

  PublishRelay<String> getTitle();

  PublishRelay<Boolean> isSelected();

  PublishRelay<Boolean> isLsc();
}
