/*
 * Runs the A4A discovery as a scheduled job. Each start fires both discovery broadcasts on the
 * application context and reports the job finished at once.
 */
package de.torvatec.connected.lib.a4a.third_party.services;

import android.app.job.JobParameters;
import android.app.job.JobService;

import de.torvatec.connected.lib.a4a.third_party.common.A4ADiscoveryBroadcasts;

import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class A4AAppDiscoveryJobService extends JobService {

    public static final int A4A_APP_DISCOVERY_JOB_ID = 220986;
    /**
     * Fifteen minutes expressed in milliseconds, 900000.
     */
    public static final long A4A_APP_DISCOVERY_JOB_INTERVAL = TimeUnit.MINUTES.toMillis(15);

    private static final Logger LOGGER = LoggerFactory.getLogger("console");

    @Override
    public boolean onStartJob(JobParameters params) {
        LOGGER.info("A4A discovery: Firing A4A discovery broadcasts");
        A4ADiscoveryBroadcasts.discoverConnectedSDKEnabledApps(getApplicationContext());
        A4ADiscoveryBroadcasts.discoverCarApiEnabledApps(getApplicationContext());
        // All work is synchronous, so the job is reported done at once without asking to be
        // rescheduled.
        jobFinished(params, false);
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning true asks the scheduler to retry the job if it is stopped before finishing.
        return true;
    }
}
