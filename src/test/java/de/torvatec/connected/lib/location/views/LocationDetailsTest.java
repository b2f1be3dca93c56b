/*
 * Covers destination details screens, with places loaded into amap from CnPoiSearchTest. Sending a
 * picked place to the signed-in user's vehicle must reach the backend's vehicle state and issue a
 * reverse geocode request. Sharing must produce text naming the place. A charging station reached
 * through the nearby search must show its phone, operator and website.
 */
package de.torvatec.connected.lib.location.views;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import de.braletor.connected.AppHost;
import de.braletor.connected.SignIn;
import de.braletor.connected.WithAmap;
import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.cn_poi_search.CnPoiSearchTest;
import de.torvatec.connected.lib.destinations.core.DestinationType;
import de.torvatec.connected.lib.destinations.views.details.DestinationDetailsActivity;
import de.torvatec.connected.lib.destinations.views.details.NearbyDestinationDetailsActivity;
import de.torvatec.connected.lib.destinations.views.search_results.NearbyDestinationsSearchResultsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The location details screen of a destination found by text (AMap input tips, answered by the
 * AMap stand-in): send to car reverse geocodes the place through the AMap SDK and sends it to the
 * current vehicle, which the backend stand-in receives.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LocationDetailsTest extends WithAmap {

    /**
     * The only vehicle registered to the account, so the sent destination must show up in its
     * state.
     */
    private static final String VIN = "TST33333678901234";

    @Before
    public void loadPlaces() throws Exception {
        // Runs before each test, so pickTip searches among CnPoiSearchTest.PLACES.
        amap.load(CnPoiSearchTest.PLACES);
    }

    @Test
    public void sendToCarDeliversTheDestinationToTheCurrentVehicle() throws Exception {
        SignIn.createAccount(backend, SignIn.LOGIN_ID, SignIn.PASSWORD);
        backend.state().registerVehicle(VIN, SignIn.LOGIN_ID);
        // Login goes through the login screen, using the account and vehicle set up just above.
        SignIn.typeAndLogin(SignIn.openLogin().get(), SignIn.PHONE, SignIn.PASSWORD);

        DestinationDetailsActivity details = CnPoiSearchTest.pickTip("lotus", "Lotus Coffee");
        View send = details.findViewById(AppResources.IdRes.button_send_to_car_inbox);
        // Waits until the button is both visible and enabled before clicking it.
        assertTrue(AppHost.idleUntil(() -> send.isShown() && send.isEnabled()));
        send.performClick();

        // Waits for exactly one stored destination; a duplicate send would make the size 2 and the
        // wait would never succeed.
        assertTrue(AppHost.idleUntil(() -> backend.state().vehicleState(VIN).getAsJsonArray("destinations").size() == 1));
        JsonArray destinations = backend.state().vehicleState(VIN).getAsJsonArray("destinations");
        JsonObject poi = destinations.get(0).getAsJsonObject();
        assertEquals("Lotus Coffee", poi.get("name").getAsString());
        // The 1e-4 tolerance accepts latitudes from 39.9099 to 39.9101.
        assertEquals(39.91, poi.get("lat").getAsDouble(), 1e-4);
        // The recorded request paths must include the reverse geocode endpoint.
        assertTrue(amap.requests().contains("/v3/geocode/regeo"));
    }

    @Test
    public void shareArrivalTimeNamesThePlaceNotItsId() throws Exception {
        // the phone has an app that takes shared text
        ComponentName messenger = new ComponentName("com.example.messenger", "com.example.messenger.ShareActivity");
        // An ACTION_SEND filter in the default category for text/plain, which a plain-text share
        // intent can resolve to.
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        send.addDataType("text/plain");
        // The activity is registered before its filter is attached to it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(messenger);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(messenger, send);

        DestinationDetailsActivity details = CnPoiSearchTest.pickTip("lotus", "Lotus Coffee");
        View share = details.findViewById(AppResources.IdRes.button_share_trip);
        assertTrue(AppHost.idleUntil(() -> share.isShown() && share.isEnabled()));
        share.performClick();

        // getNextStartedActivity takes the intent the share click started; EXTRA_TEXT holds the
        // shared message.
        String text = shadowOf(details).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Lotus Coffee") && text.contains("18 Garden Road"));
        // The place's id string must not appear in the shared text.
        assertFalse(text, text.contains("B0001"));
    }

    @Test
    public void chargingStationShowsItsPhoneOperatorAndWebsiteInTheirPlaces() throws Exception {
        SignIn.signIn(backend);
        // Stores a single charging station, with the phone, operator and website checked at the
        // end.
        AppHost.putData("chargingStations", "[{\"id\":\"c1\",\"name\":\"Plaza Charging\",\"street\":\"1 Power Road\",\"city\":\"Beijing\","
                + "\"operator\":\"PowerGrid\",\"phone\":\"010-5550101\",\"website\":\"https://powergrid.example\",\"lat\":39.9092,\"lon\":116.3990,"
                + "\"paymentMethods\":[\"CARD\"],\"authenticationMethods\":[\"APP\"],\"connectors\":[]}]");
        // The device is placed close to the station's coordinates for the nearby search.
        AppHost.deviceAt(39.9088, 116.3974);

        NearbyDestinationsSearchResultsActivity results = Robolectric.buildActivity(NearbyDestinationsSearchResultsActivity.class,
                NearbyDestinationsSearchResultsActivity.createIntent(RuntimeEnvironment.getApplication(), DestinationType.CHARGING_STATIONS))
                .setup().get();
        // A one-element array lets the subscriber lambda hand out the list it receives.
        final java.util.List<?>[] found = new java.util.List<?>[1];
        results.getViewModel().getLocations().subscribe(locations -> found[0] = locations);
        // Waits until the view model has emitted a list holding exactly the one station.
        assertTrue(AppHost.idleUntil(() -> found[0] != null && found[0].size() == 1));
        results.getViewModel().selectLocation(results.getViewModel().getLocationAt(0));
        // Idling the main looper lets the selection start the details screen before its intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        NearbyDestinationDetailsActivity details = Robolectric.buildActivity(NearbyDestinationDetailsActivity.class,
                shadowOf(results).getNextStartedActivity()).setup().get();

        TextView phone = details.findViewById(AppResources.IdRes.charging_station_phone_button);
        // The stored phone "010-5550101" must appear formatted as "(010) 555-0101".
        assertEquals("(010) 555-0101", phone.getText().toString());
        assertEquals("PowerGrid", ((TextView) details.findViewById(AppResources.IdRes.charging_station_operator_name)).getText().toString());
        assertEquals("https://powergrid.example", ((TextView) details.findViewById(AppResources.IdRes.charging_station_url)).getText().toString());
    }
}
