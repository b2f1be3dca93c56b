/*
 * Reads locale data from Android Resources and maps the device locale onto one listed in the
 * supported-locales string array. getSupportedLocaleTag tries four options in order: an exact tag
 * match, then the Baltic default for listed Baltic tags, then the first supported tag with the
 * same country, then the default locale. getCountries and getLanguagesForCountry build name-sorted
 * maps from that same array.
 */
package de.torvatec.connected.lib.locale;

import android.content.res.Resources;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.common.units.LocaleUtils;
import de.torvatec.connected.lib.error.ServiceException;

import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Android implementation of the <code>LocaleSource</code>.
 *
 */
public class ResourceLocaleSource implements LocaleSource {

    private Resources resources;

    /**
     * Class constructor.
     *
     * @param resources the resources
     */
    public ResourceLocaleSource(Resources resources) {
        this.resources = resources;
    }

    @Override
    public Locale getLocale() {
        // The configuration is read on every call, so results follow configuration changes.
        return resources.getConfiguration().locale;
    }

    @Override
    public String getDefaultRegion() {
        return resources.getString(AppResources.StringResources.DEFAULT_REGION);
    }

    @Override
    public String getLocaleTag() {
        return resources.getConfiguration().locale.toString();
    }

    @Override
    public String getCountryCode() {
        return resources.getConfiguration().locale.getCountry();
    }

    @Override
    public String getLanguageCountry() {
        Locale locale = resources.getConfiguration().locale;
        // For example, en_GB gives "en-GB". A locale without a country gives "en-".
        return locale.getLanguage() + "-" + locale.getCountry();
    }

    @Override
    public Locale getSupportedLocale() {
        return LocaleUtils.parseLocale(getSupportedLocaleTag());
    }

    @Override
    public String getSupportedLocaleTag() {
        String localeTag = getLocaleTag();
        String[] supportedLocales = getSupportedLocales();

        // The match is exact and uses Locale.toString form, so "en_GB" must appear verbatim in the
        // array.
        if (!Arrays.asList(supportedLocales).contains(localeTag)) {
            // Baltic tags are checked before the country search, so they never fall through to a
            // same-country match.
            localeTag = isBalticLocale(localeTag) ? getBalticDefaultLocaleTag() : resolveLocaleTag(localeTag, supportedLocales);
        }

        return localeTag;
    }

    @Override
    public Map<String, String> getCountries() {
        Map<String, String> countries = new TreeMap<>();

        // The TreeMap orders entries by display country name. Supported tags sharing a country
        // collapse into one entry.
        for (String tag : getSupportedLocales()) {
            Locale l = LocaleUtils.parseLocale(tag);
            countries.put(l.getDisplayCountry(), l.getCountry());
        }

        return countries;
    }

    @Override
    public Map<String, String> getLanguagesForCountry(String countryCode) throws ServiceException {
        Map<String, String> languages = new TreeMap<>();
        for (String tag : getSupportedLocales()) {
            // A null countryCode matches nothing, which leads to the exception below.
            if (LocaleUtils.getCountryCode(tag).equals(countryCode)) {
                Locale l = LocaleUtils.parseLocale(tag);
                // Two matching tags with the same display language keep only the later one.
                languages.put(l.getDisplayLanguage(), l.getLanguage());
            }
        }

        if (languages.isEmpty()) {
            throw new ServiceException(countryCode + " is not a ConnectedDrive supported country");
        }

        return languages;
    }

    /**
     * Picks the first supported locale with the same country as the given tag, or the default locale.
     */
    private String resolveLocaleTag(String tag, String[] supportedLocales) {
        String cc;

        // Tags that LocaleUtils cannot split into a country code fall straight back to the default
        // locale.
        try {
            cc = LocaleUtils.getCountryCode(tag);
        } catch (IllegalArgumentException e) {
            return getDefaultLocaleTag();
        }

        // Array order decides ties. For example, an unlisted "it_CH" resolves to "de_CH" if that
        // is the first listed Swiss tag.
        for (String locale : supportedLocales) {
            if (cc.equals(LocaleUtils.getCountryCode(locale))) {
                return locale;
            }
        }

        return getDefaultLocaleTag();
    }

    private String[] getSupportedLocales() {
        return resources.getStringArray(AppResources.ArrayIds.SUPPORTED_LOCALES);
    }

    private String getDefaultLocaleTag() {
        return resources.getString(AppResources.StringResources.DEFAULT_LOCALE);
    }

    private String getBalticDefaultLocaleTag() {
        return resources.getString(AppResources.StringResources.DEFAULT_LOCALE_FOR_BALTIC_COUNTRIES);
    }

    private boolean isBalticLocale(String locale) {
        return Arrays.asList(resources.getStringArray(AppResources.ArrayIds.BALTIC_LOCALES)).contains(locale);
    }
}
