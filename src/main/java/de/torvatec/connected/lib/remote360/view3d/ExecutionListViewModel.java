package de.torvatec.connected.lib.remote360.view3d;

import de.torvatec.connected.lib.common.lifecycle.Initializable;
import de.torvatec.connected.lib.remote360.model.TimedPlace;

import java.util.ArrayList;

import rx.Observable;

/**
 * Interface for the viewmodel used for displaying the list of executions.
 */
public interface ExecutionListViewModel extends Initializable{

    /**
     * Gets the count of the stored remote 360 view executions.
     *
     * @return count.
     */
    int getCount(boolean completed);

    /**
     * Gets the Remote360 Execution information at a position in the list.
     *
     * @param pos The position of the information in the list of Executions.
     * @return the Execution information at the specified position in the list.
     */
    TimedPlace getExecution(int pos, boolean completed);

    /**
     * Returns observable to get notified when the executions have been loaded.
     *
     * @return observable to get notified when the executions have been loaded.
     */
    Observable<Boolean> observeLoading();

    /**
     * Returns observable to get notified when a program has been deleted.
     *
     * @return observable to get notified when a program has been deleted.
     */
    Observable<Boolean> observeDeleted();

    /**
     * Returns observable to get notified when an error occurred.
     *
     * @return observable to get notified when an error occurred.
     */
    Observable<Boolean> observeError();

    /**
     * Returns observable to get notified when the address of an execution has been loaded.
     *
     * @return observable to get notified when the address of an execution has been loaded.
     */
    Observable<Boolean> observeCancelled();

    /**
     * Returns observable to get notified when the activity was loaded.
     *
     * @return observable to get notified when the activity was loaded.
     */
    Observable<ArrayList<TimedPlace>> getCompletedExecutions();

    /**
     * Passes the execution's timestamp to the remote services and notifies the deletion observers.
     *
     * @param execution execution information to delete
     */
    void deleteExecution(TimedPlace execution);

    /**
     * Returns observable to get notified when the activity was loaded with pending executions.
     *
     * @return observable to get notified when the activity was loaded with pending executions.
     */
    Observable<ArrayList<TimedPlace>> getPendingExecutions();

    /**
     * Removes the execution information from the on-device storage and from the pending executions.
     *
     * @param execution execution to cancel
     */
    void cancelExecution(TimedPlace execution);
}
