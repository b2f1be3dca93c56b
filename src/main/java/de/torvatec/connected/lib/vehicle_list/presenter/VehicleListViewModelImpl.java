package de.torvatec.connected.lib.vehicle_list.presenter;

import android.view.View;

import com.a.b.c_2;
import com.torvatec.remote.remoteCommunication.model.Vehicle.LscType;

import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.vehicle.info.RemoteFeature;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.services.VehicleFileProvider;

import java.io.File;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Per-row model. bind() pushes the vehicle's title, features, listener, selection and LSC flag at
 * once, then requests the image without waiting for it. Calling bind() again pushes a new set for
 * another vehicle.
 */
public class VehicleListViewModelImpl implements VehicleListViewModel {

  private static final Logger LOGGER = LoggerFactory.getLogger("console");

  private VehicleFileProvider vehicleService;

  private SchedulerProvider schedulers;

  private c_2<String> titleSubject = c_2.a();

  private c_2<File> vehicleImageSubject = c_2.a();

  private c_2<Set<RemoteFeature>> featuresSubject = c_2.a();

  private c_2<View.OnClickListener> clickListenerSubject = c_2.a();

  private c_2<Boolean> isSelectedSubject = c_2.a();

  private c_2<Boolean> isLscSubject = c_2.a();

  private boolean isSelected;

  private View.OnClickListener clickListener;

  private Vehicle vehicle;

  /**
   * Constructor for the VehicleListViewModelImpl.
   */
  public VehicleListViewModelImpl(final VehicleFileProvider vehicleService,
                                  final SchedulerProvider schedulers) {
    this.vehicleService = vehicleService;
    this.schedulers = schedulers;
  }

  @Override
  public void bind(final Vehicle vehicle, final boolean isSelected, final View.OnClickListener clickListener) {
    this.vehicle = vehicle;
    this.isSelected = isSelected;
    this.clickListener = clickListener;
    loadVehicleData();
  }

  private void loadVehicleData() {
    // vehicle must be non-null here, because getModel() would throw. isLscVehicle is the only step
    // that tolerates null.
    titleSubject.call(vehicle.getModel());
    featuresSubject.call(vehicle.getFeatures());

    clickListenerSubject.call(clickListener);
    isSelectedSubject.call(this.isSelected);

    isLscSubject.call(isLscVehicle());
    // The image is delivered later through the callback. On error only a warning is logged and no
    // image value is pushed.
    vehicleService.getVehicleImage(vehicle.getVin()).a(schedulers.computationScheduler()).a(new rx.c.b_2() {
      @Override
      public void call(Object o) {
        onImageLoaded((File) o);
      }

      public void onImageLoaded(final File file) {
        vehicleImageSubject.call(file);
      }
    }, new rx.c.b_2() {
      @Override
      public void call(Object o) {
        onImageLoadError((Throwable) o);
      }

      public void onImageLoadError(final Throwable throwable) {
        LOGGER.warn("Unable to get and vehicle image / might be null or unavailable", throwable);
      }
    });
  }

  @Override
  public c_2<Set<RemoteFeature>> getFeatures() {
    return featuresSubject;
  }

  @Override
  public c_2<Boolean> isSelected() {
    return isSelectedSubject;
  }

  @Override
  public c_2<View.OnClickListener> getClickListener() {
    return clickListenerSubject;
  }

  @Override
  public c_2<File> getVehicleImage() {
    return vehicleImageSubject;
  }

  @Override
  public c_2<String> getTitle() {
    return titleSubject;
  }

  @Override
  public c_2<Boolean> isLsc() {
    return isLscSubject;
  }

  /**
   * True only for I_LSC_IMM or LSC_PHEV. A null vehicle or a null LSC type gives false, because
   * equals is called on the constants.
   */
  private boolean isLscVehicle() {
    boolean result = false;
    if (vehicle != null) {
      final LscType lscType = vehicle.getLscType();
      if (LscType.I_LSC_IMM.equals(lscType) || LscType.LSC_PHEV.equals(lscType)) {
        result = true;
      }
    }

    return result;
  }

}
