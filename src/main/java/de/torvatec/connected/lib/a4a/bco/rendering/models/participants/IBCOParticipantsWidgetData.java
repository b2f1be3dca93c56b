/*
 * Read-only contract for participants widget data: a non-null attendee list, a drawable resource
 * id for the icon and an optional headline.
 */
package de.torvatec.connected.lib.a4a.bco.rendering.models.participants;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.torvatec.connected.lib.calendar.event.AttendeeInfo;

import java.util.List;

public interface IBCOParticipantsWidgetData {
    @NonNull
    List<AttendeeInfo> getParticipants();

    @DrawableRes
    int getIconId();

    @Nullable
    String getHeadline();
}
