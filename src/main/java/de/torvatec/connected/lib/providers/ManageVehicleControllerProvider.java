package de.torvatec.connected.lib.providers;

import android.content.Context;

import app.injection.b_2;
import app.injection.d_2;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.manage_vehicle.presenter.VinVerifyPresenter;
import de.torvatec.connected.lib.manage_vehicle.usecase.AddVehicleUseCase;
import de.torvatec.connected.lib.manage_vehicle.usecase.VinVerifyUseCase;
import e.a.a_2;

/**
 * Builds a VinVerifyPresenter from both use cases. Each get() asks every provider again, and the
 * module returns a new VinVerifyPresenterImpl each time.
 */
public final class ManageVehicleControllerProvider implements b_2 {
  private final VehicleModule2 module;
  private final a_2<VinVerifyUseCase> manageApiProvider;
  private final a_2<AddVehicleUseCase> manageStoreProvider;
  private final a_2<AlertDialogConfigFactory> locationProvider;
  /**
   * Fully qualified because the simple name b_2 already refers to the imported app.injection
   * interface.
   */
  private final a_2<rx.i.b_2> schedulerProvider;
  private final a_2<Context> contextProvider;

  public ManageVehicleControllerProvider(VehicleModule2 module, a_2<VinVerifyUseCase> manageApiProvider, a_2<AddVehicleUseCase> manageStoreProvider, a_2<AlertDialogConfigFactory> locationProvider, a_2<rx.i.b_2> schedulerProvider, a_2<Context> contextProvider) {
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
    return d_2.a(module.createManageVehicleController(manageApiProvider.get(), manageStoreProvider.get(), locationProvider.get(), schedulerProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<VinVerifyPresenter> create(VehicleModule2 module, a_2<VinVerifyUseCase> manageApiProvider, a_2<AddVehicleUseCase> manageStoreProvider, a_2<AlertDialogConfigFactory> locationProvider, a_2<rx.i.b_2> schedulerProvider, a_2<Context> contextProvider) {
    return new ManageVehicleControllerProvider(module, manageApiProvider, manageStoreProvider, locationProvider, schedulerProvider, contextProvider);
  }
}
