/*
 * Contract between the car selection UI and the presenter: the getters expose the results, and the
 * three action methods trigger loading, group choice and model choice. In
 * ServiceAppointmentPresenter getLoadingState does not replay, so subscribe to it before calling
 * loadCarModels.
 */
package de.torvatec.connected.lib.service_appointment.presenter;

import de.torvatec.connected.lib.apis.gateway.models.maintenance.response.CarModel;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.routing.CarSelectionRoute;
import de.torvatec.connected.lib.service_appointment.model.CarSeries;

import java.util.ArrayList;

import rx.Observable;

public interface ServiceAppointmentView {

    Observable<LoadingState> getLoadingState();

    Observable<ArrayList<CarSeries>> getCarModelGroups();

    Observable<ArrayList<CarModel>> getCarModels();

    Observable<CarSelectionRoute> getRoute();

    Observable<CarModel> getSelectedCarModel();

    void loadCarModels();

    void selectCarModelGroup(CarSeries carSeries);

    void selectCarModel(CarModel selectedModel);
}
