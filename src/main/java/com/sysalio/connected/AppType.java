package com.sysalio.connected;

/**
 * Market flavour of the hosting app, announced to the car and to other connected apps.
 */
public enum AppType {
    UNKNOWN,
    ROW,
    USA,
    CHINA;

    /**
     * @return the type as it is sent in broadcasts
     */
    public String getType() {
        return name();
    }
}
