/*
 * Fixed sizes in pixels, compression settings, traffic markers and a text color shared by the
 * widget renderers.
 */
package de.torvatec.connected.lib.a4a.bco.rendering.internal;

import android.graphics.Bitmap;
import android.graphics.Color;

public class BCOWidgetConstants {

    public static final int TOTAL_WIDTH = 540;
    /**
     * 477 equals WEATHER_WIDGET_HEIGHT 238 plus WIDGET_MARGIN 1 plus TRAFFIC_WIDGET_HEIGHT 238;
     * TOTAL_WIDTH matches both widget widths.
     */
    public static final int TOTAL_HEIGHT = 477;

    public static final int WEATHER_WIDGET_WIDTH = 540;
    public static final int WEATHER_WIDGET_HEIGHT = 238;

    public static final int TRAFFIC_WIDGET_WIDTH = 540;
    public static final int TRAFFIC_WIDGET_HEIGHT = 238;

    /**
     * The margin between widgets in pixels
     */
    public static final int WIDGET_MARGIN = 1;

    // Compression of bitmap characteristics
    public static final Bitmap.CompressFormat COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG;
    /**
     * Quality on the 0 to 100 scale of Bitmap.compress; JPEG is lossy, so 90 gives up some detail
     * for smaller output.
     */
    public static final int COMPRESS_QUALITY = 90;

    // Traffic level markers of the active trip widget
    public static final String ACTIVE_TRIP_WIDGET_TRAFFIC_HIGH = "red";
    public static final String ACTIVE_TRIP_WIDGET_TRAFFIC_LOW = "green";
    public static final String ACTIVE_TRIP_WIDGET_TRAFFIC_MEDIUM = "yellow";
    public static final String ACTIVE_TRIP_WIDGET_TRAFFIC_UNKNOWN = "default";

    /**
     * Parsed once when the class loads into an ARGB int.
     */
    public static final int BMW_ONBOARD_TEXT_COLOR = Color.parseColor("#97b6bf");

}
