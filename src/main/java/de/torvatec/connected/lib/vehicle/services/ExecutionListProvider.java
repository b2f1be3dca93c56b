package de.torvatec.connected.lib.vehicle.services;

import android.support.annotation.NonNull;

import java.util.List;

import com.torvatec.remote.remoteCommunication.b.c.c.ServiceExecutionEvent;

import rx.Observable;

/**
 * With reload false, RemoteExecutionListService emits the stored entries before the synced remote
 * list. With reload true it emits only the synced list.
 */
public interface ExecutionListProvider {

    /**
     * Lists entries for target vehicle.
     *
     * @param reload
     *            is reload allowed
     * @param vin
     *            target vehicle id
     *
     * @return entry list
     */
    @NonNull
    Observable<List<ServiceExecutionEvent>> getExecutionList(boolean reload, @NonNull String vin);

    /**
     * Hides a service execution.
     *
     * @param vin
     *         target vehicle id
     * @return Void observable
     */
    @NonNull
    Observable<Void> hideServiceExecutionHistory(@NonNull String vin);

}
