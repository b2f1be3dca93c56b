package de.torvatec.connected.lib.find_mate.presenter;

import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import de.torvatec.connected.lib.common.c.BluetoothStatus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.error.tag.TagWithMessageException;
import de.torvatec.connected.lib.find_mate.settings.TagEventSource;
import de.torvatec.connected.lib.routing.TagRegistrationDestination;

/**
 * BluetoothTagRegistrationPresenter is responsible for managing the bluetooth scan process of the
 * tag registration.
 * <p>
 * It starts a scan for Bluetooth Tags once the bluetooth manager is ready, stops it when the view
 * is paused and publishes where the user needs to be routed next.
 */
public class BluetoothTagRegistrationPresenter implements FindMateResultView {
    private static final Logger LOGGER = LoggerFactory.getLogger("app");

    private rx.subscriptions.CompositeSubscription subscriptions;
    // The CompositeSubscription for the bluetooth state subscriptions

    //------------------------------------------------------------------------
    //Immutable resources which are given to the class at construction time
    //------------------------------------------------------------------------

    private TagEventSource tagEventSource;
    // The tag manager for starting the scanning for Tags

    private SchedulerProvider schedulerProvider;
    // The scheduler instances for managing the boundaries between the threads

    private BluetoothStatus bluetoothState;
    // The bluetooth state provider check

    private int scanTimeoutMillis;
    // The maximum time in milliseconds for scanning a tag

    //------------------------------------------------------------------------
    //Internal data properties which should provide the data stream for this presenter
    //------------------------------------------------------------------------

    private com.jakewharton.rxrelay.PublishRelay<Pair<TagRegistrationDestination, String>> dialogSubject = com.jakewharton.rxrelay.PublishRelay.create();
    // The subject which stores the information to which destination the user needs to be routed next

    private rx.subscriptions.SerialSubscription scanSubscription = new rx.subscriptions.SerialSubscription();
    // The scan subscription for the Bluetooth Tag search

    //------------------------------------------------------------------------

    /**
     * Creates a new instance for the Bluetooth scan presenter
     *
     * @param subscriptions     The CompositeSubscription for managing all the different subscriptions.
     * @param schedulerProvider The scheduler instances for managing the threads.
     * @param tagEventSource    The tag manager instance for starting to scan and binding to a new tag.
     * @param bluetoothState    The bluetooth state provider to which subscribes to the enabled flag.
     * @param scanTimeoutMillis The scan time in milliseconds to which the service will scan for Tags.
     */
    public BluetoothTagRegistrationPresenter(rx.subscriptions.CompositeSubscription subscriptions,
                                             SchedulerProvider schedulerProvider,
                                             TagEventSource tagEventSource,
                                             BluetoothStatus bluetoothState, int scanTimeoutMillis) {
        this.subscriptions = subscriptions;
        this.schedulerProvider = schedulerProvider;
        this.tagEventSource = tagEventSource;
        this.bluetoothState = bluetoothState;
        this.scanTimeoutMillis = scanTimeoutMillis;
    }

    /**
     * Called when the presenting view is initialized.
     */
    @Override
    public void init() {
        // Nothing else starts here. The scan waits for the manager to report ready.
        subscribeToBluetoothState();
    }

    @Override
    public void onPause() {
        stopScan();
    }

    @Override
    public void onResume() {
        // The scan restarts only if one was set before and has since been stopped, as after
        // onPause. Before the first scan nothing happens, and the ready subscription starts it.
        if (scanSubscription != null && scanSubscription.get() != null && scanSubscription.get()
                .isUnsubscribed()) {
            startTagScan();
        }
    }

    /**
     * Called when the presenting view is deinitialized.
     */
    @Override
    public void deinit() {
        subscriptions.unsubscribe();
        // The scan subscription is held apart from subscriptions, so it is released separately.
        scanSubscription.unsubscribe();
    }

