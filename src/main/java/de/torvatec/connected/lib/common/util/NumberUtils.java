package de.torvatec.connected.lib.common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberUtils
{

    /**
     * Rounds half up to the given number of decimal places, e.g. 2.25 with 1 place gives 2.3.
     */
    public static double round(double value, int places)
    {
        if (Double.isNaN(value) || Double.isInfinite(value))
        {
            return value;
        }
        return BigDecimal.valueOf(value).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }
}
