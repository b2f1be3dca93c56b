/*
 * Turns telemetry intents into events and uploads them to the gateway in batches of four. Callers
 * build the intent with createBasicIntent or createInCarIntent. onHandleIntent runs on the
 * IntentService worker thread and passes the intent to parseIntent. parseIntent checks the user
 * session id, the coordinates and the location change, and for in-car events also the VIN and the
 * A4A flags; it throws VehicleUserException to reject an event. Accepted events are added to the
 * injected EventBuffer, and uploadEvents then tries to send the whole buffer. Events that were not
 * sent, and a counter of consecutive failures, stay in the buffer for the next intent. The fields
 * are injected in onCreate, so they are null until then.
 */
package de.torvatec.connected.lib.telemetry.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.apis.gateway.IPublicMapGatewayApi;
import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.error.vehicle.VehicleUserException;
import de.torvatec.connected.lib.telemetry.RecordConverter;
import de.torvatec.connected.lib.telemetry.events.EventBatch;
import de.torvatec.connected.lib.telemetry.events.EventBuffer;
import de.torvatec.connected.lib.telemetry.events.EventFactory;
import de.torvatec.connected.lib.telemetry.events.EventType;
import de.torvatec.connected.lib.telemetry.location.LastLocationStore;
import de.torvatec.connected.lib.telemetry.model.Event;
import de.torvatec.connected.lib.usersession.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;
import retrofit2.Response;

public class TelemetryIntentService extends IntentService
{

    private final static Logger LOGGER = LoggerFactory.getLogger("console");

    /**
     * The same extra keys are written by the two static intent builders and read back by the build
     * methods. Renaming one side alone would make a read fall back to its default value.
     */
    private final static String EXTRA_TELEMETRY_EVENT_TYPE = "extraTelemetryEventType";
    private final static String EXTRA_VIN = "extraVin";
    private final static String EXTRA_LOCATION_LATITUDE = "extraLocationLatitude";
    private final static String EXTRA_LOCATION_LONGITUDE = "extraLocationLongitude";
    private final static String EXTRA_IS_A4A_CONNECTED_SIGNAL = "extraIsA4AConnectedSignal";
    private final static String EXTRA_IS_A4A_DISC_SIGNAL = "extraIsA4ADisconnectedSignal";

    /**
     * These fields are package-private so that TelemetryIntentService_MembersInjector can assign
     * them directly.
     */
    IPublicMapGatewayApi gatewayApi;

    UserSession userSession;

    EventFactory eventFactory;

    RecordConverter batchBuilder;

    EventBuffer queue;

    LastLocationStore locationStore;

    /**
     * Builds a phone-only event intent. It carries no VIN and no A4A extras, so it must be parsed
     * by buildBasicEvent.
     */
    public static Intent createBasicIntent(@NonNull Context context, @NonNull LatLng lastKnownLocation)
    {
        Intent result = new Intent(context, TelemetryIntentService.class);
        result.putExtra(EXTRA_TELEMETRY_EVENT_TYPE, EventType.BASIC_PHONE_TELEMETRY_EVENT);
        result.putExtra(EXTRA_LOCATION_LATITUDE, lastKnownLocation.latitude);
        result.putExtra(EXTRA_LOCATION_LONGITUDE, lastKnownLocation.longitude);
        return result;
    }

    /**
     * Passing true for both A4A flags produces an intent that isInCarEventValid always rejects.
     */
    public static Intent createInCarIntent(@NonNull Context context,
                                           @NonNull LatLng lastKnownLocation,
                                           @NonNull String vin,
                                           boolean isA4AConnected,
                                           boolean isA4ADisconnected)
    {
        Intent result = new Intent(context, TelemetryIntentService.class);
        result.putExtra(EXTRA_TELEMETRY_EVENT_TYPE, EventType.IN_CAR_TELEMETRY_EVENT);
        result.putExtra(EXTRA_LOCATION_LATITUDE, lastKnownLocation.latitude);
        result.putExtra(EXTRA_LOCATION_LONGITUDE, lastKnownLocation.longitude);
        result.putExtra(EXTRA_VIN, vin);
        result.putExtra(EXTRA_IS_A4A_CONNECTED_SIGNAL, isA4AConnected);
        result.putExtra(EXTRA_IS_A4A_DISC_SIGNAL, isA4ADisconnected);
        return result;
    }

