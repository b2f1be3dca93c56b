/*
 * Builds the push-notification service lifecycle object from a context and the login status,
 * returning a new ServiceLifecycleController on each call.
 */
package de.torvatec.connected.lib.providers;

import android.content.Context;

import de.torvatec.connected.lib.common.e.LoginStatus;
import de.torvatec.connected.lib.push_notifications.services.ServiceLifecycle;
import de.torvatec.connected.lib.push_notifications.services.ServiceLifecycleController;

public class PushNotificationModule {
    public ServiceLifecycle providePushService(Context context, LoginStatus loginStatus) {
        return new ServiceLifecycleController(context, loginStatus);
    }
}
