package de.torvatec.connected.lib.gear_watch.model;

/**
 * The snapshot a watch request carries.
 */
public class GearWatchSnapshot extends GearSnapshot {
}
