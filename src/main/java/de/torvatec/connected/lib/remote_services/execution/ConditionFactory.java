package de.torvatec.connected.lib.remote_services.execution;

import com.torvatec.remote.remoteCommunication.b.c.b.ExecutionResponse;
import com.torvatec.remote.remoteCommunication.b.c.b.ExecutionResponse.ExecutionStatus;
import com.torvatec.remote.remoteCommunication.b.c.c.EventStatus;
import com.torvatec.remote.remoteCommunication.b.c.c.ServiceEventStatus;

import java.util.concurrent.TimeUnit;

import rx.functions.Func2;

/**
 * Creates conditions for various conditions such as the Vehicle Status.
 */
public interface ConditionFactory
{
    /**
     * Condition that completes as soon as one of the given end statuses is received or the duration (at least one
     * second) has passed.
     */
    Func2<ServiceEventStatus, Integer, Boolean> createTimeoutCondition(
            long duration,
            TimeUnit timeUnit,
            EventStatus... endEventStatus);

    /**
     * Condition that completes as soon as the expected number of packages is available, one of the given end states
     * is reached, or no new status history entry arrived within the given number of seconds.
     */
    Func2<ExecutionResponse, Integer, Boolean> createCountCondition(
            long duration,
            ExecutionStatus... endExecutionStates);
}
