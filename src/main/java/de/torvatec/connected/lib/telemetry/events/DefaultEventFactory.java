/*
 * Builds the Thrift Event records for phone and car telemetry. Both public methods go through
 * buildEvent, which sets the header, the location and, through populateCommon, the attributes
 * shared by both kinds, each as an eventData entry. populateCommon draws one id from
 * SequenceIdSource, so each created event uses up one sequence number. Phone events then add the
 * battery level when it can be read, plus a fixed page object. Car events add the VIN and at most
 * one trip_status value.
 */
package de.torvatec.connected.lib.telemetry.events;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import de.torvatec.connected.lib.telemetry.model.Event;
import de.torvatec.connected.lib.telemetry.model.EventDataValue;
import de.torvatec.connected.lib.telemetry.model.Location2;

public class DefaultEventFactory implements EventFactory
{
    /**
     * Used only to read the sticky battery broadcast for phone events.
     */
    private Context context;
    /**
     * Asked once per built event, in populateCommon.
     */
    private SequenceIdSource sequenceIds;

    public DefaultEventFactory(Context context, SequenceIdSource sequenceIds)
    {
        this.context = context;
        this.sequenceIds = sequenceIds;
    }

    @Override
    public Event createPhoneEvent(double lat, double lon, String userId)
    {
        Event event = buildEvent("PhoneTelemetryData", lat, lon, userId);

        String batteryLevel = readBatteryLevel();
        // When the battery level can't be read, the event simply has no battery_level key; no
        // placeholder value is written.
        if (batteryLevel != null)
        {
            addBatteryLevel(event, batteryLevel);
        }
        addAppPageObject(event, "EstimatesRetriever");

        return event;
    }

    @Override
    public Event createCarEvent(double lat, double lon, String userId, String vin, boolean tripStart, boolean tripEnd)
    {
        // Car events carry no battery_level and no App_Page_Object, only the common attributes
        // plus VIN and trip status.
        Event event = buildEvent("CarTelemetryData", lat, lon, userId);

        addVin(event, vin);

        // Runs after populateCommon, so trip_status is the last attribute added.
        addTripStatus(event, tripStart, tripEnd);

        return event;
    }

    private Event buildEvent(String eventType, double lat, double lon, String userId)
    {
        Event event = new Event();

        event.setAppId("Android Connected");
        // Wall-clock time in milliseconds since the epoch, taken when the event is built rather
        // than when the location was sampled.
        event.setTimestamp(System.currentTimeMillis());
        event.setLocation(buildLocation(lat, lon));
        event.setEventType(eventType);
        event.setVersion((short) 1);

        // The header and location are set first, then the keyed attributes are filled in.
        populateCommon(event, userId);

        return event;
    }

    private Location2 buildLocation(double lat, double lon)
    {
        Location2 location = new Location2();

        location.setLat(lat);
        location.setLon(lon);

        return location;
    }

    private void populateCommon(Event event, String userId)
    {
        // Advances the persisted counter, so even an event that is later thrown away uses up its
        // number.
        addSequenceId(event, sequenceIds.nextSequenceId());
        addAppAction(event, "Location");
        addAppName(event, "Connected");
        addAppFunction(event, "DataCollection");
        addAppLabel(event, "GPS");
        addSwVersion(event, "1.1");
        addClient(event, "Android app");
        addUserId(event, userId);
    }

    private void addSequenceId(Event event, long seqId)
    {
        EventDataValue value = new EventDataValue();
        // Seq_ID is the only attribute stored as a 64-bit integer; every other attribute goes
        // through putAttribute as a string.
        value.setI64V(seqId);
        event.eventData.put("Seq_ID", value);
    }

    private void addAppAction(Event event, String appAction)
    {
        putAttribute(event, "App_Action", appAction);
    }

    private void addAppName(Event event, String appName)
    {
        putAttribute(event, "App_Name", appName);
    }

    private void addAppFunction(Event event, String appFunction)
    {
        putAttribute(event, "App_Function", appFunction);
    }

    private void addAppLabel(Event event, String appLabel)
    {
        putAttribute(event, "App_Label", appLabel);
    }

    private void addTripStatus(Event event, boolean tripStart, boolean tripEnd)
    {
        // tripStart takes precedence: with both flags true only "startA4A" is written, and with
        // both false no trip_status key is added.
        if (tripStart)
        {
            putAttribute(event, "trip_status", "startA4A");
        }
        else if (tripEnd)
        {
            putAttribute(event, "trip_status", "endA4A");
        }
    }

    private void addSwVersion(Event event, String swVersion)
    {
        putAttribute(event, "SW_Version", swVersion);
    }

    private void addBatteryLevel(Event event, String batteryLevel)
    {
        putAttribute(event, "battery_level", batteryLevel);
    }

    private void addClient(Event event, String client)
    {
        putAttribute(event, "Client", client);
    }

    private void addUserId(Event event, String userId)
    {
        putAttribute(event, "User_ID", userId);
    }

    private void addAppPageObject(Event event, String appPageObject)
    {
        putAttribute(event, "App_Page_Object", appPageObject);
    }

    private void addVin(Event event, String vin)
    {
        putAttribute(event, "VIN", vin);
    }

    /**
     * Each key gets a new EventDataValue holding a string, and putting the same key again replaces
     * the earlier value.
     */
    private void putAttribute(Event event, String key, String value)
    {
        EventDataValue dataValue = new EventDataValue();
        dataValue.setStringV(value);
        event.eventData.put(key, dataValue);
    }

    private String readBatteryLevel()
    {
        // A null receiver makes registerReceiver return the current sticky battery intent without
        // registering anything.
        Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        if (batteryIntent == null)
        {
            return null;
        }
        int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

        // Both extras have to be present; -1 is the default getIntExtra returns when an extra is
        // missing.
        if (level == -1 || scale == -1)
        {
            return null;
        }

        // Scales the level to a percentage as float text, e.g. level 45 with scale 100 gives 0.45
        // * 100 = "45.0", and level 1 with scale 2 gives "50.0".
        return String.valueOf(((float) level / (float) scale) * 100.0f);
    }
}
