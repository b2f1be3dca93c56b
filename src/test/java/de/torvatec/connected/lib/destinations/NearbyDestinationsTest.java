/*
 * Robolectric tests that seed the backend with places, dealers or charging stations, put the
 * device at a fixed position, and then drive the search-results, details, filter and destinations
 * screens to check which entries appear and in what order. Each step builds the next activity
 * directly from the intent the previous screen started. The main looper is idled between steps so
 * that work posted by clicks runs. The helpers find views by visible text or menu item id.
 * quickSearchRow is package-visible and is reused by SavedDestinationsTest, which in turn supplies
 * destinationsScreen.
 */
package de.torvatec.connected.lib.destinations;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.places.PlaceResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import de.braletor.connected.AppHost;
import de.braletor.connected.SignIn;
import de.braletor.connected.WithBackend;
import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.charging_stations.views.ChargingStationFilterSectionView;
import de.torvatec.connected.lib.charging_stations.views.ChargingStationsFilterActivity;
import de.torvatec.connected.lib.destinations.core.DestinationType;
import de.torvatec.connected.lib.destinations.views.details.DestinationDetailsActivity;
import de.torvatec.connected.lib.destinations.views.details.NearbyDestinationDetailsActivity;
import de.torvatec.connected.lib.destinations.views.details.PmaDealerDetailsActivity;
import de.torvatec.connected.lib.destinations.views.search_results.NearbyDestinationsSearchResultsActivity;
import de.torvatec.connected.lib.destinations.views.search_results.dealers.PmaDealersSearchResultsActivity;
import de.torvatec.connected.lib.location.trip.LocationInfo;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Nearby destinations of the China flavour: places near the device's position from the AutoNavi
 * places search (answered by the backend stand-in from its "places" data), their details, dealers
 * and charging stations from the map gateway, and a place picked with the Nearby row of the
 * destinations screen.
 */
@RunWith(RobolectricTestRunner.class)
public class NearbyDestinationsTest extends WithBackend {

    @Test
    public void parkingNearTheDeviceIsListed() throws Exception {
        // Two entries sit within a few ten-thousandths of a degree of the device, and one lies
        // about 8.7 degrees of latitude away (31.2304 against 39.9088). Only Central Parking is
        // both of the parking type and near, so the PARKING search checks the type filter and the
        // distance filter together.
        AppHost.putData("places", "["
                + "{\"id\":\"p1\",\"name\":\"Central Parking\",\"address\":\"1 Main Road\",\"lat\":39.9087,\"lon\":116.3975,\"types\":[\"parking\"]},"
                + "{\"id\":\"p2\",\"name\":\"City Gas\",\"address\":\"2 Main Road\",\"lat\":39.9090,\"lon\":116.3980,\"types\":[\"gas station\"]},"
                + "{\"id\":\"p3\",\"name\":\"Far Parking\",\"address\":\"9 Harbour Road\",\"lat\":31.2304,\"lon\":121.4737,\"types\":[\"parking\"]}]");
        // The position is set after seeding and before the activity is built, so it is already in
        // place when setup() runs the screen's start-up.
        AppHost.deviceAt(39.9088, 116.3974);

        // setup() takes the activity through create, start, resume and visible with the PARKING
        // intent, so the search runs before the first assertion.
        NearbyDestinationsSearchResultsActivity activity = Robolectric.buildActivity(NearbyDestinationsSearchResultsActivity.class,
                NearbyDestinationsSearchResultsActivity.createIntent(RuntimeEnvironment.getApplication(), DestinationType.PARKING))
                .setup().get();
        // The results open on the map (an AMap view, not drawn on the JVM); the toolbar toggles to the list.
        shadowOf(activity).clickMenuItem(AppResources.IdRes.toggle_map_and_list_menu_item);
        // Runs the work posted by the menu click before the list view is looked up and read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(AppResources.IdRes.nearby_destination_results_recycler_view);
        // idleUntil keeps idling until the condition holds. Asserting its result fails the test if
        // the count never settles at 1, for example when the gas station or the far parking is
        // also kept.
        assertTrue(AppHost.idleUntil(() -> list.getAdapter().getItemCount() == 1));
        // Reads the place from the view model rather than from the row view. For this place,
        // getAddress returns the name, as the assertion shows.
        LocationInfo parking = activity.getViewModel().getLocationAt(0);
        assertEquals("Central Parking", parking.getAddress());

        // Picking the result (the row's click) keeps the place and opens its details.
        activity.getViewModel().selectLocation(parking);
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity consumes the recorded intent, and that same intent builds the
        // details screen.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NearbyDestinationDetailsActivity.class.getName(), next.getComponent().getClassName());
        Activity details = Robolectric.buildActivity(NearbyDestinationDetailsActivity.class, next).setup().get();
        // visibleTexts gathers the shown strings of the tree in order, so the first two are
        // expected to be the name and then the address.
        List<String> texts = AppHost.visibleTexts(details.getWindow().getDecorView());
        assertEquals(Arrays.asList("Central Parking", "1 Main Road"), texts.subList(0, 2));
    }

