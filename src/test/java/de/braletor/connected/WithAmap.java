package de.braletor.connected;

import org.junit.After;
import org.junit.Before;

import standin.amap.AmapStandIn;

/**
 * A test of the app with the backend stand-in and the AMap web-service stand-in running (places
 * loaded by the test). Such test classes run with {@code @ConscryptMode(OFF)}: the JDK's TLS reads
 * the trust store the AMap stand-in sets.
 */
public abstract class WithAmap extends WithBackend {

    protected final AmapStandIn amap = new AmapStandIn();

    @Before
    public final void startAmapStandIn() throws Exception {
        amap.start();
    }

    @After
    public final void stopAmapStandIn() {
        amap.stop();
    }
}
