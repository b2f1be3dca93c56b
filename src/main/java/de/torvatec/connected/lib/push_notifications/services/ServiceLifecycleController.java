/*
 * Starts a service when the login status reports ready and stops it when the user logs out. Both
 * subscriptions are made once, in the constructor. Both actions target
 * BmwInstanceIdListenerService through a fresh explicit intent.
 */
package de.torvatec.connected.lib.push_notifications.services;

import android.content.Context;
import android.content.Intent;

import de.torvatec.connected.lib.common.e.LoginStatus;

import rx.functions.Action1;

public class ServiceLifecycleController implements ServiceLifecycle {

    private Context context;
    private LoginStatus serviceStateEvents;

    /**
     * The subscriptions begin as soon as the object is built. The Subscription objects they return
     * are not kept here.
     */
    public ServiceLifecycleController(Context context, LoginStatus serviceStateEvents) {
        this.context = context;
        this.serviceStateEvents = serviceStateEvents;
        observeStartEvents();
        observeStopEvents();
    }

    private void observeStartEvents() {
        serviceStateEvents.whenReady().subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                context.startService(createServiceIntent());
            }
        });
    }

    private void observeStopEvents() {
        serviceStateEvents.onLoggedOut().subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                context.stopService(createServiceIntent());
            }
        });
    }

    /**
     * Start and stop use equal explicit intents, so the stop reaches the same service that the
     * start launched.
     */
    private Intent createServiceIntent() {
        return new Intent(context, BmwInstanceIdListenerService.class);
    }

}
