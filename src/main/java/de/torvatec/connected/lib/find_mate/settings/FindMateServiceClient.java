package de.torvatec.connected.lib.find_mate.settings;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import de.torvatec.connected.lib.find_mate.model.FindMateController;
import de.torvatec.connected.lib.find_mate.services.FindMateEventsService;
import de.torvatec.connected.lib.find_mate.services.FindMateEventsSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Subscription;
import rx.functions.Action1;

/**
 * A base class for easy implementation of clients of the {@link FindMateEventsService}.
 */
public abstract class FindMateServiceClient {
    private static final Logger log = LoggerFactory.getLogger("app");

    /**
     * service and tagStore stay null until onServiceConnected runs. Subclasses must not use them
     * before onServiceReady.
     */
    protected FindMateEventsSource service;
    protected FindMateController tagStore;
    protected boolean serviceBound = false;
    private Subscription startedSubscription;

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName component, IBinder binder) {
            // The cast holds only for the in-process LocalBinder. A binder of any other type
            // throws ClassCastException.
            FindMateEventsService.LocalBinder localBinder = (FindMateEventsService.LocalBinder) binder;
            service = localBinder.getService();
            tagStore = service.getMateRepository();
            serviceBound = true;
            observeServiceStarted();
        }

        @Override
        public void onServiceDisconnected(ComponentName component) {
            // The flag is cleared and the started subscription ended. service and tagStore keep their last values.
            serviceBound = false;
            if (startedSubscription != null) {
                startedSubscription.unsubscribe();
                startedSubscription = null;
            }
        }
    };

    private Context context;

    /**
     * Constructor for FindMateServiceClient.
     *
     * @param context The current Android application context.
     */
    public FindMateServiceClient(Context context) {
        this.context = context;
        // The service is started explicitly as well as bound, so it keeps running when the binding
        // is released.
        startFindMateService();
        bindFindMateService();
    }

    private void startFindMateService() {
        Intent intent = FindMateEventsService.createIntent(context);
        context.startService(intent);
    }

    private void bindFindMateService() {
        if (!serviceBound) {
            Intent intent = FindMateEventsService.createIntent(context);
            FindMateEventsService.bindService(context, serviceConnection, intent, 0);
        }
    }

    private void observeServiceStarted() {
        if (startedSubscription != null) {
            startedSubscription.unsubscribe();
        }
        startedSubscription = service.getStartedStream().subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean started) {
                    handle(started);
                }

                public void handle(Boolean started) {
                    // onServiceReady runs on every true emission, not only the first, and false is
                    // ignored. This subscription ends on disconnect or when a new connection replaces it.
                    if (started) {
                        onServiceReady();
                    }
                }
            });
    }

    protected abstract void onServiceReady();
}
