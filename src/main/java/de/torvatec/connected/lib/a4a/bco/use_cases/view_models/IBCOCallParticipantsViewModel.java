package de.torvatec.connected.lib.a4a.bco.use_cases.view_models;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.internal.IBCOViewModel;
import de.torvatec.connected.lib.calendar.event.AttendeeInfo;
import de.torvatec.connected.lib.common.singleton.Singleton;
import de.torvatec.connected.lib.common.util.Pair;

import java.util.List;

import rx.Observable;

/**
 *<p>
 *     Provides the needed functionality to the call participants view in order
 *     to perform given tasks and propagate the result.
 * </p>
 */

public interface IBCOCallParticipantsViewModel extends IBCOViewModel
{
    /**
     * attendees may be null, as its annotation allows.
     */
    void setupLists(@Nullable List<AttendeeInfo> attendees);

    @NonNull
    Observable<List<Pair<String, String>>> listUpdate();

    /**
     * Emits Singleton only as a signal. The value itself carries no data.
     */
    @NonNull
    Observable<Singleton> noContactPermission();
}
