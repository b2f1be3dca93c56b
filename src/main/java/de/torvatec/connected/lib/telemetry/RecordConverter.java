/*
 * Contract for converting a list of model events into telemetry payloads, given an Android
 * Context.
 */
package de.torvatec.connected.lib.telemetry;

import android.content.Context;

import de.torvatec.connected.lib.telemetry.events.TelemetryPayload;
import de.torvatec.connected.lib.telemetry.model.Event;

import java.util.List;

public interface RecordConverter
{
    List<TelemetryPayload> convert(List<Event> events, Context context);
}
