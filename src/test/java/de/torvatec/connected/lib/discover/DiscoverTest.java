/*
 * Robolectric tests of the discover section. setUp seeds the backend with one native service, one
 * internal service and one news entry, all with URLs on the local backend port. The tests open the
 * drawer on the discover item, click a service or the news banner, and follow each started intent
 * into the roadside assistance screen, the in-app web view or the news web view. A separate test
 * checks which URLs the web view keeps and which it sends to a browser. The private helpers find
 * views by text or type and consume the next started intent.
 */
package de.torvatec.connected.lib.discover;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.braletor.connected.AppHost;
import de.braletor.connected.SignIn;
import de.braletor.connected.WithBackend;
import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.R2;
import de.torvatec.connected.lib.discover.views.RoadsideAssistanceActivity;
import de.torvatec.connected.lib.discover.views.ServiceNewsWebViewActivity;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;
import de.torvatec.connected.lib.web_view.views.WebViewActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DiscoverTest extends WithBackend {

    /**
     * Base URL of the local backend, built in setUp. The seeded URLs and the web view's in-app URL
     * check both depend on it.
     */
    private String base;

    @Before
    public void setUp() throws Exception {
        base = "http://127.0.0.1:" + AppHost.BACKEND_PORT;
        // what the operator offers in discover: its services and its service news
        AppHost.putData("serviceContents", "[{\"value\":{\"services\":["
                + "{\"transitionType\":\"native\",\"name\":\"Roadside assistance\",\"uri\":\"RoadsideAssistanceActivity\",\"image\":\"" + base + "/img/rsa.png\"},"
                + "{\"transitionType\":\"internal\",\"name\":\"Service booking\",\"uri\":\"" + base + "/booking.html\",\"image\":\"" + base + "/img/sb.png\"}]}}]");
        // A single news entry; news() finds its banner by the exact title "Winter check".
        AppHost.putData("serviceNews", "[{\"serviceTitle\":\"Winter check\","
                + "\"bannerImageUrl\":\"" + base + "/img/winter.png\",\"serviceNewsUrl\":\"" + base + "/news/winter.html\"}]");
    }

    @Test
    public void servicesAndNewsOpenTheirScreens() throws Exception {
        SignIn.signIn(backend);
        final Activity drawer = Robolectric.buildActivity(NavigationDrawerActivity.class,
                NavigationDrawerActivity.createIntent(RuntimeEnvironment.getApplication(), AppResources.id.discover_drawer_item)).setup().get();
        // Waits until the second service row is shown, so both rows are bound before either is
        // clicked.
        assertTrue("no services shown", AppHost.idleUntil(() -> service(drawer, "Service booking") != null));

        service(drawer, "Roadside assistance").performClick();
        Intent roadside = next(drawer);
        assertEquals(RoadsideAssistanceActivity.class.getName(), roadside.getComponent().getClassName());
        // the phone has a dialer
        ComponentName dialer = new ComponentName("com.android.dialer", "com.android.dialer.DialtactsActivity");
        IntentFilter tel = new IntentFilter(Intent.ACTION_VIEW);
        tel.addCategory(Intent.CATEGORY_DEFAULT);
        tel.addDataScheme("tel");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(dialer);
        // The dialer activity and its ACTION_VIEW tel: filter are registered before the call
        // button is clicked, so the package manager knows an activity that can take the call
        // intent.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(dialer, tel);
        Activity rsa = Robolectric.buildActivity(RoadsideAssistanceActivity.class, roadside).setup().get();
        rsa.findViewById(R2.id.roadside_assistance_call_button).performClick();
        Intent call = shadowOf(rsa).getNextStartedActivity();
        // The call intent's data is "tel:" followed by the number from the app's string resource.
        assertEquals("tel:" + rsa.getString(R.string.ROADSIDE_ASSISTANCE_PHONE_NUMBER), call.getDataString());

        service(drawer, "Service booking").performClick();
        Intent booking = next(drawer);
        assertEquals(WebViewActivity.class.getName(), booking.getComponent().getClassName());
        Activity web = Robolectric.buildActivity(WebViewActivity.class, booking).setup().get();
        // The web view loaded the service's uri exactly as the backend sent it.
        assertEquals(base + "/booking.html", shadowOf(webView(web.getWindow().getDecorView())).getLastLoadedUrl());
        // its action bar shows the title it was handed and the up arrow
        assertTrue(AppHost.visibleTexts(web.getWindow().getDecorView()).toString(),
                AppHost.visibleTexts(web.getWindow().getDecorView()).contains("Service booking"));
        // Masking the display options with DISPLAY_HOME_AS_UP keeps only that bit, so equality
        // means the up arrow is enabled.
        assertEquals(ActionBar.DISPLAY_HOME_AS_UP, ((AppCompatActivity) web).getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);

        assertTrue("no news shown", AppHost.idleUntil(() -> news(drawer) != null));
        news(drawer).performClick();
        Intent news = next(drawer);
        assertEquals(ServiceNewsWebViewActivity.class.getName(), news.getComponent().getClassName());
        // Searches the whole intent URI for the page name, so the check does not depend on which
        // extra carries the URL.
        assertTrue(news.toUri(0), news.toUri(0).contains("winter.html"));
    }

    @Test
    public void aNativeServiceTheAppDoesNotKnowOpensNothing() throws Exception {
        // Replaces the data from setUp with a single native service whose uri names an activity
        // the app does not have.
        AppHost.putData("serviceContents", "[{\"value\":{\"services\":["
                + "{\"transitionType\":\"native\",\"name\":\"Car wash\",\"uri\":\"CarWashActivity\",\"image\":\"" + base + "/img/cw.png\"}]}}]");
        SignIn.signIn(backend);
        final Activity drawer = Robolectric.buildActivity(NavigationDrawerActivity.class,
                NavigationDrawerActivity.createIntent(RuntimeEnvironment.getApplication(), AppResources.id.discover_drawer_item)).setup().get();
        assertTrue("no services shown", AppHost.idleUntil(() -> service(drawer, "Car wash") != null));
        service(drawer, "Car wash").performClick();
        // Null means the click started no activity.
        assertNull(shadowOf(drawer).getNextStartedActivity());
    }

    @Test
    public void aLinkToAnotherSiteOpensInTheBrowser() throws Exception {
        SignIn.signIn(backend);
        // Built directly from createIntent with a URL and a title, without going through the
        // drawer.
        Activity web = Robolectric.buildActivity(WebViewActivity.class,
                WebViewActivity.createIntent(RuntimeEnvironment.getApplication(), base + "/booking.html", "Service booking")).setup().get();
        WebView page = webView(web.getWindow().getDecorView());
        // a page of the service stays in the app's view, another site goes to the browser
        assertFalse(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, base + "/booking/slots.html"));
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://www.example.com/offers"));
        Intent browser = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.example.com/offers", browser.getDataString());
    }

    /**
     * The result of the wait is ignored; assertNotNull fails the test instead when no intent was
     * recorded, and getNextStartedActivity consumes the intent it returns.
     */
    private static Intent next(final Activity drawer) throws Exception {
        AppHost.idleUntil(() -> shadowOf(drawer).peekNextStartedActivity() != null);
        Intent next = shadowOf(drawer).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    private static View service(Activity drawer, String name) {
        RecyclerView list = (RecyclerView) drawer.findViewById(R2.id.service_contents_recycler_view);
        // Only children that are laid out are searched, so a row scrolled out of view is not
        // found. A list that is not there yet also yields null.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (AppHost.visibleTexts(list.getChildAt(i)).contains(name)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static View news(Activity drawer) {
        TextView title = (TextView) drawer.findViewById(R.id.news_title);
        // Returns the title's parent view only when the title text is exactly "Winter check", and
        // otherwise null.
        return title != null && "Winter check".equals(title.getText().toString()) ? (View) title.getParent() : null;
    }

    private static WebView webView(View view) {
        // Depth-first search of the view tree that returns the first WebView found.
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
