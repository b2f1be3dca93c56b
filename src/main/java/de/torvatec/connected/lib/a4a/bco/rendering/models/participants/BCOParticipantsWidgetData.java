/*
 * Data for the participants widget: a headline, the attendee list and a fixed icon. The fields are
 * set only in the constructor. A null participant list becomes an empty one, so getParticipants
 * never returns null, while the headline is kept as given, null included.
 */
package de.torvatec.connected.lib.a4a.bco.rendering.models.participants;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.calendar.event.AttendeeInfo;

import java.util.ArrayList;
import java.util.List;

public class BCOParticipantsWidgetData implements IBCOParticipantsWidgetData {
    private String headline;
    private List<AttendeeInfo> participants;

    public BCOParticipantsWidgetData(@Nullable String headline,
            @Nullable List<AttendeeInfo> participants) {
        this.headline = headline;
        setParticipants(participants);
    }

    @NonNull
    @Override
    public List<AttendeeInfo> getParticipants() {
        return participants;
    }

    private void setParticipants(@Nullable List<AttendeeInfo> participants) {
        // A non-null list is kept by reference, so the caller's later edits show up here. A null
        // list becomes a new empty ArrayList.
        this.participants = participants == null ? new ArrayList<AttendeeInfo>() : participants;
    }

    @DrawableRes
    @Override
    public int getIconId() {
        // Every instance returns the same drawable, whatever its data.
        return AppResources.ResourceDrawable.pss_participants_inactive;
    }

    @Nullable
    @Override
    public String getHeadline() {
        // May be null, because the constructor stores the headline without substituting a default.
        return headline;
    }
}