    @Test
    public void dealerNearTheDeviceIsListedWithItsDetails() throws Exception {
        // Two dealers are near the device and one is about 8.7 degrees away. d3 passes a null
        // phone, so dealer() gives it an empty phoneNumbers array, which later hides both call
        // buttons on its details.
        SignIn.signIn(backend);
        // Riverside Motors comes without the signed flag, and its first address carries no primary flag.
        AppHost.putData("dealers", "["
                + dealer("d1", "Riverside Motors", "8 River Street", "010-5550101", 39.9100, 116.4000).replace("\"isSigned\":true,", "")
                .replace("\"streetAddresses\":[", "\"streetAddresses\":[{\"street1\":\"1 Old Road\",\"city\":\"Beijing\"},") + ","
                + dealer("d2", "Harbour Cars", "3 Dock Road", "021-5550202", 31.2304, 121.4737) + ","
                + dealer("d3", "Corner Cars", "5 Corner Lane", null, 39.9089, 116.3975) + "]");
        AppHost.deviceAt(39.9088, 116.3974);

        NearbyDestinationsSearchResultsActivity activity = Robolectric.buildActivity(NearbyDestinationsSearchResultsActivity.class,
                NearbyDestinationsSearchResultsActivity.createIntent(RuntimeEnvironment.getApplication(), DestinationType.DEALERS))
                .setup().get();
        shadowOf(activity).clickMenuItem(AppResources.IdRes.toggle_map_and_list_menu_item);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(AppResources.IdRes.nearby_destination_results_recycler_view);
        // Only the two near dealers are expected; the far one is dropped.
        assertTrue(AppHost.idleUntil(() -> list.getAdapter().getItemCount() == 2));
        // Corner Cars is 0.0001 degrees from the device in each axis, while Riverside Motors is
        // 0.0012 and 0.0026 away. Index 1 holding Riverside Motors is therefore consistent with
        // nearest first.
        LocationInfo dealer = activity.getViewModel().getLocationAt(1);
        assertEquals("Riverside Motors", dealer.getAddress());

        activity.getViewModel().selectLocation(dealer);
        shadowOf(Looper.getMainLooper()).idle();
        Activity details = Robolectric.buildActivity(NearbyDestinationDetailsActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        List<String> texts = AppHost.visibleTexts(details.getWindow().getDecorView());
        assertEquals("Riverside Motors", texts.get(0));
        // The stored phone 010-5550101 is expected as "Call (010) 555-0101", with its ten digits
        // regrouped as three, three and four. The message prints all texts when the assertion
        // fails.
        assertTrue(texts.toString(), texts.contains("Call (010) 555-0101"));
        // A dealer's details keep the charging-station phone button hidden.
        assertFalse(details.findViewById(AppResources.IdRes.charging_station_phone_button).isShown());

        // The Dealers row of the destinations screen lists the user's dealer, the nearest; it has no phone.
        NavigationDrawerActivity drawer = SavedDestinationsTest.destinationsScreen();
        // quickSearchRow has already scrolled the row into view, so the click reaches a laid-out
        // row.
        quickSearchRow(drawer, "Dealers").performClick();
        PmaDealersSearchResultsActivity dealers = Robolectric.buildActivity(PmaDealersSearchResultsActivity.class,
                AppHost.nextScreen(drawer)).setup().get();
        RecyclerView cards = dealers.findViewById(R.id.pma_dealers_recycler_view);
        // The card list fills asynchronously; waiting for Corner Cars makes sure the cards are
        // bound before the first one is clicked.
        assertTrue(AppHost.idleUntil(() -> AppHost.visibleTexts(cards).contains("Corner Cars")));
        // Clicking child 0 relies on Corner Cars being the first card; if another dealer came
        // first, the name assertion below would fail.
        cards.getChildAt(0).performClick();
        Intent next = AppHost.nextScreen(dealers);
        assertEquals(PmaDealerDetailsActivity.class.getName(), next.getComponent().getClassName());
        Activity corner = Robolectric.buildActivity(PmaDealerDetailsActivity.class, next).setup().get();
        assertEquals("Corner Cars", AppHost.visibleTexts(corner.getWindow().getDecorView()).get(0));
        // Corner Cars has no phone entry, so neither the dealer call button nor the
        // charging-station phone button is shown.
        assertFalse(corner.findViewById(AppResources.IdRes.call_dealer).isShown());
        assertFalse(corner.findViewById(AppResources.IdRes.charging_station_phone_button).isShown());
    }

    /**
     * Builds one dealer JSON object with isSigned true, one primary Beijing street address, an
     * optional single phone entry and a geoLocation. The replace calls in the dealer test match
     * the exact substrings "\"isSigned\":true," and "\"streetAddresses\":[" produced here. If this
     * layout changes, those replacements silently do nothing.
     */
    private static String dealer(String id, String name, String street, String phone, double lat, double lon) {
        return "{\"dealerId\":\"" + id + "\",\"isSigned\":true,\"businessName\":\"" + name + "\",\"streetAddresses\":[{\"street1\":\"" + street
                + "\",\"city\":\"Beijing\",\"primary\":true}],\"phoneNumbers\":["
                + (phone == null ? "" : "{\"phoneNumber\":\"" + phone + "\"}")
                + "],\"geoLocation\":{\"latitude\":" + lat + ",\"longitude\":" + lon + "}}";
    }

    /**
     * The Nearby row with Play services on the device opens their place picker; the place picked there
     * comes back to the destinations screen, which opens its details.
     */
    @Test
    @Config(shadows = PlayServicesPresent.class)
    public void nearbyRowOpensThePlacePickerAndThePickedPlacesDetails() throws Exception {
        SignIn.signIn(backend);
        NavigationDrawerActivity drawer = SavedDestinationsTest.destinationsScreen();
        quickSearchRow(drawer, "Quick search nearby").performClick();
        // The picker is started for a result, so it is read from the for-result record. Its intent
        // is kept so that the result can be delivered back against it.
        ShadowActivity.IntentForResult picker = shadowOf(drawer).getNextStartedActivityForResult();
        assertEquals("com.google.android.gms.location.places.ui.PICK_PLACE", picker.intent.getAction());

        // The picked place is packed under the PlaceResult extra keys: id, name, address, latitude
        // and longitude.
        Intent picked = new Intent().putExtra(PlaceResult.EXTRA_ID, "pp1").putExtra(PlaceResult.EXTRA_NAME, "Lake Park")
                .putExtra(PlaceResult.EXTRA_ADDRESS, "4 Lake Road").putExtra(PlaceResult.EXTRA_LATITUDE, 39.9400)
                .putExtra(PlaceResult.EXTRA_LONGITUDE, 116.3900);
        // receiveResult delivers RESULT_OK with the picked data to the drawer as the answer to the
        // picker's start, which leads the drawer to open the place's details.
        shadowOf(drawer).receiveResult(picker.intent, Activity.RESULT_OK, picked);
        Intent next = AppHost.nextScreen(drawer);
        assertEquals(DestinationDetailsActivity.class.getName(), next.getComponent().getClassName());
        Activity details = Robolectric.buildActivity(DestinationDetailsActivity.class, next).setup().get();
        assertEquals(Arrays.asList("Lake Park", "4 Lake Road"), AppHost.visibleTexts(details.getWindow().getDecorView()).subList(0, 2));
        // Each of the three button ids is checked in turn. A picked place shows none of the dealer
        // call, charging phone or appointment buttons.
        for (int button : new int[] {AppResources.IdRes.call_dealer, AppResources.IdRes.charging_station_phone_button,
                AppResources.IdRes.button_latest_appointment}) {
            assertFalse(details.findViewById(button).isShown());
        }
    }

    /** Play services on the device, present and up to date (the host's part; the app asks them before the picker). */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServicesPresent {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            // Returning SUCCESS for any context makes the availability check pass. Only a test
            // whose @Config names this shadow gets it.
            return ConnectionResult.SUCCESS;
        }
    }

