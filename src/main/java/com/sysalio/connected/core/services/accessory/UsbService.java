/*
 * Checks on each start whether a USB accessory can be served and publishes the result in the
 * shared static flag sIsUsbServiceContext. Only the first accessory that UsbManager lists counts,
 * and it must have been granted permission. With no accessory or no permission, the flag is
 * cleared and this start request stops the service. onDestroy clears the flag again, so the flag
 * stays true only while the service runs with a permitted accessory.
 */
package com.sysalio.connected.core.services.accessory;

import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbManager;
import android.os.IBinder;

import com.sysalio.connected.internal.util.ForegroundCapableService;
import com.sysalio.connected.internal.util.Logger;

/**
 * Android service for the USB transport: a car attached as USB accessory. While it serves an
 * accessory, {@link #sIsUsbServiceContext} is true and the Bluetooth transport stays out.
 */
public class UsbService extends ForegroundCapableService {

    /** True while a car is connected over USB. */
    public static volatile boolean sIsUsbServiceContext = false;

    private static final Logger sLogger = Logger.getLoggerWithContext("connected.core.accessory.usb",
            "usb");

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        UsbManager usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        // A missing USB system service is treated the same as an empty accessory list.
        UsbAccessory[] accessories = usbManager == null ? null : usbManager.getAccessoryList();
        if (accessories == null || accessories.length == 0) {
            sLogger.v("no USB accessory attached");
            sIsUsbServiceContext = false;
            // stopSelf(startId) stops the service only if no newer start request has arrived since
            // this one.
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // Any further accessories in the list are ignored.
        UsbAccessory accessory = accessories[0];
        if (!usbManager.hasPermission(accessory)) {
            sLogger.w("no permission for USB accessory %s", accessory.getModel());
            sIsUsbServiceContext = false;
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        sLogger.i("USB accessory %s %s attached", accessory.getManufacturer(), accessory.getModel());
        sIsUsbServiceContext = true;
        // The system may restart the service with a null intent; that is harmless here because
        // this method never reads the intent.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Cleared here as well, so the flag cannot stay true after the service is gone.
        sIsUsbServiceContext = false;
        super.onDestroy();
    }
}
