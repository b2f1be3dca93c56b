package de.torvatec.connected.lib.common.widgets.fonts;

import android.content.Context;
import android.graphics.Typeface;

/**
 * This class loads the available TypeFaces for use in application.
 */
public class FontLoader implements FontSource {

    Typeface lightTypeface = null;
    Typeface regularTypeface = null;


    /**
     * Constructor for FontLoader.
     * @param context context used to access the font assets.
     */
    public FontLoader(Context context){
        // Both typefaces are read from assets on every construction. A missing asset makes
        // createFromAsset throw, so the object is not created.
        lightTypeface = Typeface.createFromAsset(context.getResources().getAssets(), "fonts/connected_font_family_light.ttf");
        regularTypeface = Typeface.createFromAsset(context.getResources().getAssets(), "fonts/connected_font_family_regular.ttf");
    }
}
