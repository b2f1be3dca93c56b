package com.sysalio.connected.ui.widget.custom;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An item of a {@link CarCustomList}: named strings and assets (image ids or image data) the
 * car's item template shows.
 */
public class CustomListItem {

    private final Map<String, Object> mValues = new LinkedHashMap<String, Object>();

    public synchronized void setString(String name, String value) {
        mValues.put(name, value);
    }

    /**
     * @param imageId id of an image of the application's image resources
     */
    public synchronized void setAsset(String name, int imageId) {
        mValues.put(name, imageId);
    }

    public synchronized void setAsset(String name, Integer imageId) {
        mValues.put(name, imageId);
    }

    /**
     * @param image image data (PNG)
     */
    public synchronized void setAsset(String name, byte[] image) {
        mValues.put(name, image);
    }

    public synchronized Map<String, Object> getValues() {
        return Collections.unmodifiableMap(new LinkedHashMap<String, Object>(mValues));
    }
}
