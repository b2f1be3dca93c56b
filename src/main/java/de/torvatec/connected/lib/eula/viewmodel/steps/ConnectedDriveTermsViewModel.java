package de.torvatec.connected.lib.eula.viewmodel.steps;

import com.a.b.a_2;
import com.a.b.c_2;
import com.a.b.d_2;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.configuration_manager.ConfigurationManager;

import rx.e_2;

/**
 * Controller for the ConnectedDrive terms screen.
 */

public class ConnectedDriveTermsViewModel implements ConnectedDriveTermsContract {

    /**
     * Input relay for the read-terms checkbox. Each value is forwarded to readChecked by the
     * subscription made in init.
     */
    private c_2<Boolean> acceptanceEvents = c_2.a();
    private a_2<Boolean> readChecked = a_2.a(false);

    private ConfigurationManager appConfiguration;
    private AnalyticsTracker tracker;
    private rx.i.b_2 subscriptions;

    public ConnectedDriveTermsViewModel(ConfigurationManager configurationManager,
                                        AnalyticsTracker analyticsTracker,
                                        rx.i.b_2 innerSubscriptions) {
        this.appConfiguration = configurationManager;
        this.tracker = analyticsTracker;
        this.subscriptions = innerSubscriptions;
    }

    @Override
    public String getTermsVersion() {
        // The version comes from appConfiguration.getLanguage(), not from a terms-specific getter.
        return appConfiguration.getLanguage();
    }

    @Override
    public d_2<Boolean, Boolean> getAcceptanceEvents() {
        return acceptanceEvents;
    }

    @Override
    public e_2<Boolean> getReadChecked() {
        return readChecked;
    }

    @Override
    public void acceptTerms() {
        // Stores the EULA status locally and tracks the click. No remote acceptance is sent from
        // this screen.
        appConfiguration.storeEulaStatus();
        tracker.track(AnalyticsEvent.CONNECTED_DRIVE_TERMS_SCREEN_ACCEPT_CLICKED);
    }

    @Override
    public void init() {
        subscriptions.a(acceptanceEvents.d(new rx.c.b_2<Boolean>() {
            @Override
            public void call(Boolean isChecked) {
                readChecked.call(isChecked);
                // Only a checked box is tracked; unchecking still updates readChecked.
                if (isChecked) {
                    tracker.track(AnalyticsEvent.CONNECTED_DRIVE_TERMS_SCREEN_READ_TERMS_CHECKED);
                }
            }
        }));
    }

    @Override
    public void deinit() {
        subscriptions.a();
    }
}
