/*
 * Android service that turns start and stop intents into CarApplication lifecycles. A start runs
 * on a new background thread, because it reads assets, uses reflection and opens a network
 * connection. A stop runs on the calling thread and only queues terminate on each application's
 * car thread. mRunning holds the started applications by id, so a second start for a running id is
 * ignored.
 */
package com.sysalio.connected.app;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.CarApplicationStore;
import com.sysalio.connected.internal.remoting.CarConnection;
import com.sysalio.connected.internal.ui.resource.AppInfoJsonParser;
import com.sysalio.connected.internal.util.Logger;

import de.torvatec.idrive.BMWRemoting;
import de.torvatec.idrive.BMWRemotingHelper;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Service that starts and stops the car applications when a car is attached. Commands come as
 * intents with EXTRA_COMMAND ("start"/"stop"), EXTRA_APPLICATION_ID, and the proxy "address" and
 * "port" the car is reached at. Starting "applicationmanager" starts every car application of
 * the {@link CarApplicationStore}; any other id starts that application.
 */
public class CarApplicationLauncher extends Service {

    private static final Logger sLogger = Logger.getLogger("connected.core.launcher");

    private static final String APPLICATION_MANAGER = "applicationmanager";

    /**
     * An id is added only after the connection succeeds, and removed by stop.
     */
    private final Map<String, CarApplication> mRunning = new ConcurrentHashMap<String, CarApplication>();

    @Override
    public IBinder onBind(Intent intent) {
        // The service cannot be bound; it is driven only by intents.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            return START_NOT_STICKY;
        }
        final String command = intent.getStringExtra("EXTRA_COMMAND");
        final String applicationId = intent.getStringExtra("EXTRA_APPLICATION_ID");
        final String address = intent.getStringExtra("address");
        // A missing port arrives as -1 and is passed to the connect call unchanged.
        final int port = intent.getIntExtra("port", -1);
        sLogger.d("onStartCommand(%s, %s, %s:%d)", command, applicationId, address, port);
        if ("start".equals(command)) {
            // Each start intent gets its own thread. start is synchronized, so concurrent starts
            // run one at a time and the running check stays valid.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (APPLICATION_MANAGER.equals(applicationId)) {
                        for (String id : CarApplicationStore.getInstance(
                                CarApplicationLauncher.this).getApplicationIds()) {
                            start(id, address, port);
                        }
                    } else {
                        start(applicationId, address, port);
                    }
                }
            }, "CarApplicationLauncher").start();
        } else if ("stop".equals(command)) {
            if (APPLICATION_MANAGER.equals(applicationId)) {
                // The map's key view tolerates stop removing entries while it is being iterated.
                for (String id : mRunning.keySet()) {
                    stop(id);
                }
            } else {
                stop(applicationId);
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        for (String id : mRunning.keySet()) {
            stop(id);
        }
        super.onDestroy();
    }

    private synchronized void start(String applicationId, String address, int port) {
        // A null id or one already running is ignored.
        if (applicationId == null || mRunning.containsKey(applicationId)) {
            return;
        }
        AppInfoJsonParser appInfo = CarApplicationStore.getInstance(this)
                .getAppInfoParser(applicationId);
        if (appInfo == null || appInfo.getApplicationClass() == null) {
            sLogger.d("No car application to start for %s", applicationId);
            return;
        }
        CarApplication application;
        try {
            // The class named in appinfo.json must extend CarApplication and have a public
            // constructor with these six parameter types. Any mismatch is logged and nothing is
            // started. The RHMI version is always RHMI_VERSION_ID5.
            Class<?> c = Class.forName(appInfo.getApplicationClass());
            Constructor<?> constructor = c.getConstructor(String.class, String.class, String.class,
                    String.class, android.content.Context.class, BMWRemoting.RHMIVersion.class);
            application = (CarApplication) constructor.newInstance(applicationId,
                    appInfo.getApplicationName(), appInfo.getVersion(), appInfo.getDescription(),
                    getApplicationContext(), BMWRemoting.RHMIVersion.RHMI_VERSION_ID5);
        } catch (ReflectiveOperationException | ClassCastException e) {
            sLogger.e(e, "Cannot create car application %s", applicationId);
            return;
        }
        BMWRemoting remoting;
        try {
            // If the connection fails, the built application is dropped and never recorded.
            remoting = BMWRemotingHelper.connect(address, port);
        } catch (IOException e) {
            sLogger.e(e, "Cannot connect %s to %s:%d", applicationId, address, port);
            return;
        }
        // Recorded before start, and start returns once onCreate is queued, not after it has run.
        mRunning.put(applicationId, application);
        application.start(new CarConnection(remoting));
    }

    private void stop(String applicationId) {
        // A null or unknown id does nothing.
        CarApplication application = applicationId == null ? null : mRunning.remove(applicationId);
        if (application != null) {
            application.terminate();
        }
    }
}
