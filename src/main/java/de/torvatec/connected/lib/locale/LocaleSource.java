package de.torvatec.connected.lib.locale;

import de.torvatec.connected.lib.error.ServiceException;

import java.util.Locale;
import java.util.Map;

/**
 * Provides the available Locale data of the device.
 *
 */
public interface LocaleSource {

    /**
     * Returns the Locale this application runs in. Be aware that any future calls to this source may return different
     * values, according to system settings.
     * <p>
     * Note, this is the Locale of the application. It carries no information about the region a user actually lives in.
     *
     * @return the active Locale
     */
    Locale getLocale();

    /**
     * Returns the languages supported for the given <code>countryCode</code>.
     * Each map entry has the human readable language name as key and the language code as value.
     *
     * @param countryCode the country code
     * @return map of supported languages
     * @throws ServiceException if no supported locale exists for the given country
     */
    Map<String, String> getLanguagesForCountry(String countryCode) throws ServiceException;

    /**
     * Returns the default region resource identifier.
     */
    String getDefaultRegion();

    /**
     * Returns the device's LocaleTag for the current locale values.
     *
     * @return the LocaleTag as returned by {@link Locale#toString()}, e.g. <code>en_GB</code>.
     */
    String getLocaleTag();

    /**
     * Returns the device's country code of the current locale settings.
     *
     * @return the country code, e.g. <code>GB</code>.
     */
    String getCountryCode();

    /**
     * Returns the device's LANGUAGE-COUNTRY_CODE tag of the current locale settings.
     * <p>
     * This method does not validate contained values.
     *
     * @return the tag as String in format LANGUAGE-COUNTRY_CODE, e.g. <code>en-GB</code> or <code>ro-RO</code>.
     */
    String getLanguageCountry();

    /**
     * Returns the Locale supported by the application. This is the same as <code>getLocale()</code>, except
     * the provided value is guaranteed to be available as an application resource.
     *
     * @return the locale
     */
    Locale getSupportedLocale();

    /**
     * Returns the LocaleTag supported by the application. This is the same as <code>getSupportedLocale()</code>,
     * except the provided value is a String.
     *
     * @return the supported Locale
     */
    String getSupportedLocaleTag();

    /**
     * Returns the countries supported by the application.
     * Each map entry has the country's name as key and the country code as value.
     *
     * @return map of supported countries
     */
    Map<String, String> getCountries();
}
