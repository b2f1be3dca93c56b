/*
 * Value for one traffic entry: a condition code plus start and end values. They are set once in
 * the constructor and read through getters, with no setters.
 */
package de.torvatec.connected.lib.a4a.bco.rendering.models.traffic;

public class BCOTrafficInfo implements IBCOTrafficInfo {
    private int trafficCondition;
    private double start;
    private double end;

    public BCOTrafficInfo(int trafficCondition, double start, double end) {
        this.trafficCondition = trafficCondition;
        this.start = start;
        this.end = end;
    }

    @Override
    public int getTrafficCondition() {
        return trafficCondition;
    }

    @Override
    public double getStart() {
        return start;
    }

    @Override
    public double getEnd() {
        return end;
    }
}
