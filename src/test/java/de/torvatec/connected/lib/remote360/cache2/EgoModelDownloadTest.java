/*
 * Checks that a failed ego model download is retried at the next login. The backend serves a model
 * listing whose zip entry holds invalid base64, so the first download fails. The downloader is
 * taken from the app's dependency component by reflection, and its tracking observable
 * disappearing marks the attempt as finished. A valid zip is then served at the same version, and
 * a fresh login must make the model file available.
 */
package de.torvatec.connected.lib.remote360.cache2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.Base64;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import de.braletor.connected.AppHost;
import de.braletor.connected.SignIn;
import de.braletor.connected.WithBackend;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.error.throwable.ThrowableFailure;
import de.torvatec.connected.lib.cararea.VehicleStatusAndDoorLockTestAccess;
import de.torvatec.connected.lib.login.views.LoginActivity;

import javax.inject.Provider;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Ego models: at login the app downloads the 3D model of each Remote 360 car whose version on the
 * server is newer than the one it has; a model whose download failed is fetched at the next login.
 */
@RunWith(RobolectricTestRunner.class)
public class EgoModelDownloadTest extends WithBackend {

    @Test
    public void aModelWhoseDownloadFailedIsFetchedAtTheNextLogin() throws Exception {
        // substring(3, 7) takes the four characters at indices 3 to 6 of the VIN.
        final String bodyType = VehicleStatusAndDoorLockTestAccess.VIN.substring(3, 7);
        // the server fails on the model package (500)
        AppHost.putData("egoModels", "[{\"name\":\"" + bodyType + "\",\"version\":1},"
                + "{\"name\":\"" + bodyType + ".zip\",\"version\":1,\"base64\":\"not base64\"}]");
        VehicleStatusAndDoorLockTestAccess.signedInHome(backend);
        final EgoModelDownloader downloader = downloader();
        // findObservable returns null once no download is in flight under this key, so the failure
        // is checked only after the attempt has ended.
        assertTrue(AppHost.idleUntil(() -> downloader.findObservable("egoModelTrackingKey", "ego_model") == null));
        assertFalse(hasModel(downloader, bodyType));

        // the server serves the package again, at the same version
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        // Closing the stream writes the zip's central directory. Without it, toByteArray would
        // return an incomplete archive.
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry(bodyType + "/carModel/model.obj"));
            out.write("o car".getBytes("UTF-8"));
        }
        // The version stays at 1, so the new fetch has to come from the failed state and not from
        // a newer version.
        AppHost.putData("egoModels", "[{\"name\":\"" + bodyType + "\",\"version\":1},{\"name\":\"" + bodyType
                + ".zip\",\"version\":1,\"base64\":\"" + Base64.getEncoder().encodeToString(zip.toByteArray()) + "\"}]");
        LoginActivity login = SignIn.openLogin().get();
        SignIn.typeAndLogin(login, SignIn.PHONE, SignIn.PASSWORD);
        assertTrue(AppHost.idleUntil(() -> hasModel(downloader, bodyType)));
    }

    private static boolean hasModel(EgoModelDownloader downloader, String bodyType) {
        try {
            // getEgoModelFile throws ThrowableFailure when the model is missing. That counts as
            // absent, so idleUntil can keep polling.
            return downloader.getEgoModelFile(bodyType) != null;
        } catch (ThrowableFailure e) {
            return false;
        }
    }

    private static EgoModelDownloader downloader() throws Exception {
        Object component = ConnectedApplication.getInstance().getAppComponent();
        // Reads the field "egoModelManager" of the component's runtime class. If it is renamed,
        // the test fails with NoSuchFieldException.
        Field field = component.getClass().getDeclaredField("egoModelManager");
        field.setAccessible(true);
        // The field holds a Provider, and get() returns the downloader the app uses.
        return (EgoModelDownloader) ((Provider<?>) field.get(component)).get();
    }
}
