/*
 * Records a partner app's install status and exposes an enabled flag.
 */
package de.torvatec.connected.lib.app_hub.viewmodel;

public interface PartnerAppCallback {
    void trackAppStatus(String app, boolean installed);
    boolean isEnabled();
}
