package de.braletor.connected;

import org.junit.After;
import org.junit.Before;

import standin.backend.BackendStandIn;

/**
 * A test of the app with the backend stand-in running ({@link AppHost#startBackend}): started before
 * each test (before the test class's own set-up), stopped after it.
 */
public abstract class WithBackend {

    protected BackendStandIn backend;

    @Before
    public final void startBackendStandIn() throws Exception {
        backend = AppHost.startBackend();
    }

    @After
    public final void stopBackendStandIn() {
        backend.stop();
    }
}
