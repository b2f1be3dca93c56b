/*
 * Null-tolerant string helpers. They check for emptiness, format coordinates and addresses,
 * replace newlines, fix the casing of vehicle model names, join lists and shorten numbers for
 * display.
 */
package de.torvatec.connected.lib.common.util;

import android.location.Address;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.velmeto.api.maps.model.LatLng;
import com.google.common.base.Joiner;

import java.util.List;
import java.util.Locale;

public class StringUtils
{

    public static boolean isEmpty(CharSequence string)
    {
        return string == null || string.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence string)
    {
        return !isEmpty(string);
    }

    public static String latLngToString(LatLng position)
    {
        // The output is "latitude,longitude" with no space, and null gives null.
        return position != null ? position.latitude + "," + position.longitude : null;
    }

    public static String lastSevenChars(String str)
    {
        // Null, or a string shorter than seven characters, gives null. For example, "ABC12345678"
        // gives "2345678".
        return str != null && str.length() >= 7 ? str.substring(str.length() - 7) : null;
    }

    public static String addressToString(Address address)
    {
        String addressAsString = null;
        if (address != null)
        {
            String nameAndit1 = "";
            // The index is inclusive. An address without lines yields an empty string, not null.
            for (int i = 0; i <= address.getMaxAddressLineIndex(); i++)
            {
                nameAndit1 += address.getAddressLine(i) + " ";
            }
            addressAsString = nameAndit1.trim();
        }
        return addressAsString;
    }

    public static String replaceNewlines(String text)
    {
        // Each \r and each \n is replaced on its own, so "\r\n" becomes two spaces.
        return !isEmpty(text) ? text.replaceAll("\\r|\\n", " ") : text;
    }

    @NonNull
    public static String formatModelName(@Nullable String modelName)
    {
        String result = modelName;

        if (!isEmpty(modelName))
        {
            // Everything after the first character is lowercased, unless the name starts with 'I',
            // in which case the whole name is lowercased. For example, "X5 XDRIVE30D" becomes "X5
            // xdrive30d" and then "X5 xDrive30d".
            result = modelName.charAt(0) != 'I' ? modelName.charAt(0) + modelName.substring(1, modelName.length()).toLowerCase(Locale.getDefault()) : modelName.toLowerCase(Locale
                    .getDefault());
            result = org.apache.commons.lang3.StringUtils.replace(result, "xdrive", "xDrive");
            result = org.apache.commons.lang3.StringUtils.replace(result, "sdrive", "sDrive");
            // These are plain substring replacements applied in this order, so "le" and "li" also
            // match inside longer words.
            result = org.apache.commons.lang3.StringUtils.replace(result, "le", "Le");
            result = org.apache.commons.lang3.StringUtils.replace(result, "li", "Li");
            result = org.apache.commons.lang3.StringUtils.replace(result, "rex", "REx");
            result = org.apache.commons.lang3.StringUtils.replace(result, " m", " M");
            result = org.apache.commons.lang3.StringUtils.replace(result, " gt", " GT");
            result = org.apache.commons.lang3.StringUtils.replace(result, " iperformance", " iPerformance");
            // This runs after the line above has already capitalized the full word, so it only
            // catches the truncated " iperformanc".
            result = org.apache.commons.lang3.StringUtils.replace(result, " iperformanc", " iPerformance");
        }

        // A null input returns an empty string.
        return result == null ? "" : result;
    }

    public static String joinWithSeparator(List<String> stringList, String separator) {
        // Null entries in the list are skipped instead of being printed as "null".
        return Joiner.on(separator).skipNulls().join(stringList);
    }

    public static String endingInLastSix(String number) {
        String endingInLastSix = number;
        // number must not be null. Longer values are shortened, for example "12345678" becomes
        // "ending in 345678", while six or fewer characters are returned unchanged.
        if (endingInLastSix.length() > 6) {
            endingInLastSix = "ending in " + endingInLastSix.substring(endingInLastSix.length() - 6);
        }
        return endingInLastSix;
    }
}
