// Stand-in for the FindMate tag SDK (vendor library for the FindMate Bluetooth tags): the error a
// failed tag operation reports to the listener (null when the operation succeeded).
package com.bury.findmate;

import com.bury.findmate.error.FindMateErrorCode;

public class FMError {

    private final FindMateErrorCode mErrorCode;

    public FMError(FindMateErrorCode errorCode) {
        mErrorCode = errorCode;
    }

    public FindMateErrorCode getErrorCode() {
        return mErrorCode;
    }

    @Override
    public String toString() {
        return "FMError[" + mErrorCode + "]";
    }
}
