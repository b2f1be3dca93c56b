/*
 * Tests the tag events service as the system would start it after boot, without any backend. Each
 * test sends a boot broadcast, takes the service intent the boot receiver started, and builds the
 * service from it. Tag events are then fired through the SDK instance's callbacks. Results are
 * read from the service's streams and its in-memory tagRepository at once, while the database
 * repository is polled with idleUntil.
 */
package de.torvatec.connected.lib.find_mate.services;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.bury.findmate.FindMate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import de.braletor.connected.AppHost;
import de.torvatec.connected.lib.error.tag.NoTagException;
import de.torvatec.connected.lib.error.tag.TagException;
import de.torvatec.connected.lib.error.tag.TagLookupException;
import de.torvatec.connected.lib.error.tag.TagSyncException;
import de.torvatec.connected.lib.find_mate.model.Tag;
import de.torvatec.connected.lib.find_mate.storage.DbTagRepository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FindMateEventsServiceTest {

    /**
     * Used only as an identifier passed to the SDK and compared as a string.
     */
    private static final String TAG_ID = "F0:00:00:00:00:01";

    private Application app;
    private FindMateEventsService service;
    private FindMate sdk;
    private Intent started;

    /** The phone boots; the app's boot receiver starts the tag events service, as the system would run it. */
    @Before
    public void boot() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Bluetooth LE support is declared before the broadcast, so it already holds when the boot
        // receiver runs.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // A condition that is always true simply drains pending work once, letting the receiver
        // run.
        AppHost.idleUntil(() -> true);
        started = null;
        // Drains the whole started-service queue and keeps the last intent aimed at the events
        // service; other services started at boot are skipped.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            if (FindMateEventsService.class.getName().equals(i.getComponent().getClassName())) {
                started = i;
            }
        }
        assertNotNull("the boot receiver starts the tag events service", started);
        service = Robolectric.buildService(FindMateEventsService.class, started).create().startCommand(0, 1).get();
        // The tests fire SDK events through this instance, obtained for the same application the
        // service was built with.
        sdk = FindMate.getInstance(app);
    }

    /**
     * Loads every stored tag from a new DbTagRepository and reports whether any identifier
     * matches.
     */
    private boolean stored(String tagId) {
        for (Tag t : new DbTagRepository(app).loadTags()) {
            if (t.getIdentifier().equals(tagId)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void tagRegisteredThroughTheSdkIsKeptAndRemovedAgain() throws Exception {
        List<String> registered = new ArrayList<>();
        // On a first registration, the tag id shows up on this stream.
        service.getReconnectedStream().subscribe(registered::add);

        sdk.tagRegistered(TAG_ID);

        // Exactly one emission, so the list prints as the id inside brackets.
        assertEquals("[" + TAG_ID + "]", registered.toString());
        assertTrue(service.tagRepository.hasTag(TAG_ID));
        assertTrue(AppHost.idleUntil(() -> stored(TAG_ID)));

        // Removal through the mate repository updates the in-memory repository at once; the
        // database row is awaited below.
        service.getMateRepository().removeTag(TAG_ID);

        assertFalse(service.tagRepository.hasTag(TAG_ID));
        assertTrue(AppHost.idleUntil(() -> !stored(TAG_ID)));
    }

    @Test
    public void failedPairingAndReconnectionReportTheirErrors() throws Exception {
        List<TagException> errors = new ArrayList<>();
        List<String> reconnected = new ArrayList<>();
        service.getEventStream().subscribe(errors::add);
        // On this stream the tag id appears when an already known tag registers again.
        service.getDeregisteredStream().subscribe(reconnected::add);

        // a new tag that fails to pair is not kept
        sdk.tagRegistrationFailed(TAG_ID);
        // The first error, a failed pairing of an unknown tag, is a lookup error.
        assertTrue(errors.get(0) instanceof TagLookupException);
        assertFalse(service.tagRepository.hasTag(TAG_ID));

        // a known tag pairing again is a reconnection, its failure a sync error
        sdk.tagRegistered(TAG_ID);
        // The first call adds the tag and the second is a reconnection, so exactly one id reaches
        // the list.
        sdk.tagRegistered(TAG_ID);
        assertEquals("[" + TAG_ID + "]", reconnected.toString());
        sdk.tagRegistrationFailed(TAG_ID);
        assertTrue(errors.get(1) instanceof TagSyncException);
        // The second error is a sync error, and the known tag stays kept after its failed
        // re-pairing.
        assertTrue(service.tagRepository.hasTag(TAG_ID));
    }

    @Test
    public void stoppingTheServiceDuringATagScanEndsTheScanWithoutATag() {
        List<TagException> errors = new ArrayList<>();
        service.getEventStream().subscribe(errors::add);
        service.getMateRepository().startDiscovery();

        // onDestroy is called directly while discovery runs; the scan must end with a
        // NoTagException on the event stream.
        service.onDestroy();

        assertTrue(errors.get(0) instanceof NoTagException);
    }

    @Test
    public void aTagRegisteredAfterTheServiceIsRecreatedIsANewRegistration() {
        service.onDestroy();
        // The new instance is built from the same boot intent. The tag then counts as a first
        // registration: it appears on the reconnected stream and nothing appears on the
        // deregistered stream.
        FindMateEventsService recreated = Robolectric.buildService(FindMateEventsService.class, started).create().startCommand(0, 1).get();
        List<String> registered = new ArrayList<>();
        List<String> reconnected = new ArrayList<>();
        recreated.getReconnectedStream().subscribe(registered::add);
        recreated.getDeregisteredStream().subscribe(reconnected::add);

        sdk.tagRegistered(TAG_ID);

        assertEquals("[" + TAG_ID + "]", registered.toString());
        assertEquals("[]", reconnected.toString());
    }
}