    /** The quick-search row of the destinations screen with the label, scrolled to. */
    static View quickSearchRow(NavigationDrawerActivity drawer, String label) {
        RecyclerView rows = drawer.findViewById(AppResources.IdRes.quick_search_destinations_recycler_view);
        // Each position is scrolled to and the looper advanced by one second so the layout manager
        // binds that row. findViewByPosition gives null for positions not laid out, and those are
        // skipped.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            View row = rows.getLayoutManager().findViewByPosition(i);
            if (row != null && AppHost.visibleTexts(row).contains(label)) {
                return row;
            }
        }
        // Reached when no row carries the label, which fails the calling test with the label in
        // the message.
        throw new AssertionError("no row " + label);
    }

    @Test
    public void chargingStationsNearTheDeviceNarrowedByTheFilterScreen() throws Exception {
        SignIn.signIn(backend);
        // Three stations lie within 0.002 degrees of the device and one lies about 8.7 degrees
        // away. The replace inserts preferredPartner after every "{" of c1's JSON. station() emits
        // exactly one "{", so c1 alone becomes a preferred partner.
        AppHost.putData("chargingStations", "["
                + station("c1", "Plaza Charging", "PowerGrid", 39.9092, 116.3990).replace("{", "{\"preferredPartner\":true,") + ","
                + station("c2", "Tower Charging", "VoltCo", 39.9080, 116.3960) + ","
                + station("c3", "Park Charging", "PowerGrid", 39.9085, 116.3970) + ","
                + station("c4", "Harbour Charging", "FarCharge", 31.2304, 121.4737) + "]");
        AppHost.deviceAt(39.9088, 116.3974);

        // The Charging stations row of the destinations screen opens the results.
        NavigationDrawerActivity drawer = SavedDestinationsTest.destinationsScreen();
        quickSearchRow(drawer, "Charging stations").performClick();
        NearbyDestinationsSearchResultsActivity activity = Robolectric.buildActivity(NearbyDestinationsSearchResultsActivity.class,
                AppHost.nextScreen(drawer)).setup().get();
        // Charging results put back the stored map/list choice when they arrive, so the list is chosen after.
        final List<?>[] found = new List<?>[1];
        // A one-element array lets the subscriber lambda store each emitted list where the test
        // can read it later. found[0] stays null until the first emission.
        activity.getViewModel().getLocations().subscribe(locations -> found[0] = locations);
        assertTrue(AppHost.idleUntil(() -> found[0] != null && found[0].size() == 3));
        shadowOf(activity).clickMenuItem(AppResources.IdRes.toggle_map_and_list_menu_item);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(AppResources.IdRes.nearby_destination_results_recycler_view);
        // Checked once without waiting, because the results were already received above.
        assertEquals(3, list.getAdapter().getItemCount());

        // The filter button of the toolbar opens the filter screen, which offers the operators of the stations
        // found, not those far away; VoltCo is switched off and only the preferred partner on; back to the results.
        menuButton(activity.getWindow().getDecorView(), AppResources.IdRes.filter_charging_stations_menu_item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The filter screen is started for a result, and its intent is kept to return that result
        // below.
        Intent filterIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ChargingStationsFilterActivity.class.getName(), filterIntent.getComponent().getClassName());
        ChargingStationsFilterActivity filters = Robolectric.buildActivity(ChargingStationsFilterActivity.class, filterIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ChargingStationFilterSectionView operators = filters.findViewById(AppResources.id.operator_filter);
        // The section shows its header and then the operators of the three near stations; the far
        // station's operator does not appear.
        assertEquals(Arrays.asList("Operator", "PowerGrid", "VoltCo"), AppHost.visibleTexts(operators));
        // After this click and the preferred-partner click, c2 drops out by its operator and c3 by
        // not being a preferred partner, leaving c1.
        operators.getOptionButton("VoltCo").performClick();
        ((ChargingStationFilterSectionView) filters.findViewById(AppResources.id.preferred_partner_filter))
                .getOptionButton(filters.getString(AppResources.string.charging_station_filter_show_only_preferred_partner)).performClick();
        filters.onBackPressed();
        // The filter screen's result code after back is pressed is handed to the results screen
        // with no data intent, as the result of the filter start.
        shadowOf(activity).receiveResult(filterIntent, shadowOf(filters).getResultCode(), null);

        // Waits for the subscribed list to shrink to one once the filters take effect.
        assertTrue(AppHost.idleUntil(() -> found[0].size() == 1));
        assertEquals("Plaza Charging", activity.getViewModel().getLocationAt(0).getAddress());
    }

    /** The toolbar button of the menu item, as the screen shows it. */
    private static View menuButton(View root, int itemId) {
        // Depth-first search: returns an ActionMenuItemView whose menu item has the id, or else
        // searches each child of a ViewGroup in order and returns the first match. The loop
        // condition checks for ViewGroup before the cast, so a plain view yields no children and
        // null comes back when nothing matches.
        if (root instanceof ActionMenuItemView && ((ActionMenuItemView) root).getItemData().getItemId() == itemId) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View button = menuButton(((ViewGroup) root).getChildAt(i), itemId);
            if (button != null) {
                return button;
            }
        }
        return null;
    }

    private static String station(String id, String name, String operator, double lat, double lon) {
        // Builds one station JSON with fixed street, city, payment and authentication methods and
        // an empty connector list; only id, name, operator and position vary.
        return "{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"street\":\"1 Power Road\",\"city\":\"Beijing\","
                + "\"operator\":\"" + operator + "\",\"lat\":" + lat + ",\"lon\":" + lon
                + ",\"paymentMethods\":[\"CARD\"],\"authenticationMethods\":[\"APP\"],\"connectors\":[]}";
    }
}
