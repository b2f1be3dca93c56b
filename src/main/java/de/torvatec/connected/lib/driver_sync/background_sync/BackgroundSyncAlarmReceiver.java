/*
 * Relays each alarm broadcast to BackgroundSyncService by starting it, and ignores the contents of
 * the incoming intent.
 */
package de.torvatec.connected.lib.driver_sync.background_sync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BackgroundSyncAlarmReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        context.startService(new Intent(context, BackgroundSyncService.class));
    }
}
