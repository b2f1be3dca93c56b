package de.torvatec.connected.lib.a4a.bco.services;

import android.support.annotation.NonNull;

import com.sysalio.connected.CarContext;

import de.torvatec.connected.lib.a4a.bco.models.ITripLocationContainer;
import de.torvatec.connected.lib.common.e.SessionPhase;
import de.torvatec.connected.lib.common.util.Pair;

import rx.Observable;

public interface IBCOOnboardOffboardSyncService {


    /**
     * Starts the onboard/offboard sync for the given car.
     *
     * @param context the car context
     */
    void highFive(@NonNull CarContext context);

    /**
     * Stops the onboard/offboard sync.
     */
    void mopUp();

    /**
     * Never returns null. Each item pairs a SessionPhase with an ITripLocationContainer, and
     * callers subscribe instead of polling.
     */
    @NonNull
    Observable<Pair<SessionPhase, ITripLocationContainer>> activeTrip();

}