    /**
     * Subscribes to the readiness of the bluetooth manager. Once it reports true, the bluetooth
     * enabled state is observed and the scan for Tags is started.
     */
    private void subscribeToBluetoothState() {
        subscriptions.add(tagEventSource.startEventsService()
                .subscribe(new rx.functions.Action1<Boolean>() {
                    @Override
                    public void call(Boolean enabled) {
                        handleBluetoothState(enabled);
                    }

                    private void handleBluetoothState(Boolean enabled) {
                        // A false value is ignored. Only a true value sets up the bluetooth
                        // watcher and starts the scan.
                        if (enabled) {
                            // The off-watcher is set up only after readiness, so FINISH cannot be
                            // published before the manager is ready.
                            observeBluetoothEnabled();
                            startTagScan();
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LOGGER.error("Bluetooth events service reported an error!", throwable);
                    }
                }));
    }

    /**
     * Subscribes to the enabled state of the bluetooth hardware because the Tag scan needs bluetooth
     * to work as expected. If the user switches it off, the registration is finished.
     */
    private void observeBluetoothEnabled() {
        subscriptions.add(bluetoothState.observeState()
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.computationScheduler())
                .subscribe(new rx.functions.Action1<Boolean>() {
                    @Override
                    public void call(Boolean enabled) {
                        handleBluetoothEnabled(enabled);
                    }

                    private void handleBluetoothEnabled(Boolean enabled) {
                        // Only a switch to off acts. A switch back on does not restart anything.
                        if (!enabled) {
                            onBluetoothDisabled();
                        }
                    }
                }));
    }

    /**
     * Starts searching for new Tags which might be in range of the device. The scan fails with a
     * timeout error if no Tag was found within the scan timeout.
     */
    private void startTagScan() {
        scanSubscription.set(
                tagEventSource.bindEventsService()
                        .timeout(scanTimeoutMillis, TimeUnit.MILLISECONDS, registrationTimeout())
                        .subscribeOn(schedulerProvider.ioScheduler())
                        .observeOn(schedulerProvider.computationScheduler())
                        .subscribe(new rx.functions.Action1<String>() {
                            @Override
                            public void call(String s) {
                                handleTag(s);
                            }

                            private void handleTag(String tagId) {
                                onTagFound(tagId);
                            }
                        }, new rx.functions.Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                handleError(throwable);
                            }

                            private void handleError(Throwable throwable) {
                                tagEventSource.observeServiceReady();
                                onScanError(throwable);
                            }
                        })
        );
    }

    /**
     * Stops the current Tag scan process.
     */
    private void stopScan() {
        tagEventSource.observeServiceReady();
        if (scanSubscription.get() != null) {
            scanSubscription.get().unsubscribe();
        }
    }

    /**
     * Processes the event that a FindMate Tag was in range of the device and is existing in the
     * Bluetooth scan results. This information will be send to the view to which the user needs to be
     * routed next.
     *
     * @param deviceId The Tag device identifier which was in range of the device.
     */
    private void onTagFound(String deviceId) {
        LOGGER.debug("Bluetooth tag found with id: " + deviceId);
        // Only this route carries a device identifier. The error and finish routes send an empty
        // string.
        this.dialogSubject.call(new Pair<TagRegistrationDestination, String>(TagRegistrationDestination.DISPLAY_TAG_SETTINGS,
                deviceId));
    }

    /**
     * Processes the event that a scanning error occurred and therefore a alert dialog needs to be
     * displayed to the user.
     *
     * @param throwable The exception which happened during the scanning process.
     */
    private void onScanError(Throwable throwable) {
        LOGGER.error("Bluetooth Tag registration went into an error!", throwable);
        dialogSubject.call(new Pair<TagRegistrationDestination, String>(TagRegistrationDestination
                .DISPLAY_TAG_REGISTRATION_ERROR_DIALOG,
                ""));
    }

    /**
     * Processes the event that a the user disables the Bluetooth hardware while the Tag scanning
     * process is active. This publishes the event for finishing the registration.
     */
    private void onBluetoothDisabled() {
        LOGGER.info("User disabled Bluetooth on his device!");
        // The registration ends regardless of whether a scan is currently running.
        this.dialogSubject.call(new Pair<TagRegistrationDestination, String>(TagRegistrationDestination.FINISH, ""));
    }

    /**
     * Returns the information where to route the user next because of an event during this registration
     * process.
     *
     * @return Returns the destination information whenever one needs to be published.
     */
    @Override
    public rx.Observable<Pair<TagRegistrationDestination, String>> observeResult() {
        return dialogSubject.asObservable();
    }

    /**
     * @see FindMateResultView#dismiss()
     */
    @Override
    public void dismiss() {
        // Dismissing, for example after the error dialog, starts a fresh scan with a new full
        // timeout.
        startTagScan();
    }

    /**
     * Returns the fallback observable which is used when the scan timeout is reached.
     *
     * @return The observable instance which fails with a registration timeout error.
     */
    private rx.Observable<? extends String> registrationTimeout() {
        // The error message "Registration Timeout" is what onScanError logs when the scan times
        // out.
        return rx.Observable.error(
                new TagWithMessageException("Registration Timeout",
                        new com.bury.findmate.FMError(com.bury.findmate.error.FindMateErrorCode.ERROR), ""));
    }

}
