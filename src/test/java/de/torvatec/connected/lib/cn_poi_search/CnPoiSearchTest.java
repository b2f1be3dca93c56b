package de.torvatec.connected.lib.cn_poi_search;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.braletor.connected.AppHost;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.cn_poi_search.views.CnPoiSearchActivity;
import standin.backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The China flavour's POI search screen: what is typed becomes a keyword row (after the debounce,
 * on the main thread), a search keeps the keyword in the history the next search screen shows.
 * The AMap search SDK itself calls restapi.amap.com, which this host cannot reach.
 */
@RunWith(RobolectricTestRunner.class)
public class CnPoiSearchTest {

    private BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppHost.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void typedKeywordIsShownAndSearchedKeywordIsKept() throws Exception {
        CnPoiSearchActivity activity = Robolectric.buildActivity(CnPoiSearchActivity.class).setup().get();
        EditText input = activity.findViewById(R.id.input_keyword);
        RecyclerView list = activity.findViewById(R.id.destination_list);

        input.setText("Coffee");
        assertTrue(AppHost.idleUntil(() -> AppHost.visibleTexts(list).contains("Coffee")));

        activity.findViewById(R.id.search_destination).performClick();
        activity.finish();

        CnPoiSearchActivity next = Robolectric.buildActivity(CnPoiSearchActivity.class).setup().get();
        RecyclerView history = next.findViewById(R.id.destination_list);
        assertEquals(java.util.Collections.singletonList("Coffee"), AppHost.visibleTexts(history));
    }
}
