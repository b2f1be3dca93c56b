/*
 * Factory contract for participants widget data. Both arguments may be null, and the result has
 * the concrete BCOParticipantsWidgetData type.
 */
package de.torvatec.connected.lib.a4a.bco.rendering.models.participants;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.torvatec.connected.lib.calendar.event.AttendeeInfo;

import java.util.List;

public interface IBCOParticipantsWidgetDataFactory {
    @NonNull
    BCOParticipantsWidgetData make(@Nullable String headline,
            @Nullable List<AttendeeInfo> participants);
}
