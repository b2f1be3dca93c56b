package de.torvatec.connected.lib.vehicle.services;

import android.support.annotation.NonNull;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.torvatec.remote.remoteCommunication.b.c.c.ServiceExecutionEvent;
import com.torvatec.remote.remoteCommunication.b.c.c.ServiceExecutionHistory;

import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.remote.RemoteService;
import de.torvatec.connected.lib.remote_history.store.HistoryStore;
import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;

/**
 * Serves execution history per VIN from HistoryStore, merged with the remote history and limited
 * to maxItems.
 */
public class RemoteExecutionListService implements ExecutionListProvider {

    /* Static members */

    private static Logger LOG = LoggerFactory.getLogger("app");

    /* Members */

    private final int maxItems;

    private RemoteService remoteService;

    private SchedulerProvider schedulers;

    private HistoryStore storage;

    /**
     * Holds the observable of the request in progress per VIN so later callers for that VIN get the
     * same instance. The Action0 passed to doOnTerminate removes it.
     */
    private Map<String, Observable<List<ServiceExecutionEvent>>> cachedList = new ConcurrentHashMap<>();

    /**
     * Creates new {@link RemoteExecutionListService} instance.
     *
     * @param storage service events cache
     * @param remoteService remote data access
     * @param schedulers schedulers
     * @param maxItems maximum number of entries
     */
    public RemoteExecutionListService(HistoryStore storage,
                RemoteService remoteService, SchedulerProvider schedulers,
                int maxItems) {
        this.remoteService = remoteService;
        this.schedulers = schedulers;
        this.storage = storage;
        this.maxItems = maxItems;
    }

    /**
     * Emits the stored entries unless reload is set, then the entries synced with the remote history.
     */
    @Override
    @NonNull
    public Observable<List<ServiceExecutionEvent>> getExecutionList(final boolean reload, @NonNull final String vin) {

        // While an earlier observable is held for this vin, it is returned unchanged, even if this
        // call's reload differs.
        if (cachedList.get(vin) != null) {
            return cachedList.get(vin);
        }

        Observable<List<ServiceExecutionEvent>> observable = Observable.create(new Observable.OnSubscribe<List<ServiceExecutionEvent>>() {
            @Override
            public void call(final Subscriber<? super List<ServiceExecutionEvent>> subscriber) {
                // unless reloading, emit the stored entries first
                if (!reload) {
                    // Stored entries are emitted without the limit. Only the synced list is cut to
                    // maxItems.
                    final List<ServiceExecutionEvent> entries = storage.getEntries(vin);
                    sortByDate(entries);
                    subscriber.onNext(entries);
                }

                // then sync with remote data
                remoteService.getServiceExecutionHistory(vin, null, maxItems, null)
                        .subscribeOn(schedulers.ioScheduler())
                        .subscribe(new Subscriber<ServiceExecutionHistory>() {
                            @Override
                            public void onNext(ServiceExecutionHistory serviceExecutionHistory) {
                                LOG.debug("UPDATE: Remote execution list");
                                LOG.debug(org.apache.commons.lang3.builder.ToStringBuilder.reflectionToString(serviceExecutionHistory));

                                // merge remote data with local data
                                List<ServiceExecutionEvent> entries = storage.syncAndGetEntries(serviceExecutionHistory, vin);
                                sortByDate(entries);
                                // Sorting must happen first so that the cut keeps the newest
                                // maxItems entries and removes the oldest from storage.
                                final List<ServiceExecutionEvent> limitedList = limitList(vin, entries);
                                subscriber.onNext(limitedList);
                            }

                            @Override
                            public void onCompleted() {
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(Throwable e) {
                                subscriber.onError(e);
                            }
                        });
            }
        }).doOnTerminate(new Action0() {
            @Override
            public void call() {
                // Removing this vin's entry lets the next call build a fresh request instead of
                // reusing a finished one.
                cachedList.remove(vin);
            }
        }).replay().refCount();

        cachedList.put(vin, observable);

        return observable;
    }

    /**
     * Hides the service execution history of the target vehicle.
     *
     * @param vin
     *            target vehicle id
     * @return void observable
     */
    @NonNull
    public Observable<Void> hideServiceExecutionHistory(@NonNull String vin) {
        return remoteService.hideServiceExecutionHistory(vin);
    }

    /* Helper methods */

    /**
     * If the list exceeds the limit, the non-included entries are removed from the history storage.
     *
     * @param localEntries list of service events
     */
    private List<ServiceExecutionEvent> limitList(String vin, List<ServiceExecutionEvent> localEntries) {
        // Example: with maxItems 50 and 60 entries, entries 50 to 59 are removed from storage and
        // entries 0 to 49 are returned. Both are subList views of localEntries.
        if (localEntries.size() > maxItems) {
            final List<ServiceExecutionEvent> missingEntries = localEntries.subList(maxItems, localEntries.size());
            storage.removeMissingEntries(vin, missingEntries);
            return localEntries.subList(0, maxItems);
        }
        return localEntries;
    }

    /**
     * Sorts list by the descending event initiated dates.
     *
     * @param localEntries list of service events
     */
    public static void sortByDate(List<ServiceExecutionEvent> localEntries) {
        // Sorts in place and in descending order. Because compare swaps lhs and rhs, an event
        // initiated later sorts before an earlier one.
        Collections.sort(localEntries, new Comparator() {
            @Override
            public int compare(Object lhs, Object rhs) {
                ServiceExecutionEvent event1 = (ServiceExecutionEvent) rhs;
                ServiceExecutionEvent event2 = (ServiceExecutionEvent) lhs;
                return event1.getInitiatedAt().compareTo(event2.getInitiatedAt());
            }
        });
    }

}
