/*
 * Wraps one Context given at construction and derives Android services and helpers from Context
 * objects. getContext and getAlarmManager use the stored Context. getResources, createGeoCoder and
 * getClipboardManager use the Context passed in, which their factories obtain from a
 * Provider<Context>. Each create method builds a new object per call.
 */
package de.torvatec.connected.lib.providers;

import android.app.AlarmManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;

import com.velmeto.api.services.GeoCoder;

import de.torvatec.connected.lib.common.util.version.SystemVersionProvider;
import de.torvatec.connected.lib.common.util.version.VersionProvider;

public class ContextModule {

    private final Context context;

    public ContextModule(Context context) {
        // No null check happens here; a null Context makes getAlarmManager throw
        // NullPointerException and makes ContextFactory reject the null from getContext.
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public Resources getResources(Context context) {
        return context.getResources();
    }


    public VersionProvider createStringProvider() {
        return new SystemVersionProvider();
    }

    public AlarmManager getAlarmManager() {
        // getSystemService returns Object, hence the cast; a null result passes through the cast
        // and is rejected later by AlarmManagerFactory.
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    public GeoCoder createGeoCoder(Context context) {
        return new GeoCoder(context);
    }

    public ClipboardManager getClipboardManager(Context context) {
        return (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }
}
