/*
 * Creates a new FontLoader for the given Context and returns it as a FontSource.
 */
package de.torvatec.connected.lib.providers;

import android.content.Context;

import de.torvatec.connected.lib.common.widgets.fonts.FontLoader;
import de.torvatec.connected.lib.common.widgets.fonts.FontSource;

public class WidgetModule {
    public FontSource createWidgetAdapter(Context context) {
        return new FontLoader(context);
    }
}
