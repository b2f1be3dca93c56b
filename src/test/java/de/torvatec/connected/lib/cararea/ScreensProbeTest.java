package de.torvatec.connected.lib.cararea;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import de.braletor.connected.AppHost;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;
import standin.backend.BackendStandIn;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensProbeTest {

    private BackendStandIn backend;

    @Before
    public void start() throws Exception {
        backend = AppHost.startBackend();
        backend.state().setPendingPolls(0);
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void probe() throws Exception {
        final NavigationDrawerActivity home = VehicleStatusAndDoorLockTest.signedInHome(backend);
        shadowOf(home).getNextStartedActivity();
        VehicleStatusAndDoorLockTest.post(backend, "standin/vehicles/" + VehicleStatusAndDoorLockTest.VIN + "/state", "{\"lat\":31.2304,\"lon\":121.4737}");
        android.location.LocationManager lm = (android.location.LocationManager) home.getSystemService(android.content.Context.LOCATION_SERVICE);
        android.location.Location here = new android.location.Location("gps");
        here.setLatitude(31.2404); here.setLongitude(121.4737); here.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation("gps", here);
        shadowOf(lm).setLastKnownLocation("network", here);
        shadowOf(home.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        int[] buttons = {de.braletor.connected.cn.R.id.locate_vehicle_button, de.braletor.connected.cn.R.id.remote_charging_timer_button};
        for (int id : buttons) {
            try {
                System.out.println("CLICK " + home.getResources().getResourceEntryName(id));
                home.findViewById(id).performClick();
                AppHost.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() != null);
                Intent next = shadowOf(home).getNextStartedActivity();
                System.out.println("  NEXT " + next + " DIALOG " + (ShadowDialog.getLatestDialog() == null ? null : AppHost.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView())));
                if (next != null) {
                    Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                    Activity a = Robolectric.buildActivity(c, next).setup().get();
                    AppHost.idleUntil(() -> false);
                    System.out.println("  SCREEN " + AppHost.visibleTexts(a.getWindow().getDecorView()) + " next " + shadowOf(a).peekNextStartedActivity());
                    if (a instanceof de.torvatec.connected.lib.remote_services.charging_timers.view.ChargingTimersActivity) {
                        for (String t : new String[]{"Chargingtimer cheap window checked text view", "Chargingtimer send"}) {
                            java.util.ArrayList<android.view.View> out = new java.util.ArrayList<>();
                            a.getWindow().getDecorView().findViewsWithText(out, t, android.view.View.FIND_VIEWS_WITH_TEXT);
                            System.out.println("  click " + t + " " + out);
                            out.get(0).performClick();
                            AppHost.idleUntil(() -> false);
                            System.out.println("  AFTER " + AppHost.visibleTexts(a.getWindow().getDecorView()) + " dialog " + (ShadowDialog.getLatestDialog() == null ? null : AppHost.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView())) + " finishing " + a.isFinishing());
                        }
                        System.out.println("  PROFILE " + backend.state().vehicleState(VehicleStatusAndDoorLockTest.VIN).get("chargingProfile"));
                    }
                }
            } catch (Throwable t) {
                System.out.println("  FAIL " + t);
                for (StackTraceElement e : t.getStackTrace()) {
                    if (e.getClassName().startsWith("de.torvatec") || e.getClassName().startsWith("com.torvatec")) System.out.println("    at " + e);
                }
                if (t.getCause() != null) System.out.println("  CAUSE " + t.getCause());
            }
        }
        System.out.println("STATE " + backend.state().vehicleState(VehicleStatusAndDoorLockTest.VIN));
    }
}
