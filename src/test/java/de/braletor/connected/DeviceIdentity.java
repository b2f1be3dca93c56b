package de.braletor.connected;

import android.provider.Settings;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * The device's part of the host: before Robolectric creates the application, the device gets the
 * ANDROID_ID that every phone has (the app derives its preference key from it), and logging starts
 * before any application object exists, as on a device (Robolectric's placeholder application has
 * no files directory, which logback-android would otherwise look up). Each test starts a new process:
 * the background (rx) threads of the previous test's app end before the new app is created.
 */
public class DeviceIdentity implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "7f3a9c21d4e5b680");
        org.slf4j.LoggerFactory.getILoggerFactory();
        rx.schedulers.Schedulers.shutdown();
        rx.schedulers.Schedulers.start();
    }
}
