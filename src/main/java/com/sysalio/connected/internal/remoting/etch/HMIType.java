package com.sysalio.connected.internal.remoting.etch;

/**
 * HMI generations a car reports in its capabilities ("hmi.type").
 */
public enum HMIType {
    ID4,
    ID4PP,
    ID5,
    ID6,
    ID6L
}
