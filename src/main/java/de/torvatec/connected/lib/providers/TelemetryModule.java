/*
 * Holds the telemetry construction methods that the factories in this package call. Two of them
 * read string resources, and the rest each build one new object from their arguments. Some outputs
 * feed others: the SequenceIdSource from createTelemetryCollector is an input to
 * createTelemetryReporter, and the LastLocationStore from createTelemetryMetrics is an input to
 * createTelemetryUploader. Nothing is cached, so every call builds a new object.
 */
package de.torvatec.connected.lib.providers;

import android.content.Context;
import android.content.res.Resources;
import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.a4a.common.vehicle.IA4AVehicleListenerService;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.location.source.LocationProvider;
import de.torvatec.connected.lib.telemetry.DefaultRecordConverter;
import de.torvatec.connected.lib.telemetry.RecordConverter;
import de.torvatec.connected.lib.telemetry.events.DefaultEventFactory;
import de.torvatec.connected.lib.telemetry.events.EventBuffer;
import de.torvatec.connected.lib.telemetry.events.EventFactory;
import de.torvatec.connected.lib.telemetry.events.ListEventBuffer;
import de.torvatec.connected.lib.telemetry.events.SequenceIdGenerator;
import de.torvatec.connected.lib.telemetry.events.SequenceIdSource;
import de.torvatec.connected.lib.telemetry.location.LastLocationStore;
import de.torvatec.connected.lib.telemetry.location.PhoneEventLocationStore;
import de.torvatec.connected.lib.telemetry.tracking.A4ATelemetryTracker;
import de.torvatec.connected.lib.telemetry.tracking.LocationTelemetryTracker;
import de.torvatec.connected.lib.telemetry.tracking.TelemetryTracker;
import de.torvatec.connected.lib.usersession.UserSession;
import rx.subscriptions.CompositeSubscription;

/**
 * Dagger Module for telemetry feature.
 */
public class TelemetryModule {

    /**
     * Looks up telemetry_title through the given Resources on each call. A missing id makes
     * Resources.getString throw Resources.NotFoundException.
     */
    public String getTitleString(Resources resources) {
        return resources.getString(AppResources.StringResources.telemetry_title);
    }

    /**
     * Same lookup as getTitleString, but for telemetry_label.
     */
    public String getLabelString(Resources resources) {
        return resources.getString(AppResources.StringResources.telemetry_label);
    }

    /**
     * Argument order reaches DefaultRecordConverter unchanged: title first, text second.
     */
    public RecordConverter createTelemetryEvent(String title,
                                                String text) {
        return new DefaultRecordConverter(title, text);
    }

    /**
     * Wraps the given PreferenceStore in a new SequenceIdGenerator. createTelemetryMetrics takes
     * the same input type.
     */
    public SequenceIdSource createTelemetryCollector(PreferenceStore preferenceStore) {
        return new SequenceIdGenerator(preferenceStore);
    }

    /**
     * Each call returns a new ListEventBuffer, so two calls never share a buffer.
     */
    public EventBuffer createTelemetryStore() {
        return new ListEventBuffer();
    }

    /**
     * Takes the SequenceIdSource that createTelemetryCollector produces and creates a new
     * DefaultEventFactory per call.
     */
    public EventFactory createTelemetryReporter(Context context, SequenceIdSource sequenceIdSource) {
        return new DefaultEventFactory(context, sequenceIdSource);
    }

    public LastLocationStore createTelemetryMetrics(PreferenceStore preferenceStore) {
        return new PhoneEventLocationStore(preferenceStore);
    }

    /**
     * Unlike createTelemetryService, this method declares the concrete LocationTelemetryTracker as
     * its return type. Its LastLocationStore input is the type createTelemetryMetrics builds.
     */
    public LocationTelemetryTracker createTelemetryUploader(UserSession userSession,
                                                            LocationProvider locationProvider,
                                                            LastLocationStore lastLocationStore,
                                                            Context context) {
        return new LocationTelemetryTracker(userSession, locationProvider, lastLocationStore, context);
    }

    /**
     * The CompositeSubscription is passed straight to A4ATelemetryTracker. The module has no
     * fields and keeps none of its arguments.
     */
    public TelemetryTracker createTelemetryService(UserSession userSession,
                                                   IA4AVehicleListenerService vehicleListenerService,
                                                   Context context,
                                                   CompositeSubscription subscriptions) {
        return new A4ATelemetryTracker(userSession, vehicleListenerService, context, subscriptions);
    }
}
