/*
 * Resource helpers. They look up strings by name with a fallback, read float values, build
 * Resources forced to a Chinese or English locale, and copy such a locale onto existing Resources.
 */
package de.torvatec.connected.lib.common.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.util.TypedValue;

import java.util.Locale;

public class ResourceUtils
{

    @NonNull
    public static String getStringByName(Context context, String name)
    {
        final String packageName = context.getPackageName();
        int resId = context.getResources().getIdentifier(name, "string", packageName);
        // getIdentifier returns 0 when no string has that name, and the name is then returned
        // unchanged. For example, "missing_key" gives "missing_key".
        if (resId > 0)
        {
            return context.getString(resId);
        }
        else
        {
            return name;
        }
    }

    public static float getFloatResource(Context context, int resourceId)
    {
        TypedValue outValue = new TypedValue();
        // resolveRefs is true, so references are followed to the final value before it is read as
        // a float.
        context.getResources().getValue(resourceId, outValue, true);
        return outValue.getFloat();
    }

    public static Resources createLocalizedResources(Resources resources, boolean chinaLocale){

        // The configuration is copied so that the passed Resources keeps its own locale.
        final Configuration configuration = new Configuration(resources.getConfiguration());
        if(chinaLocale) {
            configuration.locale = Locale.CHINA;
        } else {
            configuration.locale = Locale.ENGLISH;
        }

        return new Resources(resources.getAssets(), resources.getDisplayMetrics(), configuration);
    }

    public static void copyLocale(Resources currentResources, Resources chineseResources) {
        // The configuration object of currentResources is changed in place and then applied with
        // updateConfiguration, so every user of those Resources sees the new locale.
        final Configuration configuration = currentResources.getConfiguration();
        configuration.locale = chineseResources.getConfiguration().locale;
        currentResources.updateConfiguration(configuration, chineseResources.getDisplayMetrics());
    }

}
