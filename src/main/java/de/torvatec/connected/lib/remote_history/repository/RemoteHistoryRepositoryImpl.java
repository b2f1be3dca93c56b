/*
 * Fetches the execution list for the vehicle that was current at construction and passes the
 * result to subscribers. loadHistory runs the provider call on the I/O scheduler and delivers it
 * on the computation scheduler. On success it stores the list in entries and then pushes it
 * through the history relay; on failure it pushes a bare signal through the error relay instead.
 * Selection is a separate relay that simply forwards what selectEntry receives.
 */
package de.torvatec.connected.lib.remote_history.repository;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;
import com.torvatec.remote.remoteCommunication.b.c.c.ServiceExecutionEvent;

import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.services.ExecutionListProvider;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class RemoteHistoryRepositoryImpl implements RemoteHistoryRepository {

    private final Vehicle vehicle;
    private final ExecutionListProvider vehicleServices;
    private final SchedulerProvider schedulers;
    /**
     * A BehaviorRelay replays the latest selection to each new subscriber.
     */
    private BehaviorRelay<ServiceExecutionEvent> selectedEntrySubject = BehaviorRelay.create();
    /**
     * Also a BehaviorRelay, so a subscriber that attaches after a load at once receives the last
     * published list.
     */
    private BehaviorRelay<List<ServiceExecutionEvent>> historySubject = BehaviorRelay.create();
    /**
     * A PublishRelay emits only to current subscribers, so a failure with nobody listening is
     * dropped.
     */
    private PublishRelay<Void> loadErrorSubject = PublishRelay.create();
    /**
     * volatile because publishHistory writes it on the computation scheduler while getItem and
     * getItemCount read it from their callers' threads; it starts empty so both work before the
     * first load.
     */
    private volatile List<ServiceExecutionEvent> entries = new ArrayList<>();

    public RemoteHistoryRepositoryImpl(ExecutionListProvider vehicleServices,
            VehicleRepository vehicleRepository,
            SchedulerProvider schedulers) {
        // Read once here; every later load uses this vehicle's VIN.
        this.vehicle = vehicleRepository.getCurrentVehicle();
        this.vehicleServices = vehicleServices;
        this.schedulers = schedulers;
    }

    @Override
    public void init() {
        // The first load passes false for the cache flag.
        loadHistory(false);
    }

    @Override
    public void deinit() {
    }

    @Override
    public void loadHistory(boolean useCache) {

        vehicleServices.getExecutionList(useCache, vehicle.getVin())
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.computationScheduler())
                .subscribe(new Action1<List<ServiceExecutionEvent>>() {
                    @Override
                    public void call(List<ServiceExecutionEvent> historyEntries) {
                        publishHistory(historyEntries);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        // The relay is typed Void, so null is the only value it can carry; the
                        // Throwable itself is not passed on.
                        loadErrorSubject.call(null);
                    }
                });

    }

    private void publishHistory(List<ServiceExecutionEvent> historyEntries) {
        // entries is replaced before the relay fires, so a subscriber that calls getItem or
        // getItemCount while handling this emission sees the new list.
        this.entries = historyEntries;
        historySubject.call(historyEntries);
    }

    @Override
    public Observable<List<ServiceExecutionEvent>> observeHistory() {
        return historySubject;
    }

    @Override
    public ServiceExecutionEvent getItem(int position) {
        // Indexes into the latest published list; with the initial empty list, no position is
        // valid.
        return entries.get(position);
    }

    @Override
    public void selectEntry(ServiceExecutionEvent selectedEntry) {
        selectedEntrySubject.call(selectedEntry);
    }

    @Override
    public Observable<Void> observeLoadError() {
        return loadErrorSubject;
    }

    @Override
    public Observable<ServiceExecutionEvent> observeSelectedEntry() {
        // asObservable hides the relay, so callers can only subscribe; new selections must go
        // through selectEntry.
        return selectedEntrySubject.asObservable();
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }
}
