// Stand-in for the remoting client library of the car head unit (the client side of the car's
// remoting protocol, reached through the BCL proxy at address:port). Here it hands out the
// in-process HeadUnit stand-in that listens on that port.
package de.torvatec.idrive;

import java.io.IOException;

public final class BMWRemotingHelper {

    private BMWRemotingHelper() {
    }

    /**
     * @return the remoting of the car reached at the address and port
     * @throws IOException if no car listens there
     */
    public static BMWRemoting connect(String address, int port) throws IOException {
        HeadUnit headUnit = HeadUnit.find(port);
        if (headUnit == null) {
            throw new IOException("No car at " + address + ":" + port);
        }
        return headUnit;
    }
}
