package de.torvatec.connected.lib.a4a_status.view;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import de.braletor.connected.AppHost;
import de.braletor.connected.SignIn;
import de.braletor.connected.WithBackend;
import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.a4a.ConnectedCar;
import de.torvatec.connected.lib.common.widgets.a4a_status_field.A4AStatusInlineField;
import de.torvatec.connected.lib.first_time_use.views.permissions.FirstTimeUsePermissionsActivity;
import de.torvatec.connected.lib.login.views.LoginActivity;
import de.torvatec.connected.lib.vehicle_finder.views.A4AVehicleFinderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class A4AStatusFragmentTest extends WithBackend {

    /**
     * Registered to SignIn.LOGIN_ID, while the car itself reports only the last seven characters,
     * "2A12345".
     */
    private static final String VIN = "TSTXM510X02A12345";

    private ConnectedCar car;

    @Before
    public void setUp() throws Exception {
        car = new ConnectedCar("ID5", 4, 2, 0);
    }

    @After
    public void tearDown() throws Exception {
        car.disconnect();
    }

    /** The user's car connects and reports its data: the status on the phone shows the car's mileage. */
    @Test
    public void connectedCarReportsData_statusShowsMileage() throws Exception {
        FragmentActivity host = showStatusOfConnectedCar();

        // 12345 km and 42 km/h, shown in the device's (US) units
        assertTrue(AppHost.idleUntil(() -> AppHost.visibleTexts(host.getWindow().getDecorView())
                .containsAll(Arrays.asList("7671", "mi", "26.1", "mph"))));
    }

    /** A car of the account that has remote services is located by them: the status offers no locate. */
    @Test
    public void vehicleOfTheAccount_statusOffersNoLocate() throws Exception {
        // The vehicle is registered to the account before the login, unlike
        // showStatusOfConnectedCar(), which registers it after signing in.
        SignIn.createAccount(backend, SignIn.LOGIN_ID, SignIn.PASSWORD);
        backend.state().registerVehicle(VIN, SignIn.LOGIN_ID);
        LoginActivity login = SignIn.openLogin().get();
        SignIn.typeAndLogin(login, SignIn.PHONE, SignIn.PASSWORD);
        // A started activity on the login screen marks the login as done before the status is
        // shown.
        assertTrue(AppHost.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null));
        FragmentActivity host = showStatus();

        assertTrue(AppHost.idleUntil(() -> AppHost.visibleTexts(host.getWindow().getDecorView()).contains("7671")));
        // The mileage is already shown at this point, so the fragment has loaded and only the
        // button is not shown.
        assertFalse(host.findViewById(AppResources.IdRes.locate_vehicle_button).isShown());
    }

    /** Locate vehicle on the status opens the vehicle finder, which shows when the car last reported. */
    @Test
    public void locateVehicle_opensVehicleFinder() throws Exception {
        FragmentActivity host = showStatusOfConnectedCar();
        assertTrue(AppHost.idleUntil(() -> AppHost.visibleTexts(host.getWindow().getDecorView()).contains("7671")));
        // mapped after the login, the car is known to the phone only through the connection
        Button locate = host.findViewById(AppResources.IdRes.locate_vehicle_button);
        assertTrue(locate.isShown());

        locate.performClick();
        // The click starts the finder from the host, so the intent is read from the host's
        // started-activity queue and the finder is built by hand to run its lifecycle.
        Intent finder = shadowOf(host).getNextStartedActivity();
        assertEquals(A4AVehicleFinderActivity.class.getName(), finder.getComponent().getClassName());
        A4AVehicleFinderActivity activity = Robolectric.buildActivity(A4AVehicleFinderActivity.class, finder)
                .setup().get();
        TextView updatedAt = activity.findViewById(AppResources.IdRes.updated_at_text_view);
        assertTrue(AppHost.idleUntil(() -> updatedAt.getText().length() > 0));
    }

    /** Locate me on the vehicle finder while the phone has no location yet: the screen stays, with the car's report shown. */
    @Test
    public void locateMeWithoutPhoneLocation_finderStays() throws Exception {
        FragmentActivity host = showStatusOfConnectedCar();
        // the user allows what the app's permissions screen asks for; the phone has no position yet
        FirstTimeUsePermissionsActivity permissions = Robolectric.buildActivity(FirstTimeUsePermissionsActivity.class,
                FirstTimeUsePermissionsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        permissions.findViewById(AppResources.IdRes.continue_button).performClick();
        // The condition is true at once and the result is not asserted; the permission request is
        // read right after.
        AppHost.idleUntil(() -> true);
        ShadowActivity.PermissionsRequest request = shadowOf(permissions).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // A new int array holds only zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
        // requested permission is reported granted, matching the grant made on the application
        // just before.
        permissions.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        assertTrue(AppHost.idleUntil(() -> AppHost.visibleTexts(host.getWindow().getDecorView()).contains("7671")));
        host.findViewById(AppResources.IdRes.locate_vehicle_button).performClick();
        A4AVehicleFinderActivity activity = Robolectric.buildActivity(A4AVehicleFinderActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        TextView updatedAt = activity.findViewById(AppResources.IdRes.updated_at_text_view);
        assertTrue(AppHost.idleUntil(() -> updatedAt.getText().length() > 0));

        View locateMe = activity.findViewById(AppResources.IdRes.click_locate_me);
        assertTrue(locateMe.isShown());
        locateMe.performClick();
        // With no phone position, the locate-me click must leave the finder open and its
        // last-report text visible.
        assertFalse(activity.isFinishing());
        assertTrue(updatedAt.isShown());
    }

    /** The inline status field is created the way a layout creates it. */
    @Test
    public void inlineStatusFieldIsCreatedFromALayout() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // LayoutInflater.createView builds the view through its (Context, AttributeSet)
        // constructor, as inflating a layout does; the null prefix means the full class name is
        // used, and the built attribute set has no attributes.
        assertTrue(host.getLayoutInflater().createView(A4AStatusInlineField.class.getName(), null,
                Robolectric.buildAttributeSet().build()) instanceof A4AStatusInlineField);
    }

    private FragmentActivity showStatusOfConnectedCar() throws Exception {
        SignIn.signIn(backend);
        backend.state().registerVehicle(VIN, SignIn.LOGIN_ID);
        return showStatus();
    }

    /** The user's car connects with its data; the phone shows the status. */
    private FragmentActivity showStatus() throws Exception {
        // Data is put on the head unit before connecting, so the car has it when the connection is
        // made.
        car.headUnit.setCarData("vehicle.VIN", "{\"vin\":\"" + VIN.substring(10) + "\"}");
        car.headUnit.setCarData("driving.odometer", "{\"value\":12345}");
        car.headUnit.setCarData("sensor.fuel", "{\"level\":30,\"remainingRange\":250,\"isOnReserve\":false}");
        car.headUnit.setCarData("driving.averageSpeed", "{\"averageSpeed1\":42.0}");
        car.headUnit.setCarData("driving.averageConsumption", "{\"averageConsumption1\":6.5}");
        car.headUnit.setCarData("navigation.currentPositionDetailedInfo", "{\"latitude\":31.23,\"longitude\":121.47}");
        car.connect();

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its views exist when the host is returned.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, A4AStatusFragment.newInstance()).commitNow();
        return host;
    }
}
