/*
 * Package-private contract for one traffic entry: a condition code plus start and end values.
 */
package de.torvatec.connected.lib.a4a.bco.rendering.models.traffic;

interface IBCOTrafficInfo {
    int getTrafficCondition();

    double getStart();

    double getEnd();
}
