/*
 * Checks that a RemoteExecutionListService asked for a second vehicle's execution list, while its
 * request for the first vehicle is still pending, hands the second vehicle only its own stored
 * entries. The history store is seeded with one event for the first vehicle. The remote service is
 * a dynamic proxy that returns Observable.never() for every call, so no remote answer ever arrives
 * and only stored entries can reach a subscriber.
 */
package de.torvatec.connected.lib;

import com.google.gson.Gson;
import com.torvatec.remote.remoteCommunication.b.c.c.ServiceExecutionEvent;
import com.torvatec.remote.remoteCommunication.b.c.c.ServiceExecutionHistory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import de.torvatec.connected.lib.vehicle.services.RemoteExecutionListService;
import de.torvatec.connected.lib.providers.AppServicesModule;
import de.torvatec.connected.lib.providers.UserSessionFactory;
import de.torvatec.connected.lib.remote.RemoteService;
import de.torvatec.connected.lib.remote_history.store.HistoryStore;
import rx.Observable;
import rx.functions.Action1;

import static org.junit.Assert.assertEquals;

/** The execution history of a vehicle, from the app's history store and the remote history. */
@RunWith(RobolectricTestRunner.class)
public class RemoteHistoryTest {

    @Test
    public void aSecondVehicleGetsItsOwnHistoryWhileTheFirstOneIsStillLoading() {
        ConnectedApplication app = ConnectedApplication.getInstance();
        HistoryStore history = new AppServicesModule().createRemoteHistoryManager(app.eventsProvider);
        // Puts one parsed event into the store for the first vehicle, so there are stored entries
        // that could wrongly be handed to the second.
        history.syncAndGetEntries(new Gson().fromJson(
                "{\"serviceExecutionHistory\":[{\"eventId\":\"e1\",\"serviceType\":\"DOOR_LOCK\",\"status\":\"EXECUTED\",\"initiatedAt\":\"2026-01-01T10:00:00\"}]}",
                ServiceExecutionHistory.class), "TST000000000001");
        // the remote history does not answer yet
        RemoteService remote = (RemoteService) Proxy.newProxyInstance(RemoteService.class.getClassLoader(),
                new Class<?>[]{RemoteService.class}, (proxy, method, args) -> Observable.never());
        RemoteExecutionListService service = new RemoteExecutionListService(history, remote, UserSessionFactory.create().get(), 50);

        // Subscribing with no action starts the first request; since the remote never emits, it
        // stays in flight while the second request runs.
        service.getExecutionList(false, "TST000000000001").subscribe();
        final List<List<ServiceExecutionEvent>> second = new ArrayList<>();
        // Each delivered list is added here, so the size of second counts deliveries; the check
        // right after subscribing needs the stored list to arrive synchronously.
        service.getExecutionList(false, "TST000000000002").subscribe(new Action1<List<ServiceExecutionEvent>>() {
            @Override
            public void call(List<ServiceExecutionEvent> entries) {
                second.add(entries);
            }
        });

        // the second vehicle has no stored entries; the first vehicle's are not handed to it
        assertEquals(1, second.size());
        // An empty list means the first vehicle's single stored event was not included.
        assertEquals(0, second.get(0).size());
    }
}
