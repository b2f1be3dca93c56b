/*
 * Turns one Vehicle into values for a list row. bind stores the vehicle, selection flag and click
 * listener, then pushes the title, features, click listener, selection and LSC flag to their
 * relays immediately. The image file is requested from the file provider and pushed later. Since
 * PublishRelay does not replay values, a view must subscribe before bind to receive them.
 */
package de.torvatec.connected.lib.vehicle_list.presenter;

import android.view.View;

import com.jakewharton.rxrelay.PublishRelay;
import com.torvatec.remote.remoteCommunication.model.Vehicle.LscType;

import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.vehicle.info.RemoteFeature;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.services.VehicleFileProvider;

import java.io.File;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VehicleListViewModelImpl implements VehicleListViewModel {

  private static final Logger LOGGER = LoggerFactory.getLogger("console");

  private VehicleFileProvider vehicleService;

  private SchedulerProvider schedulers;

  private PublishRelay<String> titleSubject = PublishRelay.create();

  private PublishRelay<File> vehicleImageSubject = PublishRelay.create();

  private PublishRelay<Set<RemoteFeature>> featuresSubject = PublishRelay.create();

  private PublishRelay<View.OnClickListener> clickListenerSubject = PublishRelay.create();

  private PublishRelay<Boolean> isSelectedSubject = PublishRelay.create();

  private PublishRelay<Boolean> isLscSubject = PublishRelay.create();

  private boolean isSelected;

  private View.OnClickListener clickListener;

  private Vehicle vehicle;

  /**
   * Holds at most one image request; setting a new one unsubscribes the previous one.
   */
  private final rx.subscriptions.SerialSubscription imageSubscription = new rx.subscriptions.SerialSubscription();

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
    // This is called only after the fields are set, because loadVehicleData reads all three.
    loadVehicleData();
  }

  private void loadVehicleData() {
    // A null vehicle fails here with a NullPointerException, so bind needs a non-null vehicle.
    titleSubject.call(vehicle.getModel());
    featuresSubject.call(vehicle.getFeatures());

    clickListenerSubject.call(clickListener);
    isSelectedSubject.call(this.isSelected);

    isLscSubject.call(isLscVehicle());
    // The image is delivered later through the callback. On error only a warning is logged and no
    // image value is pushed. A request still pending from an earlier bind() is cancelled here.
    imageSubscription.set(vehicleService.loadImage(vehicle.getVin()).observeOn(schedulers.computationScheduler()).subscribe(new rx.functions.Action1() {
      @Override
      public void call(Object o) {
        // Runs on the computation scheduler, so subscribers receive the file on that thread unless
        // they switch threads themselves.
        onImageLoaded((File) o);
      }

      public void onImageLoaded(final File file) {
        vehicleImageSubject.call(file);
      }
    }, new rx.functions.Action1() {
      @Override
      public void call(Object o) {
        onImageLoadError((Throwable) o);
      }

      public void onImageLoadError(final Throwable throwable) {
        LOGGER.warn("Unable to get and vehicle image / might be null or unavailable", throwable);
      }
    }));
  }

  @Override
  public PublishRelay<Set<RemoteFeature>> getFeatures() {
    return featuresSubject;
  }

  @Override
  public PublishRelay<Boolean> isSelected() {
    return isSelectedSubject;
  }

  @Override
  public PublishRelay<View.OnClickListener> getClickListener() {
    return clickListenerSubject;
  }

  @Override
  public PublishRelay<File> getVehicleImage() {
    return vehicleImageSubject;
  }

  @Override
  public PublishRelay<String> getTitle() {
    return titleSubject;
  }

  @Override
  public PublishRelay<Boolean> isLsc() {
    return isLscSubject;
  }

  private boolean isLscVehicle() {
    boolean result = false;
    // This check makes the result false when no vehicle has been bound yet.
    if (vehicle != null) {
      final LscType lscType = vehicle.getLscType();
      // Only the types I_LSC_IMM and LSC_PHEV give true. Because equals is called on the constant,
      // a null LscType simply yields false.
      if (LscType.I_LSC_IMM.equals(lscType) || LscType.LSC_PHEV.equals(lscType)) {
        result = true;
      }
    }

    return result;
  }

}
