/*
 * Builds the VinVerifyPresenter for the manage-vehicle flow from five inputs: a VinVerifyUseCase,
 * an AddVehicleUseCase, an AlertDialogConfigFactory, an RxJava CompositeSubscription and an
 * Android Context. It passes them to VehicleModule2.createManageVehicleController. The two use
 * cases are the types that VehicleManagementApiProvider and VehicleManagementStoreProvider supply,
 * so those must be resolvable before get() here can succeed. Since createManageVehicleController
 * constructs a new VinVerifyPresenterImpl, each get() yields a fresh presenter.
 */
package de.torvatec.connected.lib.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.manage_vehicle.presenter.VinVerifyPresenter;
import de.torvatec.connected.lib.manage_vehicle.usecase.AddVehicleUseCase;
import de.torvatec.connected.lib.manage_vehicle.usecase.VinVerifyUseCase;
import javax.inject.Provider;

public final class ManageVehicleControllerProvider implements Factory {
  private final VehicleModule2 module;
  private final Provider<VinVerifyUseCase> vinVerifyUseCaseProvider;
  private final Provider<AddVehicleUseCase> addVehicleUseCaseProvider;
  private final Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider;
  /**
   * Written with the fully qualified rx.subscriptions.CompositeSubscription because this file does
   * not import it; VehicleModule2 imports the same type.
   */
  private final Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider;
  private final Provider<Context> contextProvider;

  public ManageVehicleControllerProvider(VehicleModule2 module, Provider<VinVerifyUseCase> vinVerifyUseCaseProvider, Provider<AddVehicleUseCase> addVehicleUseCaseProvider, Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider, Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider, Provider<Context> contextProvider) {
    // Like every assert here, this is only enforced with assertions enabled; a null provider
    // otherwise fails at the first get().
    assert module != null;
    this.module = module;
    assert vinVerifyUseCaseProvider != null;
    this.vinVerifyUseCaseProvider = vinVerifyUseCaseProvider;
    assert addVehicleUseCaseProvider != null;
    this.addVehicleUseCaseProvider = addVehicleUseCaseProvider;
    assert alertDialogConfigFactoryProvider != null;
    this.alertDialogConfigFactoryProvider = alertDialogConfigFactoryProvider;
    assert compositeSubscriptionProvider != null;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    // Delegates so that the untyped Factory.get() and the typed provide method share one path.
    return provideManageVehicleController();
  }

  public VinVerifyPresenter provideManageVehicleController() {
    // The argument order follows createManageVehicleController's parameters.
    return Preconditions.checkNotNull(module.createManageVehicleController(vinVerifyUseCaseProvider.get(), addVehicleUseCaseProvider.get(), alertDialogConfigFactoryProvider.get(), compositeSubscriptionProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that wraps the same six arguments in a new instance; it does not call
   * get(), so nothing is built yet.
   */
  public static Factory<VinVerifyPresenter> create(VehicleModule2 module, Provider<VinVerifyUseCase> vinVerifyUseCaseProvider, Provider<AddVehicleUseCase> addVehicleUseCaseProvider, Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider, Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider, Provider<Context> contextProvider) {
    return new ManageVehicleControllerProvider(module, vinVerifyUseCaseProvider, addVehicleUseCaseProvider, alertDialogConfigFactoryProvider, compositeSubscriptionProvider, contextProvider);
  }
}
