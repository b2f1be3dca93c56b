/*
 * Drives car model selection. loadCarModels fetches all models, drops unavailable ones, groups the
 * rest by series, sorts the groups and publishes them. Choosing a group publishes its models and
 * then a route to the model picker, and choosing a model publishes that model. All state lives in
 * relays: the behavior relays replay their latest value to new subscribers, but the loading-state
 * relay is a publish relay, so subscribe to getLoadingState before calling loadCarModels.
 */
package de.torvatec.connected.lib.service_appointment.presenter;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;

import de.torvatec.connected.lib.apis.gateway.models.maintenance.response.CarModel;
import de.torvatec.connected.lib.apis.gateway.models.maintenance.response.VehicleInfoList;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.routing.CarSelectionRoute;
import de.torvatec.connected.lib.service_appointment.model.CarSeries;
import de.torvatec.connected.lib.service_appointment.repository.ServiceAppointmentService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.functions.Action1;

public class ServiceAppointmentPresenter implements ServiceAppointmentView {

    /**
     * Publish relay: a subscriber receives only the states emitted after it subscribes.
     */
    private PublishRelay<LoadingState> loadingStateRelay;
    private ServiceAppointmentService repository;
    /**
     * Keeps the last published groups; a failed or empty load leaves them in place.
     */
    private BehaviorRelay<ArrayList<CarSeries>> carModelGroupsRelay;
    private BehaviorRelay<ArrayList<CarModel>> carModelsRelay;
    private BehaviorRelay<CarModel> selectedCarModelRelay;
    private BehaviorRelay<CarSelectionRoute> routeRelay;

    public ServiceAppointmentPresenter(ServiceAppointmentService repository) {
        this.carModelGroupsRelay = BehaviorRelay.create();
        this.loadingStateRelay = PublishRelay.create();
        this.carModelsRelay = BehaviorRelay.create();
        this.selectedCarModelRelay = BehaviorRelay.create();
        this.routeRelay = BehaviorRelay.create();
        this.repository = repository;
    }

    @Override
    public Observable<ArrayList<CarSeries>> getCarModelGroups() {
        return carModelGroupsRelay;
    }

    @Override
    public Observable<LoadingState> getLoadingState() {
        return loadingStateRelay;
    }

    @Override
    public Observable<ArrayList<CarModel>> getCarModels() {
        return carModelsRelay;
    }

    @Override
    public Observable<CarSelectionRoute> getRoute() {
        return routeRelay;
    }

    @Override
    public Observable<CarModel> getSelectedCarModel() {
        return selectedCarModelRelay;
    }

    @Override
    public void loadCarModels() {
        // Emitted synchronously, before the request is even subscribed.
        loadingStateRelay.call(LoadingState.INIT_LOADING);
        repository
                .getAllCarModels()
                .subscribe(new Action1<VehicleInfoList>() {
                    @Override
                    public void call(VehicleInfoList vehicleInfoList) {
                        // A null response, a null list or a list with no available models
                        // publishes no groups, yet LOADING_COMPLETED still follows.
                        if (vehicleInfoList != null) {
                            List<CarModel> carModels = vehicleInfoList.getDataContent();
                            if (carModels != null) {
                                // Filters the response's own list in place.
                                carModels = filterAvailableCarModels(carModels);
                            }
                            if (carModels != null && !carModels.isEmpty()) {
                                ArrayList<CarSeries> carSeriesGroups = new ArrayList<>();

                                Map<String, ArrayList<CarModel>> map = new HashMap<>();
                                // Groups models by series, keeping response order inside each
                                // group. For example, X (series A), Y (B), Z (A) gives A: [X, Z]
                                // and B: [Y].
                                for (CarModel carModel : carModels) {
                                    String groupName = carModel.getSeries();
                                    ArrayList<CarModel> carModelsInGroup = map.get(groupName);
                                    if (carModelsInGroup == null) {
                                        carModelsInGroup = new ArrayList<>();
                                    }
                                    carModelsInGroup.add(carModel);
                                    // Putting the list back matters only for a new group; for an
                                    // existing one it stores the same reference again.
                                    map.put(groupName, carModelsInGroup);
                                }

                                Set<Map.Entry<String, ArrayList<CarModel>>> entrySet = map.entrySet();
                                for (Map.Entry<String, ArrayList<CarModel>> entry : entrySet) {
                                    String key = entry.getKey();
                                    ArrayList<CarModel> value = map.get(key);
                                    CarSeries carSeries = new CarSeries();
                                    carSeries.setName(key);
                                    carSeries.getCarModels().addAll(value);
                                    carSeriesGroups.add(carSeries);
                                }

                                // HashMap iteration order is unspecified, so sorting by CarSeries'
                                // own ordering makes the published order stable.
                                Collections.sort(carSeriesGroups);
                                carModelGroupsRelay.call(carSeriesGroups);
                            }
                        }
                        loadingStateRelay.call(LoadingState.LOADING_COMPLETED);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On error only this state is emitted, and the groups from any earlier
                        // load stay replayed.
                        loadingStateRelay.call(LoadingState.LOADING_COMPLETED_WITH_ERROR);
                    }
                });
    }

    /**
     * Removes from the given list all car models whose isAvailable flag is false and returns
     * the same list.
     */
    private List<CarModel> filterAvailableCarModels(List<CarModel> carModels) {
        // Removing through the iterator avoids the ConcurrentModificationException that removing
        // during a for-each would raise; the list must support removal.
        Iterator<CarModel> carModelIterator = carModels.iterator();
        while(carModelIterator.hasNext()) {
            CarModel carModel = carModelIterator.next();
            if(!carModel.isAvailable()) {
                carModelIterator.remove();
            }
        }
        return carModels;
    }

    @Override
    public void selectCarModelGroup(CarSeries carSeries) {
        // A null series, or one with a null or empty model list, is ignored: nothing is published
        // and no route is emitted.
        if (carSeries != null && carSeries.getCarModels() != null && !carSeries.getCarModels().isEmpty()) {
            // Models are published before the route, so a subscriber reacting to the route already
            // finds them replayed.
            carModelsRelay.call(carSeries.getCarModels());
            routeRelay.call(CarSelectionRoute.SELECT_CAR_MODEL_ROUTE);
        }
    }

    @Override
    public void selectCarModel(CarModel selectedModel) {
        // A null selection is ignored, and the previous selection stays replayed.
        if (selectedModel != null) {
            selectedCarModelRelay.call(selectedModel);
        }
    }
}
