package de.torvatec.connected.lib.remote360.view;

import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import de.braletor.connected.AppHost;
import de.braletor.connected.WithBackend;
import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.cararea.VehicleStatusAndDoorLockTestAccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Remote 360 without its 3D view: the app offers the 3D screen only where OpenGL ES with external textures
 * is available (not on this host), so the screens it opens from there are started by their own intents.
 * Pictures are requested on the transmission screen, followed to their end, downloaded and decrypted;
 * the gallery lists the execution, its details list the camera pictures and one opens alone.
 */
@RunWith(RobolectricTestRunner.class)
public class Remote360Test extends WithBackend {

    private static final String VIN = VehicleStatusAndDoorLockTestAccess.VIN;

    @Before
    public void start() throws Exception {
        backend.state().setPendingPolls(0);
    }

    static String texts(android.app.Activity a) {
        return AppHost.visibleTexts(a.getWindow().getDecorView()).toString();
    }

    static Remote360TransmissionActivity openTransmission() {
        return Robolectric.buildActivity(Remote360TransmissionActivity.class,
                Remote360TransmissionActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    @Test
    public void picturesAreRequestedTransmittedAndShown() throws Exception {
        VehicleStatusAndDoorLockTestAccess.signedInHome(backend);
        final Remote360TransmissionActivity transmission = openTransmission();
        assertTrue(texts(transmission), AppHost.idleUntil(transmission.tryAgainButton::isShown));
        transmission.tryAgainButton.performClick();
        // the last hop, from the server back to the phone, done; the screen closes two seconds later
        final View phoneBadge = transmission.findViewById(AppResources.IdRes.remote_360_transmission_history_phone_badge);
        assertTrue(AppHost.idleUntil(phoneBadge::isShown));
        assertFalse(transmission.errorMessageLayout.isShown());
        assertFalse(transmission.warningSign.isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(transmission.isFinishing());

        // the four camera clips, decrypted with the package key of the request
        File[] executions = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Remote360_Executions/" + VIN).listFiles();
        assertEquals(1, executions.length);
        File[] clips = executions[0].listFiles((dir, name) -> name.endsWith(".decrypted.mp4"));
        assertEquals(4, clips.length);
        for (File clip : clips) {
            String plain = new String(Files.readAllBytes(clip.toPath()), StandardCharsets.ISO_8859_1);
            assertTrue(plain, plain.startsWith("ftypisom", 4) && plain.contains(VIN));
            // the device's video decoder (not run by this host) yields the clip's first frame
            ShadowMediaMetadataRetriever.addFrame(clip.getCanonicalPath(), 0, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        }

        final Remote360GalleryActivity gallery = Robolectric.buildActivity(Remote360GalleryActivity.class,
                Remote360GalleryActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        assertEquals(1, gallery.galleryListActiveView.getAdapter().getItemCount());
        gallery.viewDetailsLayout.performClick();
        Intent next = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Long.parseLong(executions[0].getName()), next.getLongExtra("remote360ExecutionInformationTimestampKey", 0));

        final Remote360DetailsActivity details = Robolectric.buildActivity(Remote360DetailsActivity.class, next).setup().get();
        final RecyclerView pictures = details.detailsRecyclerView;
        // one picture per camera, labelled with its direction
        assertTrue(AppHost.idleUntil(() -> pictures.getAdapter().getItemCount() == 4 && pictures.getChildCount() > 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(texts(details), texts(details).contains("Details direction front") && texts(details).contains("Details direction left"));
        pictures.getChildAt(0).findViewById(AppResources.IdRes.remote_360_datails_card_view).performClick();
        next = shadowOf(details).getNextStartedActivity();
        String picture = next.getStringExtra("remote360ExecutionInformationPathKey");
        assertTrue(picture, new File(picture).isFile() && picture.startsWith(executions[0].getPath()));

        final Remote360SinglePictureActivity single = Robolectric.buildActivity(Remote360SinglePictureActivity.class, next).setup().get();
        assertEquals(ActionBar.DISPLAY_HOME_AS_UP, single.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        WebView web = single.webView;
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<img src=\"file:////" + picture + "\">"));
    }

    @Test
    public void aCarWhoseDriverKeepsRemote360OffersTheRefresh() throws Exception {
        VehicleStatusAndDoorLockTestAccess.signedInHome(backend);
        final Remote360Activity view = Robolectric.buildActivity(Remote360Activity.class,
                Remote360Activity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        assertTrue(view.refresh3DViewButton.isShown());
        assertFalse(view.driverDisabledLayout.isShown());
    }

    @Test
    public void withoutThePublicKeyOfTheCarNoPicturesAreRequested() throws Exception {
        VehicleStatusAndDoorLockTestAccess.signedInHome(backend, "{\"publicKey\":\"\"}");
        final Remote360TransmissionActivity transmission = openTransmission();
        assertTrue(texts(transmission), AppHost.idleUntil(() -> texts(transmission).contains("Public key error")));
        transmission.tryAgainButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // refused on the phone: no request started, the error stays and the button goes
        assertTrue(texts(transmission), texts(transmission).contains("Public key error"));
        assertFalse(transmission.tryAgainButton.isShown());
        assertFalse(new File(RuntimeEnvironment.getApplication().getFilesDir(), "Remote360_Executions/" + VIN).exists());
    }

    /** Leaving the 3D screen while its pictures are still being taken and coming back follows the same request to its end. */
    @Test
    public void picturesStillComingWhenTheScreenIsLeftAndResumedAreRequestedOnce() throws Exception {
        VehicleStatusAndDoorLockTestAccess.signedInHome(backend);
        final Remote360Activity view = Robolectric.buildActivity(Remote360Activity.class,
                Remote360Activity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        final long opened = System.currentTimeMillis();
        AppHost.idleUntil(() -> System.currentTimeMillis() - opened > 1000);
        // what the refresh button does once the 3D view is shown (no OpenGL here)
        view.presenter.refresh();
        assertTrue(texts(view), AppHost.idleUntil(() -> texts(view).contains("Loading")));
        final long sent = System.currentTimeMillis();
        AppHost.idleUntil(() -> System.currentTimeMillis() - sent > 2000);

        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(view);
        instrumentation.callActivityOnStop(view);
        shadowOf(Looper.getMainLooper()).idle();
        instrumentation.callActivityOnRestart(view);
        instrumentation.callActivityOnStart(view);
        instrumentation.callActivityOnResume(view);

        assertTrue(texts(view), AppHost.idleUntil(() -> !texts(view).contains("Loading")));
        assertFalse(texts(view), texts(view).contains("error"));
        File[] executions = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Remote360_Executions/" + VIN)
                .listFiles(dir -> dir.list((d, name) -> name.endsWith(".decrypted.mp4")).length == 4);
        assertEquals(1, executions.length);
    }
}
