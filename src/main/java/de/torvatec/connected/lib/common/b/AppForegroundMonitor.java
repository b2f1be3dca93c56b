/*
 * Tracks whether any activity of the application is started and publishes foreground and
 * background transitions to a shared static Subject. install registers a single static instance as
 * the lifecycle callback. Starts and stops adjust a counter, and the background signal is delayed
 * on a main-thread handler so that a stop quickly followed by a start emits nothing.
 */
package de.torvatec.connected.lib.common.b;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import rx.subjects.Subject;

/**
 * Util class for knowing whether the current app is in foreground or background.
 */
public class AppForegroundMonitor implements Application.ActivityLifecycleCallbacks {

    private static Subject<AppState, AppState> listener;

    private static AppForegroundMonitor instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private boolean foreground = false;

    private int activityCount = 0;

    /**
     * Install the monitor, if not installed yet.
     */
    public static void install(Application application, Subject<AppState, AppState> appStateObserver) {
        // Only the first call installs; later calls keep the first subject and ignore the new one.
        if (instance == null) {
            instance = new AppForegroundMonitor();
            listener = appStateObserver;
            application.registerActivityLifecycleCallbacks(instance);
        }
    }

    /**
     * Retrieves the singleton or null if not installed.
     */
    public static AppForegroundMonitor getInstance() {
        return instance;
    }

    /**
     * Returns true if the application is in background.
     */
    public boolean isForeground() {
        return !foreground;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        activityCount++;
        // Cancels a pending background check, so a start within the delay keeps the app in
        // foreground without a repeated event.
        handler.removeCallbacksAndMessages(null);
        if (!foreground) {
            foreground = true;
            listener.onNext(AppState.APP_FOREGROUND);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activityCount--;
        handler.removeCallbacksAndMessages(null);
        // Deferring by 500 ms lets a stop followed by another start, as when switching activities,
        // cancel this check; only a count still at zero afterwards emits APP_BACKGROUND.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (activityCount == 0) {
                    foreground = false;
                    listener.onNext(AppState.APP_BACKGROUND);
                }
            }
        }, 500);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
