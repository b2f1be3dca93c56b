/*
 * Supplies the texts, phone numbers and visibility flags of a three-section about screen, and
 * marks each getter with @JavascriptInterface so script in a WebView page can call it. Flags and
 * texts come straight from Android resources. The three phone-number getters first check whether
 * the current locale tag appears in the supported-locales string array. When it does not, they
 * fall back to a default-number resource. Nothing is cached: every call re-reads resources and
 * asks the locale source again.
 */
package de.torvatec.connected.lib.settings.view_models.about;

import android.content.res.Resources;
import android.webkit.JavascriptInterface;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.locale.LocaleSource;

import java.util.Arrays;
import java.util.List;

public class AboutViewModel implements AboutViewModelContract {

    /**
     * Queried anew on every phone-number call, for both the locale tag and the country code.
     */
    private LocaleSource localeProvider;

    private Resources resources;

    public AboutViewModel(LocaleSource localeProvider, Resources resources) {
        this.localeProvider = localeProvider;
        this.resources = resources;
    }

    @JavascriptInterface
    @Override
    public boolean shouldShowConnectedDriveAssist() {
        return resources.getBoolean(AppResources.BooleanResources.SHOULD_SHOW_CONNECTED_DRIVE_IN_ABOUT);
    }

    @JavascriptInterface
    @Override
    public String getBMWAssistHeaderText() {
        return resources.getString(AppResources.StringResources.about_for_bmw_connected_services_and_app_assistance);
    }

    @JavascriptInterface
    @Override
    public String getBMWAssistText() {
        return resources.getString(AppResources.StringResources.about_bmw_assist);
    }

    /**
     * Decision order for the assist number. An unsupported locale gives the default resource
     * whatever the country. A supported locale with country "SG" gives the fixed literal. Any
     * other supported locale gives the localized resource. Example: a tag missing from the array
     * with country "SG" still gets the default resource, because the Singapore check runs only
     * inside the supported branch.
     */
    @JavascriptInterface
    @Override
    public String getBMWAssistPhoneNumber() {
        String bmwAssistPhoneNumber;
        if (isCurrentLocaleSupported()) {
            if (isCurrentLocaleSingapore()) {
                bmwAssistPhoneNumber = "1-800-555-0199";
            } else {
                bmwAssistPhoneNumber = resources.getString(AppResources.StringResources.about_bmw_assist_phone_number);
            }
        } else {
            bmwAssistPhoneNumber = resources.getString(AppResources.StringResources.ABOUT_BMW_ASSIST_DEFAULT_PHONE_NUMBER);
        }
        return bmwAssistPhoneNumber;
    }

    @JavascriptInterface
    @Override
    public boolean shouldShowGeneralInquiriesSection() {
        return resources.getBoolean(AppResources.BooleanResources.SHOULD_SHOW_GENERAL_INQUIRIES_IN_ABOUT);
    }

    @JavascriptInterface
    @Override
    public String getGeneralInquiriesHeaderText() {
        return resources.getString(AppResources.StringResources.about_for_general_inquiries);
    }

    @JavascriptInterface
    @Override
    public String getCustomerRelationsText() {
        return resources.getString(AppResources.StringResources.about_customer_relations);
    }

    /**
     * Same fallback rule as the assist number, but with no country override.
     */
    @JavascriptInterface
    @Override
    public String getCustomerRelationsPhoneNumber() {
        String customerRelationsPhoneNumber;
        if (isCurrentLocaleSupported()) {
            customerRelationsPhoneNumber = resources.getString(AppResources.StringResources.about_customer_relations_phone_number);
        } else {
            customerRelationsPhoneNumber = resources.getString(AppResources.StringResources.ABOUT_CUSTOMER_RELATIONS_DEFAULT_PHONE_NUMBER);
        }
        return customerRelationsPhoneNumber;
    }

    @JavascriptInterface
    @Override
    public boolean shouldRoadsideAssistanceSection() {
        return resources.getBoolean(AppResources.BooleanResources.SHOULD_SHOW_ROADSIDE_ASSISTANCE_IN_ABOUT);
    }

    @JavascriptInterface
    @Override
    public String getRoadsideAssistanceHeaderText() {
        return resources.getString(AppResources.StringResources.about_for_on_the_road_assistance);
    }

    @JavascriptInterface
    @Override
    public String getRoadsideAssistanceText() {
        return resources.getString(AppResources.StringResources.about_bmw_roadside_assistance);
    }

    /**
     * Same two-way fallback as the customer relations number: the localized resource for a
     * supported tag, otherwise the default resource.
     */
    @JavascriptInterface
    @Override
    public String getRoadsideAssistancePhoneNumber() {
        String roadsideAssistancePhoneNumber;
        if (isCurrentLocaleSupported()) {
            roadsideAssistancePhoneNumber = resources.getString(AppResources.StringResources.about_bmw_roadside_assistance_phone_number);
        } else {
            roadsideAssistancePhoneNumber = resources.getString(AppResources.StringResources.ABOUT_ROADSIDE_ASSISTANCE_DEFAULT_PHONE_NUMBER);
        }
        return roadsideAssistancePhoneNumber;
    }

    /**
     * Rebuilds the list from the resource array on every call. List.contains compares with equals,
     * so the tag must match an entry exactly, including case. A null tag matches nothing and so
     * selects the default numbers.
     */
    private boolean isCurrentLocaleSupported() {
        boolean supported;
        String localeTag = localeProvider.getLocaleTag();
        List<String> supportedLocales = Arrays.asList(resources.getStringArray(AppResources.ArrayIds.SUPPORTED_LOCALES));
        supported = supportedLocales.contains(localeTag);
        return supported;
    }

    /**
     * Exact, case-sensitive comparison, so a country code of "sg" does not select the fixed
     * number.
     */
    private boolean isCurrentLocaleSingapore() {
        String country = localeProvider.getCountryCode();
        return country.equals("SG");
    }
}
