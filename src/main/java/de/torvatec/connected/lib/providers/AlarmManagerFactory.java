/*
 * Supplies the AlarmManager that ContextModule.getAlarmManager looks up through the module's own
 * stored Context, so unlike the clipboard and resources factories it needs no Context provider.
 */
package de.torvatec.connected.lib.providers;

import android.app.AlarmManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlarmManagerFactory implements Factory {
    private final ContextModule contextModule;

    @Override
    public Object get() {
        return provideAlarmManager();
    }

    public AlarmManagerFactory(ContextModule contextModule) {
        assert contextModule != null;
        this.contextModule = contextModule;
    }

    public AlarmManager provideAlarmManager() {
        // getSystemService may return null, in which case checkNotNull throws a
        // NullPointerException rather than handing null to the caller.
        return Preconditions.checkNotNull(contextModule.getAlarmManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AlarmManager> create(ContextModule contextModule) {
        return new AlarmManagerFactory(contextModule);
    }
}
