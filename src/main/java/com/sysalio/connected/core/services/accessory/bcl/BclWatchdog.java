package com.sysalio.connected.core.services.accessory.bcl;

import com.sysalio.connected.internal.util.Logger;

import java.io.IOException;

/**
 * Watches a BCL connection: pings the car's watchdog port (5001) and expects a response within
 * the timeout. {@link #watch()} blocks until {@link #stop()} or until the car stays silent.
 */
public class BclWatchdog {

    private static final Logger sLogger = Logger.getLogger("connected.core.accessory.bcl");

    private static final short WATCHDOG_PORT = 5001;

    private static final byte[] PING = { 'P', 'I', 'N', 'G' };

    /** True while the connection is in use; the BCL worker threads run while it is set. */
    public volatile boolean mIsRunning;

    private final BclConnection mConnection;
    private final long mTimeout;
    private final Object mLock = new Object();
    private volatile long mLastResponse;

    public BclWatchdog(BclConnection connection, long timeout) {
        mConnection = connection;
        mTimeout = timeout;
    }

    /**
     * Blocks until the watchdog is stopped.
     *
     * @throws IOException if the car did not respond within the timeout or the ping failed
     */
    public void watch() throws IOException {
        mLastResponse = System.currentTimeMillis();
        while (mIsRunning) {
            long silence = System.currentTimeMillis() - mLastResponse;
            if (silence > mTimeout) {
                mIsRunning = false;
                throw new IOException("no response from the car for " + silence + " ms");
            }
            mConnection.data(WATCHDOG_PORT, WATCHDOG_PORT, PING, PING.length);
            synchronized (mLock) {
                if (mIsRunning) {
                    try {
                        mLock.wait(mTimeout / 3);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        mIsRunning = false;
                    }
                }
            }
        }
        sLogger.d("watch() ended");
    }

    /** Anything arrived from the car. */
    public void reportResponse() {
        mLastResponse = System.currentTimeMillis();
    }

    public void stop() {
        synchronized (mLock) {
            mIsRunning = false;
            mLock.notifyAll();
        }
    }
}
