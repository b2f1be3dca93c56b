/*
 * Unit tests, with no backend, of two execution helpers. ConditionFactoryImpl builds a condition
 * that takes a service status and a poll count and says whether polling should stop.
 * ValueStoreImpl stores values per vehicle identifier and key. The tests check end states, the
 * rounding of a sub-second timeout, and that removing one vehicle's entry leaves the other's.
 */
package de.torvatec.connected.lib.remote_services.execution;

import com.torvatec.remote.remoteCommunication.b.c.c.EventStatus;
import com.torvatec.remote.remoteCommunication.b.c.c.RemoteServiceType;
import com.torvatec.remote.remoteCommunication.b.c.c.ServiceEventStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import rx.functions.Func2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules the remote services rest on: when polling an execution ends, and whose running service an ending one releases. */
@RunWith(RobolectricTestRunner.class)
public class RemoteServicePollingTest {

    /**
     * Builds the status by parsing JSON with Gson, so only its status field is set; enum names
     * need no escaping in the concatenated string.
     */
    private static ServiceEventStatus status(String status) {
        return new com.google.gson.Gson().fromJson("{\"status\":\"" + status + "\"}", ServiceEventStatus.class);
    }

    @Test
    public void pollingEndsOnAnEndStateOrAfterTheTimeout() throws Exception {
        Func2<ServiceEventStatus, Integer, Boolean> condition = new ConditionFactoryImpl(5)
                .createTimeoutCondition(300, TimeUnit.SECONDS, EventStatus.EXECUTED, EventStatus.NOT_EXECUTED);
        // A status that is not one of the end states keeps polling going while the 300 s timeout
        // has not passed.
        assertFalse(condition.call(status("PENDING"), 1));
        assertFalse(condition.call(status("DELIVERED"), 2));
        // Either end state stops polling, whatever the poll count.
        assertTrue(condition.call(status("EXECUTED"), 3));
        assertTrue(condition.call(status("NOT_EXECUTED"), 3));

        // a timeout below one second counts as one second
        Func2<ServiceEventStatus, Integer, Boolean> short_ = new ConditionFactoryImpl(5)
                .createTimeoutCondition(10, TimeUnit.MILLISECONDS, EventStatus.EXECUTED);
        // After 50 ms the 10 ms timeout has passed, yet the next call still returns false, showing
        // the timeout was raised to one second.
        Thread.sleep(50);
        assertFalse(short_.call(status("PENDING"), 1));
        // About 1050 ms have now passed, past one second, so even PENDING ends polling.
        Thread.sleep(1000);
        assertTrue(short_.call(status("PENDING"), 2));
    }

    @Test
    public void aServiceEndingForOneCarLeavesTheOtherCarsServiceRunning() {
        // two cars of the account lock their doors at once; the first car's lock ends
        ValueStoreImpl store = new ValueStoreImpl();
        store.putValue("TST12345678901235", RemoteServiceType.DOOR_LOCK, "remote_service");
        store.putValue("TST42345678901235", RemoteServiceType.DOOR_LOCK, "remote_service");
        // Both vehicles share the same key; removal returns true and must touch only the first
        // vehicle's entry.
        assertTrue(store.removeValue("TST12345678901235", "remote_service"));
        assertNull(store.findValue("TST12345678901235", "remote_service"));
        assertEquals(RemoteServiceType.DOOR_LOCK, store.findValue("TST42345678901235", "remote_service"));
    }
}
