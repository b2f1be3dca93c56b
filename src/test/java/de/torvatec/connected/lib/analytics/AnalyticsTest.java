/*
 * Verifies analytics events by reading what the telemetry SDK logs under the ApplicationInsights
 * tag. Each check matches name and key=value fragments built from the app's AnalyticsKey,
 * UserAction and PageName constants. setUp loads the service configuration from the backend before
 * each test. The second test turns analytics off on the privacy screen and then compares log
 * counts to show that later events are not sent.
 */
package de.torvatec.connected.lib.analytics;

import android.app.Activity;
import android.support.v7.widget.SwitchCompat;

import de.braletor.connected.AppHost;
import de.braletor.connected.Operator;
import de.braletor.connected.SignIn;
import de.braletor.connected.WithBackend;
import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.settings.views.PrivacyAndTermsActivity;
import de.torvatec.connected.lib.constants.AnalyticsKey;
import de.torvatec.connected.lib.constants.PageName;
import de.torvatec.connected.lib.constants.UserAction;
import de.torvatec.connected.lib.startup.views.StartupActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A screen's analytics event goes through the app's tracker to the telemetry SDK with its fields.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest extends WithBackend {

    @Before
    public void setUp() throws Exception {
        // Runs before each test so the screens built in the tests find the service configuration
        // already loaded from the backend.
        Operator.loadServiceConfiguration(backend);
    }

    @Test
    public void startScreenReportsApplicationStartToTelemetry() throws Exception {
        Robolectric.buildActivity(StartupActivity.class).setup();

        // Matching fragments rather than the whole line keeps the check independent of the order
        // of fields in the logged message.
        assertTrue(AppHost.idleUntil(() -> ShadowLog.getLogsForTag("ApplicationInsights").stream().anyMatch(l ->
                l.msg.contains("name=" + AnalyticsKey.USER_ANALYTICS.getValue())
                        && l.msg.contains(AnalyticsKey.APP_ACTION.getValue() + "=" + UserAction.START.getValue())
                        && l.msg.contains(AnalyticsKey.CLIENT.getValue() + "=" + AnalyticsKey.ANDROID.getValue()))));
    }

    @Test
    public void switchingAnalyticsOffOnThePrivacyScreenIsReportedAndLaterEventsAreDropped() throws Exception {
        SignIn.signIn(backend);
        Activity privacy = Robolectric.buildActivity(PrivacyAndTermsActivity.class,
                PrivacyAndTermsActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        SwitchCompat analytics = (SwitchCompat) privacy.findViewById(AppResources.IdRes.data_analytics_switch);
        // Analytics starts enabled for a freshly signed-in account, so one click turns it off.
        assertTrue(analytics.isChecked());

        analytics.performClick();
        assertTrue(AppHost.idleUntil(() -> ShadowLog.getLogsForTag("ApplicationInsights").stream().anyMatch(l ->
                l.msg.contains(AnalyticsKey.APP_LABEL.getValue() + "=" + PageName.USAGE_ANALYTICS_DISABLED.getValue()))));
        // The disable event itself is included in sent; only events after it must be missing.
        int sent = ShadowLog.getLogsForTag("ApplicationInsights").size();
        Robolectric.buildActivity(StartupActivity.class).setup();
        // The first test shows that starting StartupActivity logs an application-start event, so
        // an unchanged count means that event was dropped.
        assertEquals(sent, ShadowLog.getLogsForTag("ApplicationInsights").size());
    }
}
