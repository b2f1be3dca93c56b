/*
 * Reads string resources from the given Resources. The format arguments pick the overload: with
 * none, the raw string is returned; with any, the resource is used as a format pattern.
 */
package de.torvatec.connected.lib.common.resources;

import android.content.Context;
import android.content.res.Resources;

/**
 * {@link ResourceProvider} backed by the Android resources.
 */
public class AndroidResourceProvider implements ResourceProvider {

    private final Context context;
    private final Resources resources;

    public AndroidResourceProvider(Context context, Resources resources) {
        this.context = context;
        this.resources = resources;
    }

    @Override
    public String getString(int resId, Object... formatArgs) {
        return formatArgs.length == 0 ? resources.getString(resId) : resources.getString(resId, formatArgs);
    }
}
