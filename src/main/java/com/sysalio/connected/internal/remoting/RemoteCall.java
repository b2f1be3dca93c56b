package com.sysalio.connected.internal.remoting;

import de.torvatec.idrive.BMWRemoting;

/**
 * Runs calls to the car and turns the failures of the transport into the library's exceptions.
 */
abstract class RemoteCall<T> {

    abstract T call(BMWRemoting remoting);

    static <T> T run(CarConnection connection, RemoteCall<T> call) {
        BMWRemoting remoting = connection.getRemoting();
        if (remoting == null) {
            throw new ConnectionException("Not connected to the car");
        }
        try {
            return call.call(remoting);
        } catch (SecurityException e) {
            throw new PermissionDeniedException(e.getMessage(), e);
        } catch (IllegalStateException e) {
            throw new ConnectionException(e.getMessage(), e);
        }
    }
}
