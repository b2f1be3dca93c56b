/*
 * Builds an acceptance record and posts it to the gateway for the current user session. Both
 * public methods pass the acceptance factory a space-separated tag, the given version string, the
 * fixed name Connected, the brand type and the country code. They then send the result with the
 * session's usid. They differ only in the tag: acceptTermsVersion uses the latest server versions
 * from the store, while acceptConnectedDriveVersion uses the versions the user has already
 * accepted.
 */
package de.torvatec.connected.lib.eula.acceptance;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.eula.model.EulaAcceptance;
import de.torvatec.connected.lib.eula.model.impl.TermsAcceptanceFactory;
import de.torvatec.connected.lib.eula.storage.EulaStore;
import de.torvatec.connected.lib.usersession.UserSession;

/**
 * Provides a rx.Observable-based api for accepting specific versions of the legal terms.
 */

public class TermsAcceptanceService implements TermsAcceptanceApi {

    private IGatewayApi gatewayApi;
    private EulaStore eulaStore;
    private TermsAcceptanceFactory acceptanceFactory;
    private ConnectedApplication brandProvider;
    /**
     * Country code and app identifier are final and go into every acceptance this instance builds.
     */
    private final String countryCode;
    private final String appIdentifier;
    private UserSession userSession;

    public TermsAcceptanceService(IGatewayApi gatewayApi,
                                  EulaStore eulaStore,
                                  TermsAcceptanceFactory acceptanceFactory,
                                  ConnectedApplication brandProvider,
                                  UserSession userSession,
                                  String countryCode,
                                  String appIdentifier) {
        this.gatewayApi = gatewayApi;
        this.eulaStore = eulaStore;
        this.acceptanceFactory = acceptanceFactory;
        this.brandProvider = brandProvider;
        this.countryCode = countryCode;
        this.appIdentifier = appIdentifier;
        this.userSession = userSession;
    }

    @Override
    public rx.Observable<Void> acceptTermsVersion(String termsVersion) {
        EulaAcceptance acceptance = acceptanceFactory.create(buildTermsTag(),
                        termsVersion,
                        "Connected",
                        brandProvider.getBrandType(),
                        countryCode);
        // The usid is read at call time rather than at construction, so the session current at the
        // moment of sending is used.
        return gatewayApi.setTermsAndConditionsAcceptedVersion(userSession.getUsid(), acceptance);
    }


    private String buildTermsTag(){
        StringBuilder termsTagBuilder = new StringBuilder();
        // The tag joins the app identifier, the terms version, the literal ConnectedDrive and the
        // ConnectedDrive version with single spaces. For example, identifier A with latest server
        // versions 3 and 5 gives "A 3 ConnectedDrive 5".
        termsTagBuilder.append(appIdentifier)
                .append(" ")
                .append(eulaStore.getLatestServerTermsVersion())
                .append(" ")
                .append("ConnectedDrive")
                .append(" ")
                .append(eulaStore.getLatestServerConnectedTermsVersion());
        return termsTagBuilder.toString();
    }

    @Override
    public rx.Observable<Void> acceptConnectedDriveVersion(String connectedDriveTermsVersion) {
        EulaAcceptance acceptance = acceptanceFactory.create(buildConnectedDriveTag(),
                connectedDriveTermsVersion,
                "Connected",
                brandProvider.getBrandType(),
                countryCode);
        return gatewayApi.setTermsAndConditionsAcceptedVersion(userSession.getUsid(), acceptance);
    }


    private String buildConnectedDriveTag(){
        StringBuilder connectedDriveTagBuilder = new StringBuilder();
        // Same layout as buildTermsTag but built from the accepted versions; StringBuilder writes
        // a null stored value as the text null.
        connectedDriveTagBuilder.append(appIdentifier)
                .append(" ")
                .append(eulaStore.getAcceptedTermsVersion())
                .append(" ")
                .append("ConnectedDrive")
                .append(" ")
                .append(eulaStore.getAcceptedConnectedTermsVersion());
        return connectedDriveTagBuilder.toString();
    }
}
