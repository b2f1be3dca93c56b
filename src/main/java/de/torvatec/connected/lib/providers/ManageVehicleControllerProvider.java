package de.torvatec.connected.lib.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.manage_vehicle.presenter.VinVerifyPresenter;
import de.torvatec.connected.lib.manage_vehicle.usecase.AddVehicleUseCase;
import de.torvatec.connected.lib.manage_vehicle.usecase.VinVerifyUseCase;
import javax.inject.Provider;

/**
 * Builds a VinVerifyPresenter from both use cases. Each get() asks every provider again, and the
 * module returns a new VinVerifyPresenterImpl each time.
 */
public final class ManageVehicleControllerProvider implements Factory {
  private final VehicleModule2 module;
  private final Provider<VinVerifyUseCase> manageApiProvider;
  private final Provider<AddVehicleUseCase> manageStoreProvider;
  private final Provider<AlertDialogConfigFactory> locationProvider;
  /**
   * Fully qualified because the simple name b_2 already refers to the imported app.injection
   * interface.
   */
  private final Provider<rx.subscriptions.CompositeSubscription> schedulerProvider;
  private final Provider<Context> contextProvider;

  public ManageVehicleControllerProvider(VehicleModule2 module, Provider<VinVerifyUseCase> manageApiProvider, Provider<AddVehicleUseCase> manageStoreProvider, Provider<AlertDialogConfigFactory> locationProvider, Provider<rx.subscriptions.CompositeSubscription> schedulerProvider, Provider<Context> contextProvider) {
    // Runs only with assertions enabled. Otherwise a null provider fails at get().
    assert module != null;
    this.module = module;
    assert manageApiProvider != null;
    this.manageApiProvider = manageApiProvider;
    assert manageStoreProvider != null;
    this.manageStoreProvider = manageStoreProvider;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return provideManageVehicleController();
  }

  public VinVerifyPresenter provideManageVehicleController() {
    // locationProvider supplies the AlertDialogConfigFactory. The argument order follows
    // createManageVehicleController's parameters.
    return Preconditions.checkNotNull(module.createManageVehicleController(manageApiProvider.get(), manageStoreProvider.get(), locationProvider.get(), schedulerProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VinVerifyPresenter> create(VehicleModule2 module, Provider<VinVerifyUseCase> manageApiProvider, Provider<AddVehicleUseCase> manageStoreProvider, Provider<AlertDialogConfigFactory> locationProvider, Provider<rx.subscriptions.CompositeSubscription> schedulerProvider, Provider<Context> contextProvider) {
    return new ManageVehicleControllerProvider(module, manageApiProvider, manageStoreProvider, locationProvider, schedulerProvider, contextProvider);
  }
}
