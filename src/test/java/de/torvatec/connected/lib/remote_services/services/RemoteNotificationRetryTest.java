package de.torvatec.connected.lib.remote_services.services;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.torvatec.remote.remoteCommunication.b.c.c.EventStatus;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import de.braletor.connected.AppHost;
import de.braletor.connected.SignIn;
import de.braletor.connected.WithBackend;
import de.braletor.connected.cn.R;
import de.torvatec.connected.lib.cararea.VehicleStatusAndDoorLockTestAccess;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;
import de.torvatec.connected.lib.remote_services.model.RemoteServiceRequest;
import de.torvatec.connected.lib.remote_services.model.RemoteServiceType;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The retry action of a remote command's notification, started as Android starts the service: it sends
 * the command again, and a retry that cannot load the vehicle status says so in a toast.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteNotificationRetryTest extends WithBackend {

    /** Starts the notification's retry service for a request of the given type. */
    private static void retry(RemoteServiceType type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemoteNotificationActionIntentService.class)
                .setAction(RemoteNotificationActionIntentService.RemoteNotificationAction.RETRY.name())
                .putExtra("REMOTE_NOTIFICATION", new RemoteServiceRequest(type, EventStatus.NOT_EXECUTED));
        Robolectric.buildService(RemoteNotificationActionIntentService.class, intent).create().startCommand(0, 1);
    }

    private static String texts(NavigationDrawerActivity home) {
        return AppHost.visibleTexts(home.getWindow().getDecorView()).toString();
    }

    /** Retrying the horn sends it to the car again: the history lists it as executed. */
    @Test
    public void retryingTheHornSendsItAgain() throws Exception {
        backend.state().setPendingPolls(0);
        final NavigationDrawerActivity home = VehicleStatusAndDoorLockTestAccess.signedInHome(backend);

        retry(RemoteServiceType.HORN_BLOW);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue("not executed", AppHost.idleUntil(() -> shadowOf(notifications).getAllNotifications().stream()
                .anyMatch(n -> "Generic executed".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT))))));

        ((ViewPager) home.findViewById(R.id.view_pager)).setCurrentItem(2);
        assertTrue("history " + texts(home), AppHost.idleUntil(() -> texts(home).matches("(?s).*Horn, [^\\n]*\\nExecuted.*")));
    }

    /** A retry a minute after the login, with the backend out of reach, cannot load the status: it shows the not-executed toast. */
    @Test
    public void retryWithoutTheVehicleStatusShowsTheNotExecutedToast() throws Exception {
        SignIn.createAccount(backend, SignIn.LOGIN_ID, SignIn.PASSWORD);
        backend.state().registerVehicle(VehicleStatusAndDoorLockTestAccess.VIN, SignIn.LOGIN_ID);
        Activity login = SignIn.openLogin().get();
        SignIn.typeAndLogin(login, SignIn.PHONE, SignIn.PASSWORD);
        assertTrue(AppHost.nextScreen(login) != null);
        backend.stop();
        // the status the login loaded is kept for a minute
        Thread.sleep(TimeUnit.MINUTES.toMillis(1));

        retry(RemoteServiceType.LIGHT_FLASH);

        assertTrue(AppHost.idleUntil(() -> "Generic not executed".equals(ShadowToast.getTextOfLatestToast())));
    }
}
