/*
 * Robolectric tests over saved places, run against a map search seeded before each test and a
 * backend holding each user's account JSON. One test finds a place by text, saves it for later
 * from the scheduled-arrival picker, and reads the server account to check the place and its trip.
 * The other seeds a place and a trip as if another device had synced them, logs in through the
 * login screen, and deletes the place from its details. destinationsScreen is also used by
 * NearbyDestinationsTest.
 */
package de.torvatec.connected.lib.destinations;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import java.util.Arrays;

import de.braletor.connected.AppHost;
import de.braletor.connected.SignIn;
import de.braletor.connected.WithAmap;
import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.cn_poi_search.CnPoiSearchTest;
import de.torvatec.connected.lib.destinations.views.details.DestinationDetailsActivity;
import de.torvatec.connected.lib.driver_sync.DriverSyncTest;
import de.torvatec.connected.lib.login.views.LoginActivity;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Saved destinations: a place found by text is saved for later from its details (a trip to it is
 * kept), driver sync carries both to the gateway, and the destinations screen lists the place (its
 * first tab: every place that is not learned); its Nearby row tells a device without Play services that
 * it can't pick a place. A place the server holds for the user is listed
 * after the login's sync; deleted from its details (warned about its trip) it leaves the server
 * with its trip.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SavedDestinationsTest extends WithAmap {

    @Before
    public void loadPlaces() throws Exception {
        // Loaded before each test so the text search behind pickTip finds the seeded places.
        amap.load(CnPoiSearchTest.PLACES);
    }

    @Test
    public void placeSavedForLaterIsSyncedAndListed() throws Exception {
        SignIn.signIn(backend);
        // pickTip searches "lotus" and opens the details of the suggestion named Lotus Coffee.
        DestinationDetailsActivity details = CnPoiSearchTest.pickTip("lotus", "Lotus Coffee");
        details.findViewById(AppResources.IdRes.button_schedule_trip).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The idle above lets the click's fragment transaction commit, so the picker fragment can
        // be found by its tag.
        DialogFragment picker = (DialogFragment) details.getSupportFragmentManager().findFragmentByTag("OptionalScheduledArrivalPickerFragment");
        // subList(1, 3) skips the first shown text and expects the name followed by the address.
        assertEquals(Arrays.asList("Lotus Coffee", "18 Garden Road"), AppHost.visibleTexts(picker.getView()).subList(1, 3));
        // The button is matched by its exact label from the string resource, so a changed label
        // still finds it.
        button(picker.getView(), details.getString(R.string.location_details_save_for_later)).performClick();

        // Only the trip count is waited for, and the locations array is read straight after, so
        // the place is expected on the server no later than its trip.
        assertTrue(AppHost.idleUntil(() -> synced("trips").size() == 1));
        JsonObject place = synced("locations").get(0).getAsJsonObject();
        assertEquals("B0001", place.get("id").getAsString());
        assertEquals("Lotus Coffee", place.get("name").getAsString());
        // The trip's arrivalLocationId equals the place id B0001, which links the two.
        assertEquals("B0001", synced("trips").get(0).getAsJsonObject().get("arrivalLocationId").getAsString());

        NavigationDrawerActivity drawer = destinationsScreen();
        RecyclerView list = drawer.findViewById(R.id.recent_destinations_recycler_view);
        assertTrue(AppHost.idleUntil(() -> AppHost.visibleTexts(list).contains("Lotus Coffee")));

        // The Nearby row needs Play services' place picker, which this device lacks: the screen says so.
        NearbyDestinationsTest.quickSearchRow(drawer, "Quick search nearby").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppHost.visibleTexts(drawer.getWindow().getDecorView()).contains("Something went wrong. Please try again."));
        // No screen is started here, unlike the picker test in NearbyDestinationsTest that
        // installs its Play-services shadow.
        assertNull(shadowOf(drawer).getNextStartedActivity());
    }

    @Test
    public void listedPlaceDeletedFromItsDetailsLeavesTheServer() throws Exception {
        // createAccount only registers the user. The login below runs through the login screen, so
        // its sync is what brings the seeded place to the device.
        SignIn.createAccount(backend, SignIn.LOGIN_ID, SignIn.PASSWORD);
        DriverSyncTest.syncedByAnotherDevice(backend, "locations", "{\"id\":\"loc-office\",\"name\":\"Office\",\"type\":\"Shared\","
                + "\"latitude\":39.9087,\"longitude\":116.3975,\"address\":\"1 Main Road\"}");
        // The trip points at loc-office through arrivalLocationId, which is what makes the delete
        // dialog warn about trips.
        DriverSyncTest.syncedByAnotherDevice(backend, "trips", "{\"id\":\"trip-office\",\"type\":\"User\",\"arrivalLocationId\":\"loc-office\"}");
        LoginActivity login = SignIn.openLogin().get();
        SignIn.typeAndLogin(login, SignIn.PHONE, SignIn.PASSWORD);
        // The login screen starting its next activity marks the login as finished before the
        // destinations screen opens.
        assertTrue(AppHost.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null));
        NavigationDrawerActivity drawer = destinationsScreen();
        RecyclerView list = drawer.findViewById(R.id.recent_destinations_recycler_view);
        assertTrue(AppHost.idleUntil(() -> AppHost.visibleTexts(list).contains("Office")));
        // Clicking child 0 relies on Office being the only listed place.
        list.getChildAt(0).performClick();
        DestinationDetailsActivity details = Robolectric.buildActivity(DestinationDetailsActivity.class,
                shadowOf(drawer).getNextStartedActivity()).setup().get();

        shadowOf(details).clickMenuItem(AppResources.IdRes.delete_location_menu_item);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = (AlertDialog) ((DialogFragment) details.getSupportFragmentManager().findFragmentByTag("DeleteLocationDialogFragment")).getDialog();
        assertEquals("There are trips to Office. Delete anyway?",
                ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // After the confirmation, the place and its trip have both left the server account.
        assertTrue(AppHost.idleUntil(() -> synced("locations").size() == 0));
        assertEquals(0, synced("trips").size());
        assertTrue(details.isFinishing());
        // The deleted place also leaves the on-screen list, down to zero rows.
        assertTrue(AppHost.idleUntil(() -> list.getAdapter().getItemCount() == 0));
    }

    /** The user's synced places or trips as the server holds them. */
    private static JsonArray synced(String kind) throws Exception {
        // Parses the whole account JSON the backend holds for SignIn.LOGIN_ID and returns the
        // array with the given name, such as locations or trips.
        return new JsonParser().parse(AppHost.account(SignIn.LOGIN_ID)).getAsJsonObject().getAsJsonArray(kind);
    }

    /** The destinations screen opened through the drawer item; its first tab lists the places. */
    static NavigationDrawerActivity destinationsScreen() throws Exception {
        NavigationDrawerActivity drawer = Robolectric.buildActivity(NavigationDrawerActivity.class,
                NavigationDrawerActivity.createIntent(RuntimeEnvironment.getApplication(), AppResources.id.destinations_drawer_item))
                .setup().get();
        // Waiting until the recent-destinations list exists means the destinations content is
        // attached before callers look for rows.
        assertTrue(AppHost.idleUntil(() -> drawer.findViewById(R.id.recent_destinations_recycler_view) != null));
        return drawer;
    }

    private static Button button(View root, String text) {
        // Depth-first search for a Button whose text equals the given text exactly; it returns
        // null when none matches.
        if (root instanceof Button && text.equals(((Button) root).getText().toString())) {
            return (Button) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                Button b = button(((ViewGroup) root).getChildAt(i), text);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }
}
