/*
 * Builds stateful predicates that decide when a remote operation is done; each returned Func2
 * returns true once it should stop. The timeout condition finishes on a listed end status or at a
 * fixed deadline measured from its creation. The count condition finishes when the available
 * packages match the count given to the constructor, on a listed end state, or when the status
 * history stops growing for the given seconds. Each returned function keeps its own clock and
 * counters, so it is not reusable across runs.
 */
package de.torvatec.connected.lib.remote_services.execution;

import com.torvatec.remote.remoteCommunication.b.c.b.ExecutionResponse;
import com.torvatec.remote.remoteCommunication.b.c.b.ExecutionResponse.ExecutionStatus;
import com.torvatec.remote.remoteCommunication.b.c.c.EventStatus;
import com.torvatec.remote.remoteCommunication.b.c.c.ServiceEventStatus;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Func2;

public class ConditionFactoryImpl implements ConditionFactory
{
    /** The count of packages expected for a complete execution. */
    private int expectedCount;

    public ConditionFactoryImpl(int expectedCount)
    {
        this.expectedCount = expectedCount;
    }

    @Override
    public Func2<ServiceEventStatus, Integer, Boolean> createTimeoutCondition(
            final long duration,
            final TimeUnit unit,
            final EventStatus... endEventStatus)
    {
        final List<EventStatus> expectedList = Arrays.asList(endEventStatus);

        return new Func2<ServiceEventStatus, Integer, Boolean>()
        {
            // The deadline counts from when this condition is created, not from its first call;
            // the Integer argument is not used in either condition.
            final private long startTime = System.currentTimeMillis();

            // translate any timeout durations specified below 1s to one second, as this is considered the minimum
            final private long timeoutMillis = unit.toMillis(duration) >= 1000L ? unit.toMillis(duration) : 1000L;

            @Override
            public Boolean call(ServiceEventStatus serviceEventStatus, Integer integer)
            {
                return isComplete(serviceEventStatus, integer);
            }

            public Boolean isComplete(ServiceEventStatus serviceEventStatus, Integer integer)
            {
                // Example: a duration of 300 ms becomes 1000 ms, so a call 1200 ms after creation
                // returns true even without an end status; 5 seconds stays 5000 ms.
                if (expectedList.contains(serviceEventStatus.getStatus()) || System.currentTimeMillis()
                        >= startTime + timeoutMillis)
                {
                    return true;
                }
                return false;
            }
        };
    }

    @Override
    public Func2<ExecutionResponse, Integer, Boolean> createCountCondition(
            final long timeoutSeconds,
            final ExecutionStatus... endExecutionStates)
    {
        final List<ExecutionStatus> expectedList = Arrays.asList(endExecutionStates);

        return new Func2<ExecutionResponse, Integer, Boolean>()
        {
            // The idle timer starts at creation, so a stream whose history stays empty ends after
            // timeoutSeconds unless an end state arrives.
            private long lastChangeMillis = System.currentTimeMillis();
            private long timeoutMillis = TimeUnit.SECONDS.toMillis(timeoutSeconds);
            private int lastCount = 0;

            @Override
            public Boolean call(ExecutionResponse executionStatus, Integer integer)
            {
                return isComplete(executionStatus, integer);
            }

            public Boolean isComplete(ExecutionResponse executionStatus, Integer integer)
            {
                if (executionStatus.getStatusHistory().length > 0)
                {
                    // complete as soon as all expected packages are available
                    if (executionStatus.getAvailablePackages().length == expectedCount)
                    {
                        return true;
                    }
                    else
                    {
                        //reset the timeout if the status history has grown
                        if (executionStatus.getStatusHistory().length > lastCount)
                        {
                            lastChangeMillis = System.currentTimeMillis();
                            lastCount = executionStatus.getStatusHistory().length;
                        }
                    }
                }

                // Example with timeoutSeconds 10: the history grows from 2 to 3 entries at 4 s, so
                // without an end state or full package count the condition stays false until 14 s;
                // repeating the same length does not move the timer.
                return expectedList.contains(executionStatus.getExecutionStatus()) ||
                        System.currentTimeMillis() >= lastChangeMillis + timeoutMillis;
            }
        };

    }
}
