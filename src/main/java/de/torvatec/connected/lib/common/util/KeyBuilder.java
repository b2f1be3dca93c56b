package de.torvatec.connected.lib.common.util;

public class KeyBuilder
{

    /**
     * Builds a key, usable as a file name, from the identifier, size and view of an image, e.g.
     * "WBA123_640x480_FRONT".
     */
    public static String buildKey(String identifier, int width, int height, String view)
    {
        return identifier + "_" + width + "x" + height + "_" + view;
    }
}
