package de.torvatec.connected.lib.a4a;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.sysalio.connected.Connected;
import com.sysalio.connected.app.CarApplicationLauncher;

import de.braletor.connected.AppHost;
import de.torvatec.idrive.HeadUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The user's car for the tests of the car applications: its head unit (the stand-in) reached at the
 * BCL proxy port, attached to the phone as the accessory service reports it, and what the car shows.
 */
public final class ConnectedCar {

    public static final String APP = "Connected";
    /** The widget properties "visible" and "enabled" of the car's remoting protocol. */
    public static final int VISIBLE = 22;
    public static final int ENABLED = 24;

    private static final int PROXY_PORT = 4007;

    public final HeadUnit headUnit;
    private ServiceController<CarApplicationLauncher> launcher;

    /** A car with the head unit type ("ID5", "ID6L", ...) and version, listening at the proxy port. */
    public ConnectedCar(String hmiType, int... version) {
        headUnit = new HeadUnit(version);
        headUnit.setCapability("hmi.type", hmiType);
        headUnit.setCapability("hmi.version", version[0] + "." + version[1] + "." + version[2]);
        headUnit.setCapability("vehicle.type", "F56");
        headUnit.setCapability("navi", "true");
        headUnit.listen(PROXY_PORT);
    }

    /** The car is attached; the car application registers and the user opens it from the car's menu. */
    public void connectAndEnter() throws Exception {
        connect();
        assertTrue(AppHost.idleUntil(() -> headUnit.getApplications().contains(APP)));
        // entry presses before the car's capabilities are known are dropped, so the user presses again
        assertTrue(AppHost.idleUntil(() -> {
            if (headUnit.getOpenState(APP) == null) {
                headUnit.pressEntryButton(APP);
            }
            return headUnit.getOpenState(APP) != null;
        }));
    }

    /** The car is attached: the accessory service reports it and the app starts its car application launcher. */
    public void connect() {
        Application app = RuntimeEnvironment.getApplication();
        Intent attached = new Intent("com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_ATTACHED");
        attached.putExtra("EXTRA_BRAND", Connected.sBrand.getBrand());
        attached.putExtra("EXTRA_ACCESSORY_BRAND", Connected.sBrand.getBrand());
        attached.putExtra("EXTRA_HOST", "127.0.0.1");
        attached.putExtra("EXTRA_PORT", PROXY_PORT);
        attached.putExtra("EXTRA_INSTANCE_ID", 13);
        app.sendBroadcast(attached);
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (launcher == null && intent.getComponent() != null
                    && intent.getComponent().getClassName().equals(CarApplicationLauncher.class.getName())) {
                launcher = Robolectric.buildService(CarApplicationLauncher.class, intent).create().startCommand(0, 1);
            }
        }
    }

    /** The app goes away (its launcher ends the car applications) and the car is gone. */
    public void disconnect() throws Exception {
        if (launcher != null) {
            launcher.destroy();
            AppHost.idleUntil(() -> headUnit.getApplications().isEmpty());
        }
        headUnit.stopListening(PROXY_PORT);
    }

    public boolean shows(int stateId) {
        return Integer.valueOf(stateId).equals(headUnit.getOpenState(APP));
    }

    /** @return the number of rows the list shows */
    public int rows(int listId) {
        Object rows = headUnit.getData(APP, listId, "list");
        return rows == null ? 0 : ((List<?>) rows).size();
    }

    /** @return the value of the first row of a custom list (an item template of the car) */
    public Object cell(int listId, String name) {
        Object rows = headUnit.getData(APP, listId, "list");
        if (rows == null || ((List<?>) rows).isEmpty()) {
            return null;
        }
        return ((Map<?, ?>) ((Object[]) ((List<?>) rows).get(0))[0]).get(name);
    }
}