    public TelemetryIntentService()
    {
        super("TelemetryIntentService");
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        // This must run before onHandleIntent, because every build and upload step uses the
        // injected fields.
        ConnectedApplication.getInstance().getAppComponent().inject(this);
    }

    @Override
    public void onHandleIntent(Intent intent)
    {
        if (intent != null)
        {
            try
            {
                Event event = parseIntent(intent);
                uploadEvents(event);
            }
            catch (VehicleUserException e)
            {
                // A rejected event is only logged. It never reaches the buffer, so it is never
                // retried.
                LOGGER.error("Invalid event: " + e.getMessage());
            }
        }
    }

    private Event parseIntent(@NonNull Intent intent) throws VehicleUserException
    {
        Event event;
        // The type extra must be present. A null value would make the switch throw
        // NullPointerException, and the catch in onHandleIntent does not handle that.
        EventType eventType = (EventType) intent.getSerializableExtra(EXTRA_TELEMETRY_EVENT_TYPE);
        switch (eventType)
        {
            case IN_CAR_TELEMETRY_EVENT:
                event = buildInCarEvent(intent);
                break;
            case BASIC_PHONE_TELEMETRY_EVENT:
                event = buildBasicEvent(intent);
                break;
            default:
                throw new VehicleUserException("EventType not supported: " + eventType.toString());
        }
        return event;
    }

    private Event buildBasicEvent(Intent intent) throws VehicleUserException
    {
        // A missing coordinate defaults to 0, which isNewLocation treats as invalid, so the event
        // is rejected.
        double latitude = intent.getDoubleExtra(EXTRA_LOCATION_LATITUDE, 0);
        double longitude = intent.getDoubleExtra(EXTRA_LOCATION_LONGITUDE, 0);
        String usid = userSession.getUsid();
        if (isNewLocation(usid, latitude, longitude))
        {
            return eventFactory.createPhoneEvent(latitude, longitude, usid);
        }
        throw new VehicleUserException(usid, latitude, longitude);
    }

    private Event buildInCarEvent(Intent intent) throws VehicleUserException
    {
        String vin = intent.getStringExtra(EXTRA_VIN);
        double latitude = intent.getDoubleExtra(EXTRA_LOCATION_LATITUDE, 0);
        double longitude = intent.getDoubleExtra(EXTRA_LOCATION_LONGITUDE, 0);
        // Missing A4A flags default to true. If both are missing, both are true and the event is
        // rejected.
        boolean isA4AConnectedSignal = intent.getBooleanExtra(EXTRA_IS_A4A_CONNECTED_SIGNAL, true);
        boolean isA4ADisconnectedSignal = intent.getBooleanExtra(EXTRA_IS_A4A_DISC_SIGNAL, true);
        String usid = userSession.getUsid();
        if (isInCarEventValid(vin, usid, latitude, longitude, isA4AConnectedSignal, isA4ADisconnectedSignal))
        {
            return eventFactory.createCarEvent(latitude, longitude, usid, vin,
                    isA4AConnectedSignal, isA4ADisconnectedSignal);
        }
        throw new VehicleUserException(vin, usid, latitude, longitude);
    }

