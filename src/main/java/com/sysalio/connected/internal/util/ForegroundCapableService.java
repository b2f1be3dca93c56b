/*
 * Lets callers move the service into and out of the foreground through start intents.
 * onStartCommand reads EXTRA_COMMAND. It enters the foreground only when a notification is
 * present, and leaves it only if mIsForeground records an earlier start.
 */
package com.sysalio.connected.internal.util;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;

/**
 * A service that can be switched into and out of foreground mode by intents: EXTRA_COMMAND
 * "COMMAND_START_FOREGROUND" with the notification to show in EXTRA_NOTIFICATION, or
 * "COMMAND_STOP_FOREGROUND".
 */
public abstract class ForegroundCapableService extends Service {

    public static final String EXTRA_COMMAND = "EXTRA_COMMAND";
    public static final String EXTRA_NOTIFICATION = "EXTRA_NOTIFICATION";
    public static final String COMMAND_START_FOREGROUND = "COMMAND_START_FOREGROUND";
    public static final String COMMAND_STOP_FOREGROUND = "COMMAND_STOP_FOREGROUND";

    /** Id of the foreground notification. */
    public static final int FOREGROUND_NOTIFICATION_ID = 65520;

    private static final Logger sLogger = Logger.getLogger("connected.core.service");

    private boolean mIsForeground;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, which a START_STICKY restart can deliver, gives a null command and
        // matches no branch.
        String command = intent == null ? null : intent.getStringExtra(EXTRA_COMMAND);
        if (COMMAND_START_FOREGROUND.equals(command)) {
            Notification notification = intent.getParcelableExtra(EXTRA_NOTIFICATION);
            if (notification != null) {
                startForeground(FOREGROUND_NOTIFICATION_ID, notification);
                // The flag is set only after startForeground returns, so a later stop command
                // knows there is something to stop.
                mIsForeground = true;
            } else {
                sLogger.w("COMMAND_START_FOREGROUND without notification");
            }
        } else if (COMMAND_STOP_FOREGROUND.equals(command) && mIsForeground) {
            stopForeground(true);
            mIsForeground = false;
        }
        // START_STICKY asks Android to recreate the service after it is killed, with a null
        // intent.
        return START_STICKY;
    }
}
