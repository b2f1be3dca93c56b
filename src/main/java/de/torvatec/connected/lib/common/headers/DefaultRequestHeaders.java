package de.torvatec.connected.lib.common.headers;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.apis.gateway.models.oauth.ClientCredentials;
import de.torvatec.connected.lib.common.util.version.VersionProvider;
import de.torvatec.connected.lib.locale.LocaleSource;

/**
 * Default implementation for {@link RequestHeaders} interface.
 */
public class DefaultRequestHeaders implements RequestHeaders {

    private ClientCredentials credentials;
    private ConnectedApplication appInfo;
    private VersionProvider deviceInfo;
    private LocaleSource localeSettings;

    /**
     * The default constructor.
     *
     * @param deviceInfo       Provider used to get the os version.
     * @param localeSettings   Source used to get the current language country.
     * @param credentials      Source used to get the client encoded credentials.
     * @param appInfo   Source used to get the application info.
     */
    public DefaultRequestHeaders(ConnectedApplication appInfo, ClientCredentials credentials,
                                 VersionProvider deviceInfo, LocaleSource localeSettings) {
        // There are no null checks. A missing dependency only fails when the matching header
        // method is called.
        this.appInfo = appInfo;
        this.deviceInfo = deviceInfo;
        this.credentials = credentials;
        this.localeSettings = localeSettings;
    }

    @Override
    public String getUserAgent() {
        // With release "9" the result starts "Android(9); ", followed by brand type, app version
        // and build type, each separated by "; ".
        return "Android(" + deviceInfo.getRelease() + "); " + appInfo.getBrandType() + "; "
                + appInfo.getAppVersion() + "; " + appInfo.getBuildType();
    }

    @Override
    public String bearerHeader(String value) {
        // The single space after the scheme name is part of the HTTP Authorization format. A null
        // value yields "Bearer null".
        return "Bearer " + value;
    }

    @Override
    public String basicHeader(String user, String pass) {
        // Only the prefix is added here; encoding user and password is left to credentials.
        return "Basic " + credentials.encode(user, pass);
    }

    @Override public String getLanguage() {
        // Whatever the source returns is lowercased, e.g. "EN_US" becomes "en_us".
        return localeSettings.getLanguageCountry().toLowerCase();
    }
}
