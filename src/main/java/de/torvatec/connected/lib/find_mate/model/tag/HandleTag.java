/*
 * Tag keyed by a MAC string that carries a BatteryState, exposed through getHandle and directly to
 * subclasses.
 */
package de.torvatec.connected.lib.find_mate.model.tag;

import de.torvatec.connected.lib.find_mate.model.BatteryState;

public class HandleTag extends BaseTag {
    protected BatteryState handle;

    public HandleTag(String mac, BatteryState handle) {
        super(mac);
        this.handle = handle;
    }

    public BatteryState getHandle() {
        return handle;
    }
}
