/*
 * Gson wrapper that serializes a list of payloads under "events".
 */
package de.torvatec.connected.lib.telemetry.events;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventBatch
{
    @SerializedName("events")
    public List<TelemetryPayload> events;
}
