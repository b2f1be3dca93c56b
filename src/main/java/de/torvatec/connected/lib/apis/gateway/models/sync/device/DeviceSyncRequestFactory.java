/*
 * Creates a DeviceSyncRequest for a given device state.
 */
package de.torvatec.connected.lib.apis.gateway.models.sync.device;

public interface DeviceSyncRequestFactory {
    DeviceSyncRequest createSyncRequest(DeviceState deviceState);
}
