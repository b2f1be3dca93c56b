/*
 * Starts the FindMate events service when the device reports that boot has completed, but only for
 * the MINI car brand and only on devices with Bluetooth LE support. Each failed check logs its
 * reason and returns early, so the service stays unstarted until something else starts it.
 */
package de.torvatec.connected.lib.find_mate.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sysalio.connected.CarBrand;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.common.c.BluetoothMonitor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FindMateBootCompletedReceiver extends BroadcastReceiver {

    private static final Logger LOG = LoggerFactory.getLogger("app");

    @Override
    public void onReceive(Context context, Intent intent) {
        LOG.debug("Received Boot Completed event.");

        ConnectedApplication application = ConnectedApplication.getInstance();
        // Any brand other than MINI stops here, including a null brand, because equals is called
        // on the constant.
        if (!CarBrand.MINI.equals(application.getCarBrand())) {
            LOG.debug("App is BMW Connected. No need to start the FindMate service.");
            return;
        }

        // FindMate service is only started if bluetoothLE is available.
        boolean hasLeSupport = BluetoothMonitor.hasLeSupport(context.getApplicationContext());
        if (!hasLeSupport) {
            LOG.debug("BluetoothLE is NOT supported. FindMate service won't start.");
            return;
        }

        LOG.debug("BluetoothLE is supported. Starting FindMate Service");
        // The intent is built from the application context, so it does not depend on the
        // receiver's short-lived context.
        Intent service = FindMateEventsService.createIntent(context.getApplicationContext());
        context.startService(service);
    }
}
