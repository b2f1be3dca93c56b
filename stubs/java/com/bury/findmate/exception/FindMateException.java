// Stand-in for the FindMate tag SDK (vendor library for the FindMate Bluetooth tags): thrown when
// the SDK cannot be used on this phone.
package com.bury.findmate.exception;

public class FindMateException extends Exception {

    private static final long serialVersionUID = 1L;

    public FindMateException(String message) {
        super(message);
    }
}
