/*
 * Removes the car connection notification and stops the service once the car-detached broadcast
 * arrives. The receiver is registered on the first start command and unregistered in onDestroy,
 * and mIsRegistered guards both steps so that repeated starts register it only once.
 */
package com.sysalio.connected.core.services.accessory;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.sysalio.connected.internal.util.Logger;

/**
 * Runs while a car is attached: it listens for the detach broadcast and then removes the car
 * connection notification (id 65521) and stops itself.
 */
public class NotificationService extends Service {

    /** Id of the car connection notification. */
    public static final int NOTIFICATION_ID = 65521;

    private static final Logger sLogger = Logger.getLogger("connected.core.accessory.notification");

    private final BroadcastReceiver mDetachedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            sLogger.d("car detached");
            // The manager is looked up at receive time, and a null manager just skips the cancel
            // so the service still stops.
            android.app.NotificationManager manager = (android.app.NotificationManager)
                    getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.cancel(NOTIFICATION_ID);
            }
            // Stopping leads to onDestroy, which unregisters this receiver.
            stopSelf();
        }
    };
    private boolean mIsRegistered;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // onStartCommand runs again for every start request to the same instance; without the
        // flag, each start would register the receiver anew.
        if (!mIsRegistered) {
            mIsRegistered = true;
            // Only broadcasts sent by holders of the given permission reach the receiver.
            registerReceiver(mDetachedReceiver, new IntentFilter(
                    "com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_DETACHED"),
                    "de.braletor.connected.cn.permission.CAR_ACCESSORY", null);
        }
        // The service is not restarted after the system kills it, so the receiver is not
        // registered again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // unregisterReceiver throws for a receiver that was never registered, so it is skipped if
        // no start command ran.
        if (mIsRegistered) {
            mIsRegistered = false;
            unregisterReceiver(mDetachedReceiver);
        }
        super.onDestroy();
    }
}
