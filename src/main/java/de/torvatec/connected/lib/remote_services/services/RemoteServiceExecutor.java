/*
 * Interface for remote commands, each addressed by VIN: door lock and unlock, unlock with a
 * secret-knowledge question and answer, horn, lights, climate, charging schedule, timer and online
 * search mode. Most of them return a stream of ServiceEventStatus that callers subscribe to for
 * progress and errors, while setOnlineSearchMode returns OrderResult instead.
 */
package de.torvatec.connected.lib.remote_services.services;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torvatec.remote.remoteCommunication.model.Vehicle.ClimateFunction;
import com.torvatec.remote.remoteCommunication.model.Vehicle.FeatureState;
import com.torvatec.remote.remoteCommunication.b.c.a.ChargingSchedule;
import com.torvatec.remote.remoteCommunication.b.c.c.OrderResult;
import com.torvatec.remote.remoteCommunication.b.c.c.ServiceEventStatus;
import com.torvatec.remote.remoteCommunication.b.c.c.TimerSettings;

import de.torvatec.connected.lib.remote_services.model.TimerType;
import de.torvatec.connected.lib.vehicle.services.CachedDataAccess;

import rx.Observable;

public interface RemoteServiceExecutor extends CachedDataAccess {

    Observable<ServiceEventStatus> lockDoors(@NonNull String vin);

    Observable<ServiceEventStatus> climateControl(@NonNull String vin, ClimateFunction serviceType);

    Observable<ServiceEventStatus> scheduleCharging(@NonNull String vin,
                                                    @NonNull ChargingSchedule settings,
                                                    @NonNull TimerType type);

    Observable<ServiceEventStatus> setTimer(@NonNull String vin,
                                            TimerSettings timerSettings,
                                            FeatureState featureState);

    Observable<OrderResult> setOnlineSearchMode(@NonNull String vin, Boolean enableAssistance);

    /**
     * Both the question id and the answer are nullable here; the door unlock view model passes the
     * current question's id as an Integer and the current answer.
     */
    Observable<ServiceEventStatus> unlockDoorsWithSecretKnowledge(@NonNull String vin,
                                                                  @Nullable Integer questionId,
                                                                  @Nullable String answer);

    Observable<ServiceEventStatus> unlockDoors(@NonNull String vin);

    Observable<ServiceEventStatus> blowHorn(@NonNull String vin);

    Observable<ServiceEventStatus> flashLights(@NonNull String vin);

    /**
     * Returns a value rather than a stream and may return null, so callers must handle a null
     * result for the VIN.
     */
    @Nullable
    ChargingSchedule getRunningService(@NonNull String vin);


}
