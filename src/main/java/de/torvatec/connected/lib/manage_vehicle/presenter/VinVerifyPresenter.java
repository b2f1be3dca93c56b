/*
 * Contract between the VIN verification screen and its logic. The view pushes typed text and
 * clicks into the exposed subject and relay, and observes loading states, dialog configs and
 * routes coming back; dispose ends the work.
 */
package de.torvatec.connected.lib.manage_vehicle.presenter;

import com.jakewharton.rxrelay.PublishRelay;

import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfig;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.routing.VehicleListRoute;

import rx.Observable;

public interface VinVerifyPresenter {

    rx.subjects.BehaviorSubject<String> vinInput();

    PublishRelay<Void> verifyClicks();

    rx.subjects.PublishSubject<VehicleListRoute> routes();

    Observable<LoadingState> vinLoadingState();

    Observable<LoadingState> addLoadingState();

    Observable<AlertDialogConfig> confirmDialog();

    Observable<AlertDialogConfig> retryDialog();

    void dispose();
}
