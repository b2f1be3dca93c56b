package de.torvatec.connected.lib.cararea;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.DecimalFormat;

import de.braletor.connected.AppHost;
import de.braletor.connected.SignIn;
import de.braletor.connected.WithBackend;
import de.torvatec.connected.lib.login.views.LoginActivity;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;
import de.torvatec.connected.lib.remote_services.view.RemoteServiceErrorDetailsActivity;
import standin.backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the app's start (issue 6): a new account signs in through the login screen, its vehicle list
 * arrives, the vehicle's status shows on the car overview and a door lock sent from the remote tab
 * goes through to its end; then a lock the car cannot carry out (a door open) ends with the error shown,
 * whose details open from the error and from the history.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleStatusAndDoorLockTest extends WithBackend {

    static final String VIN = "TST12345678901235";

    @Before
    public void start() throws Exception {
        backend.state().setPendingPolls(0);
    }

    /** Signs a new account with one vehicle in and opens the home screen the login leads to. */
    static NavigationDrawerActivity signedInHome(BackendStandIn backend) throws Exception {
        return signedInHome(backend, null);
    }

    /** As above, the vehicle's state first set as given (JSON of the stand-in's state call), or left as generated. */
    static NavigationDrawerActivity signedInHome(BackendStandIn backend, String vehicleState) throws Exception {
        return signedInHome(backend, VIN, vehicleState);
    }

    /** As above, with a vehicle of the given VIN (the stand-in makes its model and drive train from the VIN). */
    static NavigationDrawerActivity signedInHome(BackendStandIn backend, String vin, String vehicleState) throws Exception {
        SignIn.createAccount(backend, SignIn.LOGIN_ID, SignIn.PASSWORD);
        backend.state().registerVehicle(vin, SignIn.LOGIN_ID);
        if (vehicleState != null) {
            AppHost.ok("POST", "standin/vehicles/" + vin + "/state", vehicleState);
        }
        final LoginActivity login = SignIn.openLogin().get();
        SignIn.typeAndLogin(login, SignIn.PHONE, SignIn.PASSWORD);
        assertTrue(AppHost.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null));
        final NavigationDrawerActivity home = Robolectric.buildActivity(NavigationDrawerActivity.class,
                NavigationDrawerActivity.createVehicleIntent(RuntimeEnvironment.getApplication())).setup().get();
        assertTrue("vehicle status not shown " + texts(home),
                AppHost.idleUntil(() -> texts(home).contains("Unlocked") && texts(home).contains(vin.substring(3, 7))));
        return home;
    }

    static String texts(android.app.Activity activity) {
        return AppHost.visibleTexts(activity.getWindow().getDecorView()).toString();
    }

    /** Clicks the lock button and confirms in the dialog the app shows. */
    static void lockAndConfirm(NavigationDrawerActivity home) throws Exception {
        home.findViewById(de.braletor.connected.cn.R.id.remote_lock_button).performClick();
        assertTrue(AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null));
        Dialog confirmation = ShadowDialog.getLatestDialog();
        confirmation.findViewById(de.braletor.connected.cn.R.id.execute_remote_action_button).performClick();
    }

    @Test
    public void newAccountSeesItsVehicleStatusAndLocksTheDoors() throws Exception {
        final NavigationDrawerActivity home = signedInHome(backend);
        // status as the backend reports it: 75 % charge, 225 km electric range (shown in miles)
        assertTrue(texts(home), texts(home).contains("/ 75 %") && texts(home).contains("139"));
        // the total range of an electric car is its electric range
        assertTrue(texts(home), AppHost.idleUntil(() -> "140".equals(totalRange(home))));

        lockAndConfirm(home);
        assertTrue("no success shown " + texts(home),
                AppHost.idleUntil(() -> texts(home).contains("Remote execution success")));
        assertEquals("LOCKED", backend.state().vehicleState(VIN).getAsJsonObject("status").get("doorLockState").getAsString());

        ViewPager pager = find(home.getWindow().getDecorView(), ViewPager.class);
        pager.setCurrentItem(2);
        // the history lists the lock as executed
        assertTrue("history " + texts(home), AppHost.idleUntil(() -> texts(home).contains("Lock, ") && texts(home).contains("Executed")));
    }

    /** A plug-in hybrid's hybrid range is its electric and its fuel range together (30 + 294 km). */
    @Test
    public void hybridRangeOfAPlugInHybridAddsElectricAndFuelRange() throws Exception {
        final NavigationDrawerActivity home = signedInHome(backend, "TST42345678901235", null);
        assertTrue(texts(home), AppHost.idleUntil(() -> texts(home).contains("Hybrid range") && "201".equals(totalRange(home))));
    }

    /** The status tab lists the service messages the backend reports, each due distance in the device's miles. */
    @Test
    public void statusTabShowsTheServiceMessagesWithTheirDistance() throws Exception {
        final NavigationDrawerActivity home = signedInHome(backend);
        find(home.getWindow().getDecorView(), TabLayout.class).getTabAt(1).select();
        DecimalFormat miles = new DecimalFormat("0.##");
        for (JsonElement cbs : backend.state().vehicleState(VIN).getAsJsonObject("status").getAsJsonArray("cbsData")) {
            String due = "Due in " + miles.format(cbs.getAsJsonObject().get("cbsRemainingMileage").getAsInt() * 0.621371) + " mi";
            assertTrue(due + " in " + texts(home), AppHost.idleUntil(() -> AppHost.visibleTexts(home.getWindow().getDecorView()).contains(due)));
        }
        assertTrue(texts(home), texts(home).contains("Service engine oil") && texts(home).contains("Service brake fluid")
                && texts(home).contains("Service vehicle check"));
    }

    static String totalRange(NavigationDrawerActivity home) {
        return ((TextView) home.findViewById(de.braletor.connected.cn.R.id.set_erex_total_range)).getText().toString();
    }

    @Test
    public void lockWithADoorOpenEndsWithTheErrorShown() throws Exception {
        final NavigationDrawerActivity home = signedInHome(backend);
        AppHost.ok("POST", "standin/vehicles/" + VIN + "/state", "{\"doorDriverFront\":\"OPEN\"}");

        lockAndConfirm(home);
        assertTrue("no error shown " + texts(home), AppHost.idleUntil(() -> texts(home).contains("Error door lock")));
        assertEquals("UNLOCKED", backend.state().vehicleState(VIN).getAsJsonObject("status").get("doorLockState").getAsString());

        // the error's action and the failed lock's row in the history open the error details
        while (shadowOf(home).getNextStartedActivity() != null) {
            // screens the home opened on its own
        }
        home.findViewById(android.support.design.R.id.snackbar_action).performClick();
        assertTrue(AppHost.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null));
        assertEquals(RemoteServiceErrorDetailsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        find(home.getWindow().getDecorView(), ViewPager.class).setCurrentItem(2);
        assertTrue("history " + texts(home), AppHost.idleUntil(() -> texts(home).matches("(?s).*Lock, [^\\n]*\\nNot executed.*")));
        ((RecyclerView) home.findViewById(de.braletor.connected.cn.R.id.remote_history_results_recycler_view)).getChildAt(0).performClick();
        assertTrue(AppHost.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null));
        final RemoteServiceErrorDetailsActivity details = Robolectric.buildActivity(RemoteServiceErrorDetailsActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertTrue(texts(details), texts(details).contains("Error door lock"));
        assertEquals("Error details page title error", details.getTitle().toString());
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
