package de.torvatec.connected.lib.remote_services.execution;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torvatec.remote.remoteCommunication.b.c.e.VehicleLocation;

import de.torvatec.connected.lib.error.throwable.ThrowableDetail;
import de.torvatec.connected.lib.error.throwable.ThrowableFailure;
import de.torvatec.connected.lib.remote360.model.TimedPlace;
import de.torvatec.connected.lib.remote_services.model.RemoteServiceStatus;

import java.util.List;

import rx.Observable;

/**
 * Defines and describes a class, which executes and handles the status update, execution result and progress for a
 * Remote360 execution.
 */
public interface RemoteExecutionManager
{
    /**
     * Returns an observable, which executes a Remote360 request for the given execution id. If a Remote360 execution
     * is already running for this id, the running observable is returned instead.
     *
     * @param executionId The id under which the Remote360 Service is triggered.
     * @param vin         The vin passed to the Remote360 Service.
     * @param location    The position used to request an address once the execution completes, may be null.
     * @return an observable, which gives access to the status updates for this Remote360 execution.
     */
    Observable<RemoteServiceStatus> startRemote360Execution(
            @NonNull String executionId,
            @NonNull String vin,
            @Nullable VehicleLocation location);

    /**
     * Returns the observable of the currently running Remote360 execution.
     *
     * @return The running observable, or null if no Remote360 execution is running.
     */
    Observable<RemoteServiceStatus> getRunningObservable();

    /**
     * Returns all status updates that have been provided by the Remote360 Service until now. The list will be cleared if
     * the Remote360 Service has finished AND the {@link RemoteExecutionManager#needsRetry()} method returns false.
     *
     * @return All status updates from the Remote360 Service. The list will be cleared, if the service has finished AND
     * the retry flag is switched to false.
     */
    List<RemoteServiceStatus> getStatusUpdates();

    /**
     * Returns true, if a Remote360 execution is currently running, false otherwise.
     *
     * @return true, if a Remote360 execution is currently running, false otherwise.
     */
    boolean isRunning();

    /**
     * Returns true, if a service other than Remote360 is currently running.
     *
     * @param executionId The id under which the service runs.
     * @return true, if a service other than Remote360 is currently running.
     */
    boolean isOtherServiceRunning(String executionId);

    /**
     * Returns true, if the last Remote360 execution failed or had a status update that requires the execution to be
     * started again.
     *
     * @return true, if the last Remote360 execution needs to be started again.
     */
    boolean needsRetry();

    /**
     * Gives an observable access to the actual progress of any current Remote360 execution. The value will be null
     * after the execution state has been reset.
     *
     * @return an Observable that emits the progress of the Remote360 Service.
     */
    Observable<Integer> getProgressObservable();

    /**
     * Returns an observable that emits a TimedPlace when an execution has completed. The TimedPlace has no address if
     * no address was found or no position was available.
     *
     * @return an Observable emitting when a new execution place is available.
     */
    Observable<TimedPlace> getExecutionObservable();

    /**
     * Returns the start timestamp for a certain execution id. If it is not cached yet, it is loaded from the store.
     *
     * @param executionId The id for which the timestamp will be retrieved.
     * @return The start timestamp for the Remote360 execution belonging to the given id.
     */
    Long getExecutionTimestamp(@NonNull String executionId) throws ThrowableDetail, ThrowableFailure;

    /**
     * Saves a timestamp for a certain Remote360 execution.
     *
     * @param executionId The id for which the timestamp should be saved.
     * @param timestamp   The timestamp when the Remote360 execution was started.
     */
    void putTimestamp(@NonNull String executionId, @NonNull Long timestamp);
}
