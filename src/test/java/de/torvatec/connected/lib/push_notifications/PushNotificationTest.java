/*
 * Feeds a data-only message straight into the messaging service's onMessageReceived, without the
 * Firebase transport, and reads the posted notification back through Robolectric's
 * NotificationManager shadow. The title must come from a string resource, the text from the
 * message field, and the content intent must open StartupActivity. No backend or sign-in is
 * involved.
 */
package de.torvatec.connected.lib.push_notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.push_notifications.services.FirebaseCloudMessagingListenerService;
import de.torvatec.connected.lib.startup.views.StartupActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    @Test
    public void dataMessageBecomesNotificationOpeningTheApp() {
        Context app = RuntimeEnvironment.getApplication();
        FirebaseCloudMessagingListenerService service =
                Robolectric.buildService(FirebaseCloudMessagingListenerService.class).create().get();
        Bundle data = new Bundle();
        data.putString("from", "/topics/global");
        // The "message" value must reach the notification text unchanged.
        data.putString("message", "Leave now to arrive at 9:00");

        service.onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Looks up the notification by id 0, so the service must post it under that id.
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals(app.getString(R.string.time_to_leave_notification_title), shadowOf(notification).getContentTitle().toString());
        assertEquals("Leave now to arrive at 9:00", shadowOf(notification).getContentText().toString());
        // The shadow of the PendingIntent returns the Intent it wraps, so the target component can
        // be checked.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(StartupActivity.class.getName(), opens.getComponent().getClassName());
    }
}
