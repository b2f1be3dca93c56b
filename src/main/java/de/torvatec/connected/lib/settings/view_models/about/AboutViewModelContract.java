/*
 * Declares what an about page's script reads: three sections, each with a visibility flag, a
 * header text, a body text and a phone number. Java does not inherit method annotations from
 * interfaces, so an implementation must repeat @JavascriptInterface on each method for a WebView
 * to expose it.
 */
package de.torvatec.connected.lib.settings.view_models.about;

import android.webkit.JavascriptInterface;

public interface AboutViewModelContract {

    @JavascriptInterface
    boolean shouldShowConnectedDriveAssist();

    @JavascriptInterface
    String getBMWAssistHeaderText();

    @JavascriptInterface
    String getBMWAssistText();

    @JavascriptInterface
    String getBMWAssistPhoneNumber();

    @JavascriptInterface
    boolean shouldShowGeneralInquiriesSection();

    @JavascriptInterface
    String getGeneralInquiriesHeaderText();

    @JavascriptInterface
    String getCustomerRelationsText();

    @JavascriptInterface
    String getCustomerRelationsPhoneNumber();

    @JavascriptInterface
    boolean shouldRoadsideAssistanceSection();

    @JavascriptInterface
    String getRoadsideAssistanceHeaderText();

    @JavascriptInterface
    String getRoadsideAssistanceText();

    @JavascriptInterface
    String getRoadsideAssistancePhoneNumber();
}
