/*
 * Robolectric tests of the China POI search screens. Before each test the amap object is loaded
 * with PLACES, and it answers the input-tip and keyword requests from those entries. Results
 * arrive asynchronously, so every check polls with AppHost.idleUntil. The row and pickTip helpers
 * find a list row by its text and follow a tip to its details screen; pickTip is public for use
 * from other tests. One test parses an AutoNavi response with the app's Gson setup, without any
 * screen.
 */
package de.torvatec.connected.lib.cn_poi_search;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import java.util.Arrays;
import java.util.List;

import de.braletor.connected.AppHost;
import de.braletor.connected.SignIn;
import de.braletor.connected.WithAmap;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.apis.autoNavi_places.models.AutoNaviPlacesLocation;
import de.torvatec.connected.lib.apis.autoNavi_places.models.AutoNaviPlacesResponse;
import de.torvatec.connected.lib.cn_poi_search.views.CnPoiSearchActivity;
import de.torvatec.connected.lib.cn_poi_search.views.CnPoiSearchResultsActivity;
import de.torvatec.connected.lib.destinations.views.details.DestinationDetailsActivity;
import de.torvatec.connected.lib.providers.GatewayProviders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The China flavour's POI search screen: what is typed becomes a keyword row (after the debounce,
 * on the main thread), a search keeps the keyword in the history the next search screen shows.
 * Input tips and the keyword search go through the served AMap search SDK to its web service,
 * answered by the AMap stand-in from the places the test loads (the JDK's TLS, whose trust store
 * the stand-in sets, instead of Conscrypt's, which keeps the first trust store it saw).
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class CnPoiSearchTest extends WithAmap {

    /**
     * Two of the three names contain "Coffee" and the library does not, so a search for "Coffee"
     * gives exactly the two result rows checked below. Only the first place has a district.
     */
    public static final String PLACES = "["
            + "{\"id\":\"B0001\",\"name\":\"Lotus Coffee\",\"address\":\"18 Garden Road\",\"lat\":39.9100,\"lon\":116.4000,"
            + "\"city\":\"Beijing\",\"district\":\"Dongcheng\",\"types\":[\"cafe\"]},"
            + "{\"id\":\"B0002\",\"name\":\"Harbour Coffee House\",\"address\":\"2 Dock Street\",\"lat\":31.2304,\"lon\":121.4737,"
            + "\"city\":\"Shanghai\",\"types\":[\"cafe\"]},"
            + "{\"id\":\"B0003\",\"name\":\"City Library\",\"address\":\"5 Book Lane\",\"lat\":39.9200,\"lon\":116.4100,"
            + "\"city\":\"Beijing\",\"types\":[\"library\"]}]";

    /**
     * Runs before each test, so every test searches the same three places.
     */
    @Before
    public void loadPlaces() throws Exception {
        // Replaces whatever places the amap object held before.
        amap.load(PLACES);
    }

    /** The row of the list that shows the text; null when none does. */
    static View row(RecyclerView list, String text) {
        // Only children the RecyclerView has laid out are searched; rows not yet bound cannot
        // match.
        for (int i = 0; i < list.getChildCount(); i++) {
            // contains on the list of texts requires one whole text to equal the argument, not a
            // substring of it.
            if (AppHost.visibleTexts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // Null lets the idleUntil callers keep polling until the row appears.
        return null;
    }

    /** Types into the POI search, picks the input tip showing the name and opens the details it leads to. */
    public static DestinationDetailsActivity pickTip(String typed, String name) throws Exception {
        // setup() runs create, start and resume, so the text watcher is active before text is
        // typed.
        CnPoiSearchActivity activity = Robolectric.buildActivity(CnPoiSearchActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.input_keyword)).setText(typed);
        RecyclerView list = activity.findViewById(R.id.destination_list);
        // Tips come after the debounce and a web request, hence the wait; on failure the message
        // shows the list's texts.
        assertTrue(AppHost.visibleTexts(list).toString(), AppHost.idleUntil(() -> row(list, name) != null));
        // Looked up again rather than kept from the wait, since the list may have rebound its rows
        // since then.
        row(list, name).performClick();
        // getNextStartedActivity takes the intent off the queue, unlike peek.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DestinationDetailsActivity.class.getName(), next.getComponent().getClassName());
        // Built from the captured intent, so the details screen receives the tip's extras.
        return Robolectric.buildActivity(DestinationDetailsActivity.class, next).setup().get();
    }

    @Test
    public void typedTextShowsInputTipsAndATipOpensItsDetails() throws Exception {
        // Signs in first; the keyword-history test below opens the screen without signing in.
        SignIn.signIn(backend);
        DestinationDetailsActivity details = pickTip("coffee", "Lotus Coffee");
        List<String> texts = AppHost.visibleTexts(details.getWindow().getDecorView());
        // The details screen shows the place's name and then its address as its first two texts.
        assertEquals(Arrays.asList("Lotus Coffee", "18 Garden Road"), texts.subList(0, 2));
        // Confirms that the tip came through the input-tips endpoint of the web service.
        assertTrue(amap.requests().contains("/v3/assistant/inputtips"));
    }

    @Test
    public void searchedKeywordOpensTheResultsFound() throws Exception {
        SignIn.signIn(backend);
        CnPoiSearchActivity activity = Robolectric.buildActivity(CnPoiSearchActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.input_keyword)).setText("Coffee");
        activity.findViewById(R.id.search_destination).performClick();
        // peek waits without consuming, so the next line can still take the intent.
        assertTrue(AppHost.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CnPoiSearchResultsActivity.class.getName(), next.getComponent().getClassName());

        CnPoiSearchResultsActivity results = Robolectric.buildActivity(CnPoiSearchResultsActivity.class, next).setup().get();
        RecyclerView list = results.findViewById(R.id.destination_search_result_list);
        // Exactly two rows: Lotus Coffee and Harbour Coffee House.
        assertTrue(AppHost.idleUntil(() -> list.getChildCount() == 2));
        // Each row shows its 1-based position, then the name and the address.
        assertEquals(Arrays.asList("1", "Lotus Coffee", "18 Garden Road", "2", "Harbour Coffee House", "2 Dock Street"),
                AppHost.visibleTexts(list));
    }

    @Test
    public void placeWithANullOrNestedFieldStillParses() {
        // Parses with the app's Gson setup: the vehicle adapter, the AutoNavi places deserializer
        // and a date format. The input has a null address and an empty location object.
        AutoNaviPlacesLocation place = GatewayProviders.createGson(GatewayProviders.createVehicleMappingAdapter(),
                GatewayProviders.createAutoNaviPlacesDeserializer(), "yyyy-MM-dd").fromJson("{\"status\":\"1\",\"pois\":"
                + "[{\"id\":\"B0001\",\"name\":\"Lotus Coffee\",\"address\":null,\"location\":{}}]}",
                AutoNaviPlacesResponse.class).getResults().get(0);
        // The null address comes back as an empty string, and the empty location does not stop
        // parsing.
        assertEquals(Arrays.asList("B0001", "Lotus Coffee", ""), Arrays.asList(place.getId(), place.getName(), place.getAddress()));
    }

    @Test
    public void typedKeywordIsShownAndSearchedKeywordIsKept() throws Exception {
        CnPoiSearchActivity activity = Robolectric.buildActivity(CnPoiSearchActivity.class).setup().get();
        EditText input = activity.findViewById(R.id.input_keyword);
        RecyclerView list = activity.findViewById(R.id.destination_list);

        input.setText("Coffee");
        // After the debounce, the typed text appears as a keyword row.
        assertTrue(AppHost.idleUntil(() -> AppHost.visibleTexts(list).contains("Coffee")));

        activity.findViewById(R.id.search_destination).performClick();
        // The search click must come before finish so that the keyword is stored before the screen
        // closes.
        activity.finish();

        CnPoiSearchActivity next = Robolectric.buildActivity(CnPoiSearchActivity.class).setup().get();
        RecyclerView history = next.findViewById(R.id.destination_list);
        // A new screen lists the searched keyword as the only history entry.
        assertEquals(java.util.Collections.singletonList("Coffee"), AppHost.visibleTexts(history));
    }
}
