/*
 * Opens the backdoor screen for a signed-in user, checks which parts of it are visible, and
 * follows the image tester button to BenderVehicleImageActivity. There it subscribes to the
 * presenter's image stream, types the helper's VIN, presses get image, and reads the first bytes
 * of the returned file to check that it is a PNG.
 */
package de.torvatec.connected.lib.bender.views;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.util.concurrent.atomic.AtomicReference;

import de.braletor.connected.AppHost;
import de.braletor.connected.WithBackend;
import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.cararea.VehicleStatusAndDoorLockTestAccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The backdoor screens: from the backdoor screen to the image tester, where the image of the typed VIN is loaded from the backend. */
@RunWith(RobolectricTestRunner.class)
public class BenderActivityTest extends WithBackend {

    @Test
    public void vehicleImageOfATypedVinIsLoaded() throws Exception {
        // Signs in through the car-area test helper, whose VIN is typed on the image screen below.
        VehicleStatusAndDoorLockTestAccess.signedInHome(backend);
        final BenderActivity bender = Robolectric.buildActivity(BenderActivity.class,
                BenderActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // An empty collection prints as two brackets, so a longer toString means at least one text
        // is on screen. The text also serves as the failure message.
        assertTrue(AppHost.visibleTexts(bender.getWindow().getDecorView()).toString(),
                AppHost.visibleTexts(bender.getWindow().getDecorView()).toString().length() > 2);
        // the share item is a button on the screen's action bar
        android.view.View share = bender.findViewById(AppResources.IdRes.bender_share_menu_item);
        assertTrue(share != null && share.isShown());
        // leak canary is not part of the app, so its section stays hidden
        assertFalse(bender.findViewById(AppResources.IdRes.bender_leak_canary_switch).isShown());
        // The click handler is called directly instead of through a view click.
        bender.onVehicleImageTesterButtonClicked();
        Intent next = shadowOf(bender).getNextStartedActivity();
        assertEquals(BenderVehicleImageActivity.class.getName(), next.getComponent().getClassName());

        final BenderVehicleImageActivity images = Robolectric.buildActivity(BenderVehicleImageActivity.class, next).setup().get();
        final AtomicReference<File> image = new AtomicReference<>();
        // Subscribed before the button click, so the file emitted once the image is loaded is
        // captured.
        images.presenter.getImage().subscribe(image::set);
        ((EditText) images.findViewById(AppResources.IdRes.vin_edit_text)).setText(VehicleStatusAndDoorLockTestAccess.VIN);
        images.findViewById(AppResources.IdRes.get_image_button).performClick();
        assertTrue(AppHost.idleUntil(() -> image.get() != null));
        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(image.get())) {
            // read may return fewer bytes than asked for, so requiring 4 makes sure head is
            // completely filled.
            assertEquals(4, in.read(head));
        }
        // A PNG file begins with one non-ASCII byte followed by the letters PNG, so bytes 1 to 3
        // are compared.
        assertEquals("PNG", new String(head, 1, 3, "US-ASCII"));
    }
}
