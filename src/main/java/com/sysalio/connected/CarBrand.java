package com.sysalio.connected;

import java.util.Locale;

/**
 * Vehicle brand an app is built for. {@link #ALL} matches any brand.
 */
public enum CarBrand {
    ALL,
    BMW,
    MINI;

    /**
     * @return the brand as it is sent in broadcasts and matched against car device names
     */
    public String getBrand() {
        return name().toLowerCase(Locale.US);
    }
}
