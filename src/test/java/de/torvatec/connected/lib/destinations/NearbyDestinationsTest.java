package de.torvatec.connected.lib.destinations;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import de.braletor.connected.AppHost;
import de.braletor.connected.SignIn;
import de.braletor.connected.WithBackend;
import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.charging_stations.views.ChargingStationFilterSectionView;
import de.torvatec.connected.lib.charging_stations.views.ChargingStationsFilterActivity;
import de.torvatec.connected.lib.destinations.core.DestinationType;
import de.torvatec.connected.lib.destinations.views.details.NearbyDestinationDetailsActivity;
import de.torvatec.connected.lib.destinations.views.search_results.NearbyDestinationsSearchResultsActivity;
import de.torvatec.connected.lib.location.trip.LocationInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Nearby destinations of the China flavour: places near the device's position from the AutoNavi
 * places search (answered by the backend stand-in from its "places" data), their details, dealers
 * and charging stations from the map gateway.
 */
@RunWith(RobolectricTestRunner.class)
public class NearbyDestinationsTest extends WithBackend {

    @Test
    public void parkingNearTheDeviceIsListed() throws Exception {
        AppHost.putData("places", "["
                + "{\"id\":\"p1\",\"name\":\"Central Parking\",\"address\":\"1 Main Road\",\"lat\":39.9087,\"lon\":116.3975,\"types\":[\"parking\"]},"
                + "{\"id\":\"p2\",\"name\":\"City Gas\",\"address\":\"2 Main Road\",\"lat\":39.9090,\"lon\":116.3980,\"types\":[\"gas station\"]},"
                + "{\"id\":\"p3\",\"name\":\"Far Parking\",\"address\":\"9 Harbour Road\",\"lat\":31.2304,\"lon\":121.4737,\"types\":[\"parking\"]}]");
        AppHost.deviceAt(39.9088, 116.3974);

        NearbyDestinationsSearchResultsActivity activity = Robolectric.buildActivity(NearbyDestinationsSearchResultsActivity.class,
                NearbyDestinationsSearchResultsActivity.createIntent(RuntimeEnvironment.getApplication(), DestinationType.PARKING))
                .setup().get();
        // The results open on the map (an AMap view, not drawn on the JVM); the toolbar toggles to the list.
        shadowOf(activity).clickMenuItem(AppResources.IdRes.toggle_map_and_list_menu_item);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(AppResources.IdRes.nearby_destination_results_recycler_view);
        assertTrue(AppHost.idleUntil(() -> list.getAdapter().getItemCount() == 1));
        LocationInfo parking = activity.getViewModel().getLocationAt(0);
        assertEquals("Central Parking", parking.getAddress());

        // Picking the result (the row's click) keeps the place and opens its details.
        activity.getViewModel().selectLocation(parking);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NearbyDestinationDetailsActivity.class.getName(), next.getComponent().getClassName());
        Activity details = Robolectric.buildActivity(NearbyDestinationDetailsActivity.class, next).setup().get();
        List<String> texts = AppHost.visibleTexts(details.getWindow().getDecorView());
        assertEquals(Arrays.asList("Central Parking", "1 Main Road"), texts.subList(0, 2));
    }

    @Test
    public void dealerNearTheDeviceIsListedWithItsDetails() throws Exception {
        SignIn.signIn(backend);
        AppHost.putData("dealers", "["
                + dealer("d1", "Riverside Motors", "8 River Street", "010-5550101", 39.9100, 116.4000) + ","
                + dealer("d2", "Harbour Cars", "3 Dock Road", "021-5550202", 31.2304, 121.4737) + "]");
        AppHost.deviceAt(39.9088, 116.3974);

        NearbyDestinationsSearchResultsActivity activity = Robolectric.buildActivity(NearbyDestinationsSearchResultsActivity.class,
                NearbyDestinationsSearchResultsActivity.createIntent(RuntimeEnvironment.getApplication(), DestinationType.DEALERS))
                .setup().get();
        shadowOf(activity).clickMenuItem(AppResources.IdRes.toggle_map_and_list_menu_item);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(AppResources.IdRes.nearby_destination_results_recycler_view);
        assertTrue(AppHost.idleUntil(() -> list.getAdapter().getItemCount() == 1));
        LocationInfo dealer = activity.getViewModel().getLocationAt(0);
        assertEquals("Riverside Motors", dealer.getAddress());

        activity.getViewModel().selectLocation(dealer);
        shadowOf(Looper.getMainLooper()).idle();
        Activity details = Robolectric.buildActivity(NearbyDestinationDetailsActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        List<String> texts = AppHost.visibleTexts(details.getWindow().getDecorView());
        assertEquals("Riverside Motors", texts.get(0));
        assertTrue(texts.toString(), texts.contains("Call (010) 555-0101"));
    }

    private static String dealer(String id, String name, String street, String phone, double lat, double lon) {
        return "{\"dealerId\":\"" + id + "\",\"isSigned\":true,\"businessName\":\"" + name + "\",\"streetAddresses\":[{\"street1\":\"" + street
                + "\",\"city\":\"Beijing\",\"primary\":true}],\"phoneNumbers\":[{\"phoneNumber\":\"" + phone
                + "\"}],\"geoLocation\":{\"latitude\":" + lat + ",\"longitude\":" + lon + "}}";
    }

    @Test
    public void chargingStationsNearTheDeviceNarrowedByTheFilterScreen() throws Exception {
        SignIn.signIn(backend);
        AppHost.putData("chargingStations", "["
                + station("c1", "Plaza Charging", "PowerGrid", 39.9092, 116.3990).replace("{", "{\"preferredPartner\":true,") + ","
                + station("c2", "Tower Charging", "VoltCo", 39.9080, 116.3960) + ","
                + station("c3", "Park Charging", "PowerGrid", 39.9085, 116.3970) + ","
                + station("c4", "Harbour Charging", "FarCharge", 31.2304, 121.4737) + "]");
        AppHost.deviceAt(39.9088, 116.3974);

        NearbyDestinationsSearchResultsActivity activity = Robolectric.buildActivity(NearbyDestinationsSearchResultsActivity.class,
                NearbyDestinationsSearchResultsActivity.createIntent(RuntimeEnvironment.getApplication(), DestinationType.CHARGING_STATIONS))
                .setup().get();
        // Charging results put back the stored map/list choice when they arrive, so the list is chosen after.
        final List<?>[] found = new List<?>[1];
        activity.getViewModel().getLocations().subscribe(locations -> found[0] = locations);
        assertTrue(AppHost.idleUntil(() -> found[0] != null && found[0].size() == 3));
        shadowOf(activity).clickMenuItem(AppResources.IdRes.toggle_map_and_list_menu_item);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(AppResources.IdRes.nearby_destination_results_recycler_view);
        assertEquals(3, list.getAdapter().getItemCount());

        // The filter button of the toolbar opens the filter screen, which offers the operators of the stations
        // found, not those far away; VoltCo is switched off and only the preferred partner on; back to the results.
        menuButton(activity.getWindow().getDecorView(), AppResources.IdRes.filter_charging_stations_menu_item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent filterIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ChargingStationsFilterActivity.class.getName(), filterIntent.getComponent().getClassName());
        ChargingStationsFilterActivity filters = Robolectric.buildActivity(ChargingStationsFilterActivity.class, filterIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ChargingStationFilterSectionView operators = filters.findViewById(AppResources.id.operator_filter);
        assertEquals(Arrays.asList("Operator", "PowerGrid", "VoltCo"), AppHost.visibleTexts(operators));
        operators.getOptionButton("VoltCo").performClick();
        ((ChargingStationFilterSectionView) filters.findViewById(AppResources.id.preferred_partner_filter))
                .getOptionButton(filters.getString(AppResources.string.charging_station_filter_show_only_preferred_partner)).performClick();
        filters.onBackPressed();
        shadowOf(activity).receiveResult(filterIntent, shadowOf(filters).getResultCode(), null);

        assertTrue(AppHost.idleUntil(() -> found[0].size() == 1));
        assertEquals("Plaza Charging", activity.getViewModel().getLocationAt(0).getAddress());
    }

    /** The toolbar button of the menu item, as the screen shows it. */
    private static View menuButton(View root, int itemId) {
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
        return "{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"street\":\"1 Power Road\",\"city\":\"Beijing\","
                + "\"operator\":\"" + operator + "\",\"lat\":" + lat + ",\"lon\":" + lon
                + ",\"paymentMethods\":[\"CARD\"],\"authenticationMethods\":[\"APP\"],\"connectors\":[]}";
    }
}
