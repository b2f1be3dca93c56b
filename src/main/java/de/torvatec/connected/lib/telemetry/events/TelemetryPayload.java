/*
 * Gson model of one telemetry event, built through EventBuilder. The builder constructor takes the
 * timestamp and position, reads the battery level and then fills nine default attributes into
 * eventData. The setters can replace the event type or the whole attribute map before build()
 * copies the builder's fields into a payload.
 */
package de.torvatec.connected.lib.telemetry.events;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class TelemetryPayload
{
    @SerializedName("timestamp")
    private long timestamp;

    @SerializedName("appId")
    private String appId;

    @SerializedName("version")
    private short version;

    @SerializedName("eventType")
    private String eventType;

    @SerializedName("location")
    private LocationData location;

    /**
     * Maps each attribute name, e.g. "App_Name", to a small inner map holding its value.
     */
    @SerializedName("eventData")
    private Map<String, Map<String, String>> eventData;

    /**
     * Copies references: the payload shares the builder's eventData map, so later changes to that
     * map through the builder also show in payloads already built.
     */
    public TelemetryPayload(EventBuilder builder)
    {
        timestamp = builder.timestamp;
        appId = builder.appId;
        version = builder.version;
        eventType = builder.eventType;
        location = builder.location;
        eventData = builder.eventData;
    }

    public static class LocationData
    {
        @SerializedName("lat")
        public double lat;

        @SerializedName("lon")
        public double lon;

        public LocationData(double latitude, double longitude)
        {
            this.lat = latitude;
            this.lon = longitude;
        }
    }

    /**
     * Defaults are fixed values except battery level, which the constructor may overwrite before
     * the defaults are copied.
     */
    public static class EventBuilder
    {
        private String appId = "Android Connected";
        private short version = 1;
        private final long timestamp;
        private final LocationData location;
        private Map<String, Map<String, String>> eventData = new HashMap<>();
        private String appAction = "Location";
        private String appFunction = "DataCollection";
        private String appLabel = "GPS";
        private String appName = "Connected";
        private String tripStatus = "trip_status";
        private String client = "Android app";
        private String eventType = "PhoneTelemetryData";
        private String swVersion = "1.1";
        /**
         * Used as the inner key of every default attribute except Seq_ID, read only when
         * populateDefaults runs inside the constructor; a value assigned later doesn't change
         * entries already stored.
         */
        String key;
        private long sequenceId = 0;
        String seqIdKey;
        /**
         * Stays "-1.0" when the battery broadcast or its extras can't be read.
         */
        private String batteryLevel = "-1.0";
        private String userId = "";

        public EventBuilder(long timestamp, double latitude, double longitude, Context context)
        {
            this.timestamp = timestamp;
            this.location = new LocationData(latitude, longitude);
            // the battery level has to be known before the defaults are copied into the event data
            readBatteryLevel(context);
            populateDefaults();
        }

        /**
         * Replaces the whole map, so the nine defaults are gone unless the given map also contains
         * them.
         */
        public EventBuilder setEventData(Map<String, Map<String, String>> eventData)
        {
            this.eventData = eventData;
            return this;
        }

        public EventBuilder setEventType(String eventType)
        {
            this.eventType = eventType;
            return this;
        }

        /**
         * Can be called more than once; every payload built this way shares the same eventData
         * map.
         */
        public TelemetryPayload build()
        {
            return new TelemetryPayload(this);
        }

        /**
         * Puts nine attributes, each as a one-entry inner map; Seq_ID holds sequenceId as decimal
         * text, "0" with the field's initial value.
         */
        private void populateDefaults()
        {
            Map<String, String> map_seqId = new HashMap<>();
            Map<String, String> map_appAction = new HashMap<>();
            Map<String, String> map_userId = new HashMap<>();
            Map<String, String> map_appFunction = new HashMap<>();
            Map<String, String> map_swVersion = new HashMap<>();
            Map<String, String> map_appLabel = new HashMap<>();
            Map<String, String> map_batteryLevel = new HashMap<>();
            Map<String, String> map_client = new HashMap<>();
            Map<String, String> map_appName = new HashMap<>();
            map_seqId.put(seqIdKey, Long.toString(sequenceId));
            map_appAction.put(key, appAction);
            map_userId.put(key, userId);
            map_appFunction.put(key, appFunction);
            map_swVersion.put(key, swVersion);
            map_appLabel.put(key, appLabel);
            map_batteryLevel.put(key, batteryLevel);
            map_client.put(key, client);
            map_appName.put(key, appName);
            eventData.put("Seq_ID", map_seqId);
            eventData.put("App_Action", map_appAction);
            eventData.put("User_ID", map_userId);
            eventData.put("App_Function", map_appFunction);
            eventData.put("SW_Version", map_swVersion);
            eventData.put("App_Label", map_appLabel);
            eventData.put("battery_level", map_batteryLevel);
            eventData.put("Client", map_client);
            eventData.put("App_Name", map_appName);
        }

        /**
         * Same calculation as the factory's battery reading, e.g. level 80 with scale 100 gives
         * "80.0"; on failure the field is left unchanged instead of returning null.
         */
        private void readBatteryLevel(Context context)
        {
            // With a null receiver this only fetches the current sticky battery intent and
            // registers nothing.
            Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

            if (batteryIntent == null)
            {
                return;
            }
            int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

            if (level == -1 || scale == -1)
            {
                return;
            }

            batteryLevel = String.valueOf(((float) level / (float) scale) * 100.0f);
        }
    }
}
