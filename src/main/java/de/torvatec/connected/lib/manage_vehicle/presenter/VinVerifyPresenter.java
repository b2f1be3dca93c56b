package de.torvatec.connected.lib.manage_vehicle.presenter;

import com.a.b.c_2;

import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfig;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.routing.VehicleListRoute;

import rx.e_2;

/**
 * The view feeds vinInput and verifyClicks and renders the other streams as dialogs, loading
 * states and routes.
 */
public interface VinVerifyPresenter {

    rx.h.a_2<String> vinInput();

    c_2<Void> verifyClicks();

    rx.h.b_2<VehicleListRoute> routes();

    e_2<LoadingState> vinLoadingState();

    e_2<LoadingState> addLoadingState();

    e_2<AlertDialogConfig> confirmDialog();

    e_2<AlertDialogConfig> retryDialog();

    void dispose();
}
