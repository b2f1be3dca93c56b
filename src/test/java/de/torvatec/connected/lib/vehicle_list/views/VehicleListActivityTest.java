package de.torvatec.connected.lib.vehicle_list.views;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import de.braletor.connected.AppHost;
import de.braletor.connected.SignIn;
import de.braletor.connected.WithBackend;
import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.login.views.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account's vehicles come from the backend into the vehicle list; choosing one makes it the current vehicle. */
@RunWith(RobolectricTestRunner.class)
public class VehicleListActivityTest extends WithBackend {

    @Test
    public void vehiclesOfTheAccountAreListedAndTheChosenOneBecomesCurrent() throws Exception {
        SignIn.createAccount(backend, SignIn.LOGIN_ID, SignIn.PASSWORD);
        backend.state().registerVehicle("TST11111678901234", SignIn.LOGIN_ID);
        backend.state().registerVehicle("TST22222678901234", SignIn.LOGIN_ID);
        final LoginActivity login = SignIn.openLogin().get();
        SignIn.typeAndLogin(login, SignIn.PHONE, SignIn.PASSWORD);
        assertTrue(AppHost.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null));

        final VehicleListActivity list = Robolectric.buildActivity(VehicleListActivity.class,
                VehicleListActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // both vehicles of the account arrive as cards (titled with their model)
        assertTrue(AppHost.idleUntil(() -> cards(list.getWindow().getDecorView()).size() == 2));
        MappedVehicleCard second = null;
        for (MappedVehicleCard card : cards(list.getWindow().getDecorView())) {
            if (AppHost.visibleTexts(card).contains("2222")) {
                second = card;
            }
        }
        assertNotNull(second);
        second.findViewById(AppResources.IdRes.select_vehicle_button).performClick();
        AppHost.idleUntil(list::isFinishing);

        assertTrue(list.isFinishing());
        assertEquals("TST22222678901234", list.viewModel.getSelectedVehicle().getVin());
    }

    static List<MappedVehicleCard> cards(View view) {
        List<MappedVehicleCard> found = new ArrayList<>();
        if (view instanceof MappedVehicleCard) {
            found.add((MappedVehicleCard) view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                found.addAll(cards(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }
}
