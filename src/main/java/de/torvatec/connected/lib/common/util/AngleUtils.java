/*
 * Maps an angle in degrees onto a circle of radius 0.5 centred in the unit square, so 0 gives
 * (0.5, 0) and 90 gives (0, 0.5).
 */
package de.torvatec.connected.lib.common.util;

import android.support.annotation.NonNull;

public class AngleUtils
{
    @NonNull
    public static Pair<Float, Float> angleToUnitPoint(float vehicleAngle)
    {
        float x = (float) (0.5 * Math.sin(-vehicleAngle * Math.PI / 180.0) + 0.5);
        float y = -(float) (0.5 * Math.cos(-vehicleAngle * Math.PI / 180.0) - 0.5);
        return new Pair<>(x, y);
    }
}
