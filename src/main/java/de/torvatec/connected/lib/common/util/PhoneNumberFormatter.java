/*
 * Formats a phone number in national style with libphonenumber. It returns null when the number
 * cannot be parsed.
 */
package de.torvatec.connected.lib.common.util;

import android.support.annotation.Nullable;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

public class PhoneNumberFormatter
{

    @Nullable
    public static String formatNationalNumber(String phoneNumber, String countryIso)
    {
        // The value stays null when parse throws NumberParseException.
        String formattedNumber = null;
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        try
        {
            // countryIso is the default region, used for numbers written without an international
            // prefix.
            formattedNumber = phoneUtil.format(phoneUtil.parse(phoneNumber, countryIso), PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
        }
        catch (NumberParseException e)
        {
            // intentionally left blank
        }
        return formattedNumber;
    }
}
