/*
 * Tag keyed by a UUID string that pairs a RangeState, returned by getDevice, with an index given
 * at construction.
 */
package de.torvatec.connected.lib.find_mate.model.tag;

import de.torvatec.connected.lib.find_mate.model.RangeState;

public class DeviceTag extends BaseTag {

    private int index;
    private RangeState device;

    public DeviceTag(String tagUuid, RangeState device, int index) {
        super(tagUuid);
        this.index = index;
        this.device = device;
    }

    public RangeState getDevice() {
        return device;
    }
}
