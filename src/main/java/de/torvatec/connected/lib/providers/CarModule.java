/*
 * Creates the analytics objects of the car feature: a brand-specific request factory, a telemetry
 * id sink, an action params factory, the telemetry client, and an NpsAnalyticsTracker that
 * combines them with a toggle and the user session. The methods share no state, so the factories
 * calling them can invoke them in any order. provideCarRepository takes the outputs of the other
 * four methods as arguments rather than calling them itself.
 */
package de.torvatec.connected.lib.providers;

import com.microsoft.applicationinsights.library.TelemetryClient;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.analytics.ActionParamsFactory;
import de.torvatec.connected.lib.analytics.ActionParamsFactory2;
import de.torvatec.connected.lib.analytics.AnalyticsRequestFactory;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.analytics.NpsAnalyticsTracker;
import de.torvatec.connected.lib.analytics.RequestFactory;
import de.torvatec.connected.lib.analytics.TelemetryIdSink;
import de.torvatec.connected.lib.analytics.TelemetryIdSinkImpl;
import de.torvatec.connected.lib.constants.Brand;
import de.torvatec.connected.lib.settings.analytics.AnalyticsToggle;
import de.torvatec.connected.lib.usersession.UserSession;

/**
 * Every method returns a new object except provideImageLoader, which returns whatever TelemetryClient.getInstance()
 * gives.
 */
public class CarModule {

    public TelemetryIdSink provideCarSource() {
        return new TelemetryIdSinkImpl();
    }

    public RequestFactory provideCarConfig(ConnectedApplication connectedApplication) {
        final Brand brand;

        // Switching on an enum throws NullPointerException if getCarBrand() returns null, so that
        // case fails before reaching default.
        switch (connectedApplication.getCarBrand()) {
            // For example, an application whose getCarBrand() returns the first handled constant
            // gets Brand of the same name, and the method returns new AnalyticsRequestFactory with
            // that Brand.
            case BMW:
                brand = Brand.BMW;
                break;
            case MINI:
                brand = Brand.MINI;
                break;
            default:
                // Any brand constant other than the two handled above ends here, and the exception
                // message is built from that brand's getBrand() value.
                throw new IllegalArgumentException("Car Brand not supported" + connectedApplication.getCarBrand().getBrand());
        }

        return new AnalyticsRequestFactory(brand);
    }

    public ActionParamsFactory2 provideCarPreferences() {
        return new ActionParamsFactory();
    }

    public TelemetryClient provideImageLoader(){return TelemetryClient.getInstance();}

    public AnalyticsTracker provideCarRepository(RequestFactory analyticsRequestFactory,
                                                 TelemetryIdSink telemetryIdSink, ActionParamsFactory2 actionParamsFactory2,
                                                 AnalyticsToggle analyticsToggle, TelemetryClient telemetryClient, UserSession userSession) {
        // Builds a new tracker on each call; the six arguments are passed through unchanged, so
        // their order must match the NpsAnalyticsTracker constructor.
        return new NpsAnalyticsTracker(analyticsRequestFactory, telemetryIdSink, actionParamsFactory2,
                analyticsToggle, telemetryClient, userSession);
    }
}
