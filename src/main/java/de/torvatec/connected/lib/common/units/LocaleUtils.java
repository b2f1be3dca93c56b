package de.torvatec.connected.lib.common.units;

import android.support.annotation.NonNull;

import java.util.Locale;

/**
 * This class contains some utility methods related to Java's Locale class.
 * Objects of the type {@link Locale} are mainly used for formatting values, e.g. translated
 * texts.
 */
public class LocaleUtils {

    /**
     * This static method takes a {@link String} containing a locale at 'll_CC' format and
     * returns a {@link Locale} initialized with the 2 character language and 2 character
     * country codes.
     *
     * @param localeStr the locale as a {@link String} which is formatted like 'en_US'
     * @return a new {@link Locale} instance
     */
    public static Locale parseLocale(@NonNull String localeStr) {
        // Validation must come first, because the substring indices below assume exactly five
        // characters. A null string throws NullPointerException from the length check, not
        // IllegalArgumentException.
        if (!isValidFormat(localeStr)) {
            throw new IllegalArgumentException("Invalid locale format: " + localeStr);
        }

        // Characters 0-1 are the language and 3-4 the country, so "en_US" gives language "en" and
        // country "US".
        return new Locale(localeStr.substring(0, 2),
                          localeStr.substring(3, 5));
    }

    /**
     * This static method takes a {@link String} containing a locale at 'll_CC' format and
     * returns the two character country code.
     *
     * @param localeStr the locale as a {@link String} which is formatted like 'en_US'
     * @return the two character country code
     */
    public static String getCountryCode(@NonNull String localeStr) {
        if (!isValidFormat(localeStr)) {
            throw new IllegalArgumentException("Invalid locale format: " + localeStr);
        }

        // No Locale is built here; "de_DE" returns "DE".
        return localeStr.substring(3, 5);
    }

    /**
     * Returns the unit system in which values should be converted depending on specified Locale.
     *
     * @param locale A Locale.
     *
     * @return The UnitSystem.
     */
    public static UnitSystem getUnitSystem(Locale locale) {
        UnitSystem unitSystem;

        // getCountry() can be an alpha-2 code or a three-digit numeric code, so both forms are
        // checked. contains() also matches any longer country string that holds the pair. A null
        // locale throws NullPointerException.
        if ((locale.getCountry().contains("US") || locale.getCountry().equals("840"))) {
            unitSystem = UnitSystem.IMPERIAL;
        } else if (locale.getCountry().contains("GB") || locale.getCountry().equals("826")) {
            unitSystem = UnitSystem.IMPERIAL_UK;
        } else if (locale.getCountry().contains("JP") || locale.getCountry().equals("392")
                || locale.getCountry().contains("BR") || locale.getCountry().equals("076")) {
            //brazil and japan are using same units
            unitSystem = UnitSystem.METRIC_JAPAN;
        } else {
            // Any other country, including an empty one, falls back to METRIC.
            unitSystem = UnitSystem.METRIC;
        }

        return unitSystem;
    }

    /**
     * @param localeStr the locale as a {@link String} which should be checked
     * @return true or false, depending on if the parameter string has the correct format.
     */
    private static boolean isValidFormat(@NonNull String localeStr) {
        // Only ASCII letters are accepted, so "en-US", "EN_us", "en_US_POSIX" and "" all fail.
        return ((localeStr.length() == 5)
                && isLowerLetter(localeStr.charAt(0))
                && isLowerLetter(localeStr.charAt(1))
                && (localeStr.charAt(2) == '_')
                && isUpperLetter(localeStr.charAt(3))
                && isUpperLetter(localeStr.charAt(4)));
    }

    /**
     * This method checks if the character is a lower case letter of the latin alphabet.
     *
     * @param c the character to be checked
     * @return true if the character is a lower case letter of the latin alphabet
     */
    private static boolean isLowerLetter(char c) {
        // This is a plain range check rather than Character.isLowerCase, so letters outside a-z,
        // such as 'ä', are rejected.
        return (c >= 'a') && (c <= 'z');
    }

    /**
     * This method checks if the character is a upper case letter of the latin alphabet.
     *
     * @param c the character to be checked
     * @return true if the character is a upper case letter of the latin alphabet
     */
    private static boolean isUpperLetter(char c) {
        return (c >= 'A') && (c <= 'Z');
    }
}
