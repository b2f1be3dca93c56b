package com.sysalio.connected.util.conversion;

import com.sysalio.connected.car.data.VehicleLanguage;

import java.util.Locale;

/**
 * Converts the vehicle's languages to ISO codes.
 */
public final class LanguageCodeHelper {

    private LanguageCodeHelper() {
    }

    /**
     * @return the language tag of the vehicle language, e.g. "en-US" for EN_US and "en-UK" for
     *         EN_UK (the form the localized string tables use), or null for null or INVALID
     */
    public static String getIsoLanguageCode(VehicleLanguage language) {
        if (language == null || language == VehicleLanguage.INVALID) {
            return null;
        }
        String[] parts = language.name().split("_");
        return parts[0].toLowerCase(Locale.US) + "-" + parts[1];
    }
}
