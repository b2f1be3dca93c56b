/*
 * Sets up the car-accessory integration and reacts when an accessory attaches or detaches. A
 * subclass calls configureA4A, which validates brand and app type, registers both accessory
 * receivers, initialises the SDK, starts the Bluetooth and USB core services with ten-minute
 * relaunch alarms, and starts app discovery three ways: now, as a persisted periodic job, and as a
 * one-minute loop while in foreground. A matching attach stores proxy data in fields, launches the
 * manager apps with it, sends analytics, requests the safety screen and moves Bluetooth to
 * foreground mode; detach undoes the last two. a4aConnected values are forwarded to
 * a4aSafetyScreenShow.
 */
package de.torvatec.connected.lib.a4a;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.app.NotificationCompat;

import com.sysalio.connected.AppType;
import com.sysalio.connected.CarBrand;
import com.sysalio.connected.Connected;
import com.sysalio.connected.app.CarApplicationLauncher;
import com.sysalio.connected.core.services.accessory.BtService;
import com.sysalio.connected.core.services.accessory.UsbService;
import com.sysalio.connected.util.app.ConnectedAppHelper;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.constants.ParameterKey;
import de.torvatec.connected.lib.common.b.AppForegroundMonitor;
import de.torvatec.connected.lib.common.b.AppState;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.error.ReportException;
import de.torvatec.connected.lib.a4a.common.connection.A4AConnectionData;
import de.torvatec.connected.lib.a4a.third_party.common.A4ADiscoveryBroadcasts;
import de.torvatec.connected.lib.a4a.third_party.services.A4AAppDiscoveryJobService;
import de.torvatec.connected.lib.startup.views.StartupActivity;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import junit.framework.Assert;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.functions.Action1;
import rx.subjects.Subject;

public abstract class BMWOneA4AApplication extends ConnectedApplication {
    private static final Logger LOGGER = LoggerFactory.getLogger("a4a");

    // 10 min
    private static final long TEN_MINUTES_IN_MILLIS = TimeUnit.MINUTES.toMillis(10);
    // Interval in which foreground discovery broadcasts are fired (1 minute)
    private static final long A4A_DISCOVERY_FOREGROUND_INTERVAL = TimeUnit.MINUTES.toMillis(1);
    /**
     * Emits the app's foreground/background state; APP_FOREGROUND starts the discovery loop and
     * any other state cancels it. Filled by injection in onCreate, so it is null before that.
     */
    Subject<AppState, AppState> appBgStateTracker;
    /**
     * Receives every value pushed into a4aConnected once onCreate has subscribed it; true asks for
     * the safety screen, false for its removal.
     */
    Subject<Boolean, Boolean> a4aSafetyScreenShow;
    /**
     * Carries the connection state: true on a matching attach, false on detach. The safety-screen
     * helpers and the detach receiver skip their work while it is null.
     */
    Subject<Boolean, Boolean> a4aConnected;
    /**
     * Also serves as the marker that the Bluetooth relaunch alarm was set: while null,
     * startConnectedCoreBluetoothService still schedules it.
     */
    private AlarmManager alarmManager;
    /**
     * Set on the first startConnectedCoreUsbService call so the USB relaunch alarm is scheduled
     * only once; later calls start the service directly.
     */
    private boolean usbRelaunchAlarmSet;
    AnalyticsTracker analyticsSender;
    /**
     * Proxy values from the last matching attach broadcast; both launch methods copy them into
     * their intents, so they must be filled before those run.
     */
    private String proxyAddress;
    private int proxyPort;
    private int instanceId;
    private String carBrand;
    /**
     * Created when the application object is built, so its runnables run on the thread that
     * constructed it; it carries the one-minute foreground discovery loop.
     */
    private Handler appDiscoveryHandler = new Handler();

