/*
 * Builds BCOParticipantsWidgetData by passing the headline and attendees straight through. The
 * constructor turns a null list into an empty one, but a null headline stays null.
 */
package de.torvatec.connected.lib.a4a.bco.rendering.models.participants;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.torvatec.connected.lib.calendar.event.AttendeeInfo;

import java.util.List;

public class BCOParticipantsWidgetDataFactory implements IBCOParticipantsWidgetDataFactory {
    @NonNull
    @Override
    public BCOParticipantsWidgetData make(@Nullable String headline,
            @Nullable List<AttendeeInfo> participants) {
        return new BCOParticipantsWidgetData(headline, participants);
    }
}
