package com.sysalio.connected.internal.remoting;

/**
 * Receives the car data changes of subscriptions made through {@link CdsAdapter}.
 */
public interface CdsAdapterCallback {

    /**
     * @param handle CDS handle the subscription was made with
     * @param ident ident given when subscribing
     * @param propertyName CDS property name
     * @param propertyValue new value (JSON)
     */
    void onPropertyChangedEvent(int handle, String ident, String propertyName, String propertyValue);
}
