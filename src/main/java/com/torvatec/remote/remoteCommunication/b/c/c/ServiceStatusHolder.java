/*
 * Gson-mapped holder of an OrderResult status whose equality and hash depend on that status alone.
 */
package com.torvatec.remote.remoteCommunication.b.c.c;

import com.google.gson.annotations.SerializedName;

/**
 * Used for parsing service status result
 */
public class ServiceStatusHolder {
    @SerializedName("status")
    private OrderResult status;

    public OrderResult getStatus() {
        return status;
    }

    @Override
    public boolean equals(Object o) {
        // Two holders are equal when their statuses are the same enum constant, including both
        // being null; hashCode agrees by mapping a null status to 0.
        if (o != null) {
            if (o == this) return true;
            if (o instanceof ServiceStatusHolder) {
                return ((ServiceStatusHolder) o).status == status;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return status == null ? 0 : status.hashCode();
    }

}
