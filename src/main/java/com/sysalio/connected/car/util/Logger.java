package com.sysalio.connected.car.util;

/**
 * Logger of the car-side core screens; writes through the library logger.
 */
public class Logger extends com.sysalio.connected.internal.util.Logger {

    private Logger(String tag) {
        super(tag, null);
    }

    public static Logger getLogger(String tag) {
        return new Logger(tag);
    }
}
