/*
 * Turns model events into telemetry payloads, one payload per event, in input order. For each
 * event, the type, timestamp and location coordinates go to a payload builder. Each event-data
 * entry becomes a one-entry map whose key is either the configured sequence key or the default
 * key, with the value rendered as a string. The two key names are fixed at construction and shared
 * by every conversion.
 */
package de.torvatec.connected.lib.telemetry;

import android.content.Context;

import de.torvatec.connected.lib.telemetry.events.TelemetryPayload;
import de.torvatec.connected.lib.telemetry.model.Event;
import de.torvatec.connected.lib.telemetry.model.EventDataValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultRecordConverter implements RecordConverter
{

    /**
     * Key used in the inner map for the "Seq_ID" entry.
     */
    private String seqIdKey;

    /**
     * Key used in the inner map for every other recognised entry.
     */
    private String defaultKey;

    public DefaultRecordConverter(String seqIdKey, String defaultKey)
    {
        this.seqIdKey = seqIdKey;
        this.defaultKey = defaultKey;
    }


    @Override
    public List<TelemetryPayload> convert(List<Event> events, Context context)
    {
        List<TelemetryPayload> recordList = new ArrayList<>();
        for (Event event : events)
        {
            TelemetryPayload record = toRecord(event, context);
            recordList.add(record);
        }
        return recordList;
    }

    private TelemetryPayload toRecord(Event event, Context context)
    {
        String eventType = event.eventType;
        long timestamp = event.timestamp;
        // event.location must be non-null. Its latitude and longitude are copied out and passed on
        // to the builder.
        TelemetryPayload.LocationData location = new TelemetryPayload.LocationData(event.location.getLat(), event.location.getLon());
        Map<String, Map<String, String>> eventData = convertEventData(event.eventData);
        TelemetryPayload.EventBuilder overNightBuilder = new TelemetryPayload.EventBuilder(timestamp, location.lat,
                location.lon, context);
        overNightBuilder
                .setEventData(eventData)
                .setEventType(eventType)
                .build();
        // The payload is built from the builder after the event data and type have been set on it.
        return new TelemetryPayload(overNightBuilder);
    }

    private Map<String, Map<String, String>> convertEventData(Map<String, EventDataValue> eventData)
    {
        Map<String, Map<String, String>> result = new HashMap<>();
        for(String key : eventData.keySet())
        {
            Map<String, String> value = convertField(key, eventData.get(key));
            result.put(key, value);
        }
        return result;
    }

    private Map<String, String> convertField(String key, EventDataValue value)
    {
        Map<String, String> result = null;
        String field = null;
        String valueAsString = null;
        switch (key)
        {
            case "SW_Version":
                field = defaultKey;
                valueAsString = value.getStringV();
                break;
            case "Seq_ID":
                field = seqIdKey;
                valueAsString = Long.toString(value.getI64V());
                break;
            case "User_ID":
                field = defaultKey;
                valueAsString = value.getStringV();
                break;
            case "Client":
                field = defaultKey;
                valueAsString = value.getStringV();
                break;
            case "App_Name":
                field = defaultKey;
                valueAsString = value.getStringV();
                break;
            case "App_Function":
                field = defaultKey;
                valueAsString = value.getStringV();
                break;
            case "App_Action":
                field = defaultKey;
                valueAsString = value.getStringV();
                break;
            case "App_Label":
                field = defaultKey;
                valueAsString = value.getStringV();
                break;
            case "battery_level":
                field = defaultKey;
                valueAsString = value.getStringV();
                break;
            case "trip_status":
                field = defaultKey;
                valueAsString = value.getStringV();
                break;
        }
        if(valueAsString != null)
        {
            result = new HashMap<>();
            result.put(field, valueAsString);
        }
        return result;
    }

}