    /**
     * Registered in configureA4A with the CAR_ACCESSORY permission, so only senders holding it
     * reach this receiver.
     */
    private final BroadcastReceiver accessoryAttachedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent serviceIntent) {
            LOGGER.debug("Accessory has been attached to the device"); //$NON-NLS-1$
            // Ignored inside the USB service context and when EXTRA_BRAND differs from the SDK
            // brand name, compared without regard to case.
            if (!UsbService.sIsUsbServiceContext && Connected.sBrand.name()
                    .equalsIgnoreCase(serviceIntent.getExtras().getString("EXTRA_BRAND"))) {
                LOGGER.debug("Picked up A4A ready accessory. Starting initialization"); //$NON-NLS-1$
                // These fields are written before the launch calls below because both launches
                // copy them into their intents.
                proxyAddress = serviceIntent.getExtras().getString("EXTRA_HOST");
                proxyPort = serviceIntent.getExtras().getInt("EXTRA_PORT");
                instanceId = serviceIntent.getExtras().getInt("EXTRA_INSTANCE_ID");
                carBrand = serviceIntent.getExtras().getString("EXTRA_ACCESSORY_BRAND");
                startManagerApplication();
                startAudioManagerApplication();
                // The instance id is what gets recorded as the connection type in
                // A4AConnectionData.
                sendA4AConnectedAnalytic(instanceId);
                displayA4ASafetyScreen();
                // Foreground mode is switched last, after the manager apps and the safety screen
                // have been requested.
                switchBtServiceToForegroundMode();
            }
        }
    };

    private final BroadcastReceiver accessoryDetachedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent serviceIntent) {
            LOGGER.debug("Accessory has been detached to the device"); //$NON-NLS-1$
            // a4aConnected is null when the broadcast arrives before injection; then neither the
            // screen nor the Bluetooth mode is changed.
            if (a4aConnected != null) {
                hideA4ASafetyScreen();
                switchBtServiceToBackgroundMode();
            } else {
                LOGGER.debug("Accessory attached receiver was fired after references were cleared"); //$NON-NLS-1$
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // The application object is also created in LeakCanary's heap-analysis process; injection
        // and the safety-screen subscription are skipped there.
        if (!com.squareup.leakcanary.LeakCanary.isInAnalyzerProcess(this)) {
            getInstance().getAppComponent().inject(this);
            // Must follow inject: subscribeToShowSafetyScreen dereferences a4aConnected, which
            // only injection sets.
            subscribeToShowSafetyScreen();
        }
    }

    @Override
    public void onTerminate() {
        // Releases the two receivers that configureA4A registered.
        unregisterReceiver(accessoryAttachedReceiver);
        unregisterReceiver(accessoryDetachedReceiver);
        super.onTerminate();
    }

    /**
     * Validation runs first, so an invalid brand or type fails before any receiver, SDK or service
     * is touched. Receivers are registered before Connected.init and before the core services
     * start. Each further call registers the receivers again and adds another subscription to
     * appBgStateTracker.
     */
    protected void configureA4A(CarBrand carBrand, AppType appType, String ccEnvPrefix, int
            sdkLogLevel) {
        assertConfigurationIsValid(carBrand, appType);
        setupLoggerConfiguration(sdkLogLevel);
        registerAccessoryBroadcastReceivers();
        LOGGER.debug("A4A connected library initialization..."); //$NON-NLS-1$
        Connected.init(carBrand, ccEnvPrefix, appType, this);
        LOGGER.debug("A4A connected library initialization done (SDK debug mode: " + Connected
                .isDebug() + ")"); //$NON-NLS-1$
        startConnectedCoreBluetoothService();
        startConnectedCoreUsbService();

        //Discover A4A apps immediately.
        fireA4AAppDiscoveryBroadcasts();

        // Schedule a job that periodically fires broadcasts.
        scheduleA4AAppDiscoveryJob();

        // Fire broadcasts every minute while the app is in foreground
        scheduleA4AAppDiscoveryBroadcastsForForeground();
    }


    /**
     * Sends the A4A connection detected analytics event.
     *
     * @param connectionType The type of the A4A connection
     */
    private void sendA4AConnectedAnalytic(int connectionType) {
        // A failing setConnectionType is only logged; the event is still sent with whatever
        // getConnectionType then returns.
        try {
            A4AConnectionData.setConnectionType(connectionType);
        } catch (ReportException e) {
            LOGGER.debug("A4AConnectionTypeException", e);
        }

        // The BACKGROUND parameter carries the isForeground() result as the text "true" or
        // "false", read when the attach is handled.
        List<Pair<ParameterKey, String>> params = Arrays.asList(
                new Pair<>(ParameterKey.BACKGROUND, Boolean.toString(AppForegroundMonitor.getInstance()
                        .isForeground())),
                new Pair<>(ParameterKey.A4A_CONNECTION_TYPE, A4AConnectionData
                        .getConnectionType().name()));
        analyticsSender.trackWithParams(AnalyticsEvent.A4A_CONNECTION_DETECTED, params);
    }

    /**
     * Displays the A4A-Safety-Screen.
     */
    private void displayA4ASafetyScreen() {
        // Skipped when injection has not run, so no screen request is lost into a null subject.
        if (a4aConnected != null) {
            LOGGER.debug("Displaying A4A Safety-Screen"); //$NON-NLS-1$
            a4aConnected.onNext(true);
        }
    }

    /**
     * Hides the A4A-Safety-Screen.
     */
    private void hideA4ASafetyScreen() {
        if (a4aConnected != null) {
            LOGGER.debug("Dismissing A4A Safety-Screen"); //$NON-NLS-1$
            a4aConnected.onNext(false);
        }
    }

    /**
     * JUnit's assertTrue throws AssertionFailedError, an Error, so a bad configuration stops
     * configureA4A whatever the JVM assertion setting. Null or CarBrand.ALL is rejected for the
     * brand, null or AppType.UNKNOWN for the type.
     */
    private void assertConfigurationIsValid(CarBrand carBrand, AppType appType) {
        Assert.assertTrue("brand is ALL or NULL!", carBrand != null && carBrand != CarBrand.ALL); //$NON-NLS-1$
        Assert.assertTrue("A4A AppType is UNKNOWN or NULL!", appType != null && appType != AppType.UNKNOWN);  //$NON-NLS-1$
    }

    private void setupLoggerConfiguration(int sdkLogLevel) {
        // Sets the level of the SDK's own logger, separate from the slf4j LOGGER in this class.
        com.sysalio.connected.logger.Logger.setLevel(sdkLogLevel);
    }

    private void registerAccessoryBroadcastReceivers() {
        // Both receivers require the CAR_ACCESSORY permission of the sender; the null scheduler
        // runs onReceive on the main thread.
        registerReceiver(accessoryAttachedReceiver,
                new IntentFilter("com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_ATTACHED"),
                "de.braletor.connected.cn.permission.CAR_ACCESSORY", null);
        registerReceiver(accessoryDetachedReceiver,
                new IntentFilter("com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_DETACHED"),
                "de.braletor.connected.cn.permission.CAR_ACCESSORY", null);
    }

    /**
     * The first call schedules a repeating RTC_WAKEUP alarm that starts BtService now and every
     * ten minutes after, restarting it if it was killed; once alarmManager is set, later calls
     * just start the service. configureA4A calls this before the USB variant.
     */
    public void startConnectedCoreBluetoothService() {
        Intent bluetoothServiceIntent = new Intent(this, BtService.class);
        if (alarmManager == null) {
            PendingIntent pendingIntent = PendingIntent.getService(this, 0, bluetoothServiceIntent, 0);
            alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            /*
             * the intent will relaunch service if it is accidentally killed
             */
            alarmManager.setRepeating(
                    AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis(),
                    TEN_MINUTES_IN_MILLIS,
                    pendingIntent);
        } else {
            startService(bluetoothServiceIntent);
        }
    }

    /**
     * Same scheme as the Bluetooth variant but tracked by usbRelaunchAlarmSet; the two
     * PendingIntents target different services, so neither replaces the other despite both using
     * request code 0.
     */
    public void startConnectedCoreUsbService() {
        Intent usbServiceIntent = new Intent(this, UsbService.class);
        if (!usbRelaunchAlarmSet) {
            usbRelaunchAlarmSet = true;
            PendingIntent pendingUsbServiceIntent = PendingIntent.getService(this, 0, usbServiceIntent, 0);
            alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            /*
             * the intent will relaunch service if it is accidentally killed
             */
            alarmManager.setRepeating(
                    AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis(),
                    TEN_MINUTES_IN_MILLIS,
                    pendingUsbServiceIntent);
        } else {
            startService(usbServiceIntent);
        }

    }

    /**
     * Asks CarApplicationLauncher to start the applicationmanager app with the proxy address,
     * port, instance id and brand from the last attach plus the security service action.
     */
    private void startManagerApplication() {
        LOGGER.trace("startManagerApplication()"); //$NON-NLS-1$
        Intent intentAM = new Intent(this, CarApplicationLauncher.class);
        intentAM.putExtra("EXTRA_COMMAND", "start");
        intentAM.putExtra("EXTRA_APPLICATION_ID", "applicationmanager");
        intentAM.putExtra("address", proxyAddress);
        intentAM.putExtra("port", proxyPort);
        intentAM.putExtra("instance_id", instanceId);
        intentAM.putExtra("security_service", ConnectedAppHelper.getSecurityServiceAction(this));
        intentAM.putExtra("EXTRA_ACCESSORY_BRAND", carBrand);
        startService(intentAM);
    }

    /**
     * Same intent as startManagerApplication except for the application id, audiomanager.
     */
    private void startAudioManagerApplication() {
        LOGGER.trace("startAudioManagerApplication()"); //$NON-NLS-1$
        Intent intentAM = new Intent(this, CarApplicationLauncher.class);
        intentAM.putExtra("EXTRA_COMMAND", "start");
        intentAM.putExtra("EXTRA_APPLICATION_ID", "audiomanager");
        intentAM.putExtra("address", proxyAddress);
        intentAM.putExtra("port", proxyPort);
        intentAM.putExtra("instance_id", instanceId);
        intentAM.putExtra("security_service", ConnectedAppHelper.getSecurityServiceAction(this));
        intentAM.putExtra("EXTRA_ACCESSORY_BRAND", carBrand);
        startService(intentAM);
    }

    /**
     * Send discovery broadcasts for relevant A4A applications on the device.
     */
    private void fireA4AAppDiscoveryBroadcasts() {
        // Called right away by configureA4A and then once a minute by the foreground loop; the job
        // service covers background time.
        A4ADiscoveryBroadcasts.discoverConnectedSDKEnabledApps(getApplicationContext());
        A4ADiscoveryBroadcasts.discoverCarApiEnabledApps(getApplicationContext());
    }

    private void scheduleA4AAppDiscoveryJob() {
        final JobScheduler jobScheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);
        // Fixed job id: scheduling again with the same id replaces the earlier job, so repeated
        // configuration keeps one periodic job.
        final JobInfo.Builder builder = new JobInfo.Builder(220986, new
                ComponentName(getPackageName(),
                A4AAppDiscoveryJobService.class.getName()));

        builder.setPeriodic(A4AAppDiscoveryJobService.A4A_APP_DISCOVERY_JOB_INTERVAL);
        // A persisted job survives reboot, which requires the RECEIVE_BOOT_COMPLETED permission.
        builder.setPersisted(true);

        final int res = jobScheduler.schedule(builder.build());

        // Failure is only logged; the immediate broadcasts and the foreground loop still run.
        if (res != JobScheduler.RESULT_SUCCESS) {
            LOGGER.error("A4A discovery: Unable to schedule periodic job"); //$NON-NLS-1$
        } else {
            LOGGER.debug("A4A discovery: Periodic job has been set up");
        }
    }

    /**
     * Fires discovery broadcasts periodically while the app is in foreground and cancels them
     * when it goes to background.
     */
    private void scheduleA4AAppDiscoveryBroadcastsForForeground() {
        // Null only if injection did not run; discovery then relies on the immediate broadcasts
        // and the job alone.
        if (appBgStateTracker != null) {
            appBgStateTracker.subscribe(new Action1<AppState>() {
                @Override
                public void call(AppState appState) {
                    if (appState == AppState.APP_FOREGROUND) {
                        LOGGER.debug("A4A discovery: App is in foreground, " +
                                "firing discovery broadcasts ones every " +
                                A4A_DISCOVERY_FOREGROUND_INTERVAL + " ms");
                        // The first broadcast comes one minute after entering foreground, not at
                        // once; the runnable then re-posts itself, so foreground at 0 s gives
                        // broadcasts at 60 s, 120 s and on until the app leaves the foreground.
                        appDiscoveryHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (appDiscoveryHandler != null) {
                                    LOGGER.debug("A4A discovery: Firing discovery broadcasts");
                                    fireA4AAppDiscoveryBroadcasts();
                                    appDiscoveryHandler.postDelayed(this,
                                            A4A_DISCOVERY_FOREGROUND_INTERVAL);
                                }

                            }
                        }, A4A_DISCOVERY_FOREGROUND_INTERVAL);
                    } else {
                        LOGGER.debug("A4A discovery: App is in background. Cancel all foreground discovery tasks. JobScheduler will still periodically check for A4A apps.");
                        if (appDiscoveryHandler != null) {
                            // A null token removes every pending runnable and message on this
                            // handler, which breaks the self-re-posting loop.
                            appDiscoveryHandler.removeCallbacksAndMessages(null);
                        }
                    }
                }
            });
        } else {
            LOGGER.error("A4A discovery: BG tracker was not injected for some reason. If this " +
                    "happens, something is still wrong.");
        }
    }

    private void subscribeToShowSafetyScreen() {
        // A Subject is also an Observer, so every value, completion or error on a4aConnected is
        // passed on to a4aSafetyScreenShow.
        this.a4aConnected.subscribe(this.a4aSafetyScreenShow);
    }

    /**
     * Switch the Bluetooth service from background to foreground mode.
     */
    private void switchBtServiceToForegroundMode() {
        Intent btServiceIntent = new Intent(this, BtService.class);
        btServiceIntent.putExtra("EXTRA_COMMAND", "COMMAND_START_FOREGROUND");
        // The notification is added before startService because the intent is delivered as it
        // stands at that call.
        prepareForegroundNotification(btServiceIntent);
        startService(btServiceIntent);
    }

    /**
     * Switch the Bluetooth service from foreground to background mode.
     */
    private void switchBtServiceToBackgroundMode() {
        Intent btServiceIntent = new Intent(this, BtService.class);
        // The stop command is sent without a notification extra.
        btServiceIntent.putExtra("EXTRA_COMMAND", "COMMAND_STOP_FOREGROUND");
        startService(btServiceIntent);
    }

    private void prepareForegroundNotification(Intent btServiceIntent) {
        // Tapping the notification opens StartupActivity; with request code 0 and no flags an
        // existing matching PendingIntent is reused.
        PendingIntent appStartIntent = PendingIntent.getActivity(
                this,
                0,
                StartupActivity.createIntent(this),
                0
        );

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext());
        builder.setContentTitle(getString(AppResources.ResourceString.a4a_notification_title))
                .setContentText(getString(AppResources.ResourceString.a4a_notification_text))
                .setSmallIcon(AppResources.ResourceDrawable.ic_connect_logo)
                .setColor(
                        ContextCompat.getColor(
                                this,
                                AppResources.ResourceColor.btForegroundNotificationIconBackground
                        )
                )
                .setContentIntent(appStartIntent);

        // Notification is Parcelable, so the built object can travel as an intent extra.
        btServiceIntent.putExtra("EXTRA_NOTIFICATION", builder.build());
    }
}
