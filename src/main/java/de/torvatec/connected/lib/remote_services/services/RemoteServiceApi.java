/*
 * Interface for remote service calls keyed by VIN: start a service by id with a request timestamp,
 * confirm a secret-knowledge answer for a question, stream a retry count, and reset, on top of the
 * cached data access it extends.
 */
package de.torvatec.connected.lib.remote_services.services;

import android.support.annotation.NonNull;

import de.torvatec.connected.lib.remote_services.model.RemoteServiceStatus;
import de.torvatec.connected.lib.vehicle.services.CachedDataAccess;

import rx.Observable;

public interface RemoteServiceApi extends CachedDataAccess {

    Observable<RemoteServiceStatus> startRemoteService(String vin, String remoteServiceId, long requestTimestamp);

    Observable<Void> confirmSecretKnowledge(@NonNull String vin,
                                            @NonNull String questionId,
                                            @NonNull String answer);

    void reset();

    Observable<Integer> getRemoteServiceRetries();

}