    /**
     * Adds the event to the buffer, then walks the whole buffer in slices of four and sends each
     * slice. It stops at the first failure. Example with 6 buffered events and count 0: events 0-3
     * are sent, then events 4-5 fail, so startIndex = 6 - 2 = 4 and events 4 and 5 stay buffered
     * with count 1. Batches sent before the failure are never kept for a resend.
     */
    private void uploadEvents(Event event)
    {
        queue.addEvent(event);
        List<Event> events = queue.getEvents();
        // count is the number of consecutive failed sends, kept in the buffer between intents. Any
        // successful batch resets it to 0.
        int count = queue.getCount();
        int size = events.size();

        // send events in batches of 4
        List<Event> tempList = new ArrayList<>();
        for (int i = 0; i < size; i++)
        {
            tempList.add(events.get(i));

            if ((i + 1) % 4 == 0 || i + 1 == size)
            {
                if (!sendBatch(buildBatch(tempList)))
                {
                    int startIndex;
                    // When a failure arrives and 48 failures are already counted, the failed batch
                    // and everything before it are dropped instead of kept. So the 49th
                    // consecutive failure discards events rather than letting the buffer grow
                    // without limit.
                    if (count >= 48)
                    {
                        // drop all events up to and including the failed batch
                        startIndex = i + 1;
                        count = 0;
                    }
                    else
                    {
                        // keep the failed batch and all later events for a later retry
                        startIndex = (i + 1) - tempList.size();
                        count++;
                    }
                    List<Event> updatedEvents = events.subList(startIndex, size);
                    queue.setEvents(updatedEvents);
                    queue.setCount(count);
                    // Returning here means later slices are not attempted in this run. They stay
                    // in the buffer, after the failed batch.
                    return;
                }
                else
                {
                    tempList.clear();
                    count = 0;
                }
            }
        }

        // Reached only when every slice was sent, so the buffer is emptied and the counter is
        // stored as 0.
        events.clear();
        queue.setCount(count);
        queue.setEvents(events);
    }

    /**
     * Runs the call synchronously, which is acceptable because onHandleIntent runs off the main
     * thread. Only a 2xx response counts as sent; any other code, or any exception during the
     * call, returns false.
     */
    private boolean sendBatch(EventBatch batch)
    {
        boolean isEventSent = false;
        Call<Void> eventCall =
                gatewayApi.sendTelemetryEvent(getString(AppResources.StringResources.GATEWAY_API_KEY),
                        batch);
        try
        {
            Response<Void> response = eventCall.execute();
            int responseCode = response.code();
            isEventSent = responseCode >= 200
                    && responseCode <= 299;
        }
        catch (Exception e)
        {
            LOGGER.error("Telemetry event has not been sent: " + e.getMessage());
        }
        return isEventSent;
    }

    private EventBatch buildBatch(List<Event> events)
    {
        EventBatch result = new EventBatch();
        // The service itself is passed as the Context for the conversion.
        result.events = batchBuilder.convert(events, this);
        return result;
    }

    /**
     * Returns true only when the session id is non-empty, both coordinates are non-zero, and a
     * stored last location exists and differs from the incoming point. Example: a stored (1.0,
     * 2.0) and an incoming (1.0, 2.0) are equal, so this returns false. A latitude of 52.5 with
     * longitude 0 is rejected regardless of the stored point.
     */
    private boolean isNewLocation(String usid, double latitude, double longitude)
    {
        boolean isUsidValid = StringUtils.isNotEmpty(usid);
        boolean areCoordinatesValid = latitude != 0 && longitude != 0;
        LatLng last = locationStore.getLastPhoneEventLocation();
        LatLng current = new LatLng(latitude, longitude);
        boolean isNewLocation = last != null && !last.equals(current);
        return isUsidValid && areCoordinatesValid && isNewLocation;
    }

    /**
     * Accepts an event with either A4A flag or with neither flag, but rejects one with both flags
     * set. It also requires a non-empty VIN and the same location-change check that basic events
     * use.
     */
    private boolean isInCarEventValid(String vin, String usid, double latitude, double longitude,
                                      boolean isA4AConnectedSignal, boolean isA4ADisconnectedSignal)
    {
        boolean areLocationsDifferent = isNewLocation(usid, latitude, longitude);
        boolean isVinValid = StringUtils.isNotEmpty(vin);
        boolean areBothA4ASignalsSet = isA4AConnectedSignal && isA4ADisconnectedSignal;
        return isVinValid && areLocationsDifferent && !areBothA4ASignalsSet;
    }
}
