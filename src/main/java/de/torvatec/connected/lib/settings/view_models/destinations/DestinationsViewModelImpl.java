/*
 * Starts loading learned destinations from the constructor and republishes the results through
 * BehaviorSubjects, so late subscribers still receive the latest list and loading state. A load
 * first emits INIT_LOADING. Each list the use case emits replaces the cached one, and completion
 * or error ends with the matching loading state. getLocation reads the cached latest list, so
 * indices shown in the UI must come from that same emission.
 */
package de.torvatec.connected.lib.settings.view_models.destinations;

import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.location.trip.LocationFactory;
import de.torvatec.connected.lib.location.trip.LocationInfo;
import de.torvatec.connected.lib.settings.destinations.DestinationItem;
import de.torvatec.connected.lib.settings.menu.destinations.LearnedDestinationsUseCase;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.subjects.BehaviorSubject;

public class DestinationsViewModelImpl implements DestinationsViewModel {

    private LocationFactory locationFactory;

    private LearnedDestinationsUseCase learnedDestinationsUseCase;

    /**
     * Holds no value until loadDestinations pushes INIT_LOADING during construction.
     */
    private BehaviorSubject<LoadingState> loadingState = BehaviorSubject.create();

    /**
     * getValue() returns null here until the first list has been emitted.
     */
    private BehaviorSubject<List<DestinationItem>> destinations = BehaviorSubject.create();

    public DestinationsViewModelImpl(LearnedDestinationsUseCase learnedDestinationsUseCase, LocationFactory locationFactory) {
        this.learnedDestinationsUseCase = learnedDestinationsUseCase;
        this.locationFactory = locationFactory;
        loadDestinations();
    }

    @Override
    public Observable<List<DestinationItem>> getDestinations() {
        // asObservable hides the subject, so callers can subscribe but cannot push lists.
        return destinations.asObservable();
    }

    @Override
    public LocationInfo getLocation(int listIndex) {
        // Needs a list to have been emitted already; before that getValue() is null and this
        // throws NullPointerException.
        return locationFactory.create(destinations.getValue().get(listIndex).getLocation());
    }

    @Override
    public BehaviorSubject<LoadingState> getLoadingState() {
        return loadingState;
    }

    /**
     * Also runs from the constructor. Calling it again emits INIT_LOADING once more and starts
     * another subscription whose lists feed the same subject.
     */
    public void loadDestinations() {
        loadingState.onNext(LoadingState.INIT_LOADING);
        // The raw Subscriber casts each item in onNext, so the use case's emissions must be
        // List<DestinationItem>.
        learnedDestinationsUseCase.getLearnedDestinations().subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                List<DestinationItem> destinationItems = (List<DestinationItem>) o;
                emitDestinations(destinationItems);
            }

            @Override
            public void onCompleted() {
                loadingState.onNext(LoadingState.LOADING_COMPLETED);
            }

            @Override
            public void onError(Throwable e) {
                // The last emitted list stays in place; only the loading state reports the
                // failure.
                loadingState.onNext(LoadingState.LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE);
            }

            public void emitDestinations(List<DestinationItem> destinationItems) {
                destinations.onNext(destinationItems);
            }
        });
    }

}
