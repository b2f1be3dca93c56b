package de.torvatec.connected.lib.gear_watch.model.response;

import de.torvatec.connected.lib.gear_watch.model.message.ChassisData;

/**
 * The destination a watch request asks to send to the vehicle.
 */
public class GearDestination extends ChassisData {
}
