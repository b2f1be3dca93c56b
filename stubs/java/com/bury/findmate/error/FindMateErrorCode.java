// Stand-in for the FindMate tag SDK (vendor library for the FindMate Bluetooth tags): error codes
// of the SDK's operations.
package com.bury.findmate.error;

public enum FindMateErrorCode {
    ERROR,
    INVALID_BT_ADDRESS,
    IDENTIFICATION_FAILED
}
